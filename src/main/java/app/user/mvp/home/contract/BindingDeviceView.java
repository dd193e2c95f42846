/*
 * getContext supplies the context the presenter uses to store the bound state.
 */
package app.user.mvp.home.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

/**
 * The bind terminal screen: setRequestReturn follows a terminal bound.
 */
public interface BindingDeviceView extends BaseView<Object, Object> {
    Activity getContext();
}
