/*
 * Part of the backend stand-in (see Backend): the list of its areas. An area is a class whose
 * static register(Backend) adds its api_xxx handlers with Backend.on; a new area adds one line.
 */
package standin.backend;

import java.util.Arrays;
import java.util.List;

final class Areas {

    interface Area {
        void register(Backend backend);
    }

    static final List<Area> ALL = Arrays.asList(
            LogonArea::register,
            HomeArea::register,
            MineArea::register,
            CashArea::register,
            CardsArea::register,
            DevicesArea::register,
            StatisticsArea::register,
            VipArea::register,
            TransactionArea::register
    );
}
