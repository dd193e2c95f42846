/*
 * The VIP screen's contract; beyond the shared answer callback it only exposes its Activity.
 */
package app.generaluser.ui.contract.home;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

/**
 * The server's answer comes through setRequestReturn.
 */
public interface MyVipView extends BaseView<Object, Object> {
    Activity getContext();
}
