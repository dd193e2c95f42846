/*
 * Checks user 2's terminal screen against the seeded terminal: its name, rate, fee and amount
 * fields, and where two of its rows lead. Tapping the terminal row must start the detail screen
 * with the same formatted rate and fee strings as extras. The attestation button must start the
 * card-validation screen.
 */
package com.yf.module_app_generaluser.ui.activity.mine;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate;
import com.yf.module_basetool.utils.SPTool;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.SeededBackend;
import standin.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActUserMineDeviceTest {

    @Rule
    public final SeededBackend seeded = new SeededBackend();

    Application app;

    /** User 2 (its terminal seeded) is logged on. */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The token and customer id go into SPTool before the build, since the fields are asserted
        // right after setup.
        SPTool.put(app, "SP_Token", Backend.get().logOn(Backend.get().user("13800000002")));
        SPTool.put(app, "SP_CustomerId", 2);
    }

    static String text(ActUserMineDevice act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void theTerminalInfoIsShownAndItsRowsOpenTheDetailAndTheCardCheck() {
        ActUserMineDevice act = Robolectric.buildActivity(ActUserMineDevice.class).setup().get();
        assertEquals("张三", text(act, R.id.tv_user_my_device_name));
        assertEquals("0.60%", text(act, R.id.tv_user_my_device_cash_rate));
        assertEquals("0.38%", text(act, R.id.tv_user_my_device_quick_pay_rate));
        assertEquals("3.00元/笔", text(act, R.id.tv_user_my_device_service_fee));
        assertEquals("199.00", text(act, R.id.tv_user_my_device_trans_amount));

        // Each getNextStartedActivity call removes one recorded start, so the detail Intent must
        // be read before the second click's start is checked.
        act.findViewById(R.id.tvTerminalNum).performClick();
        Intent detail = shadowOf(act).getNextStartedActivity();
        assertEquals(MyTermiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("0.60%", detail.getStringExtra("rate"));
        assertEquals("3.00元/笔", detail.getStringExtra("fee"));
        act.findViewById(R.id.btn_go_attestation).performClick();
        assertEquals(ActUserCreditCardValidate.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
