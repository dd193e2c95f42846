/*
 * View contract for the home tab, whose getContext returns a FragmentActivity so callers can reach
 * its fragment support.
 */
package mvp.app.user.contract.home;

import android.support.v4.app.FragmentActivity;

import com.yf.module_basetool.base.BaseView;

/**
 * The home tab: the home data (notices, third-party menu entries, QR flag) arrives in
 * setRequestReturn.
 */
public interface HomeView extends BaseView<Object, Object> {
    FragmentActivity getContext();
}
