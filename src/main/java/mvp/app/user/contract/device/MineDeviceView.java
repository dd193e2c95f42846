/*
 * View contract for the terminal screen. The presenter hands its result to setRequestReturn, and
 * getContext gives the hosting Activity.
 */
package mvp.app.user.contract.device;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

import mvp.app.user.base.presenter.PresenterContract;

/**
 * My device: the terminal's info (MyTerminalBean) comes through setRequestReturn.
 */
public interface MineDeviceView<T> extends BaseView<PresenterContract, T> {
    Activity getContext();
}
