/*
 * Contract for the news list; NewsPresenter calls its separate first-page, next-page and error
 * callbacks and uses its FragmentActivity context.
 */
package app.user.common.contract;

import android.support.v4.app.FragmentActivity;

import com.yf.module_basetool.base.BaseView;

/**
 * The news list: each page arrives as the server's whole answer (the view reads its HEAD), the
 * first page in setRequestReturn and the next ones in setLoadMoreReturn.
 */
public interface NewsView extends BaseView<Object, Object> {
    FragmentActivity getContext();

    void setLoadMoreReturn(Object result);

    void setErrorRequest(Throwable throwable);
}
