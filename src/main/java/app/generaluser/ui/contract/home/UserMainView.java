/*
 * The main screen's contract, exposing only its Activity beyond the shared callbacks.
 */
package app.generaluser.ui.contract.home;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

/**
 * The main screen (tabs home, cash, mine).
 */
public interface UserMainView extends BaseView<Object, Object> {
    Activity getContext();
}
