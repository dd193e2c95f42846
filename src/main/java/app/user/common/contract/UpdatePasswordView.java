/*
 * The change-password screen's contract, adding only its Activity to the shared callbacks.
 */
package app.user.common.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

/**
 * The change-password screen: the server's acceptance arrives in setRequestReturn.
 */
public interface UpdatePasswordView extends BaseView<Object, Object> {
    Activity getContext();
}
