/*
 * Bank list contract, typed to BankCardSourcePresenter, with the answer type left to the screen,
 * which supplies its Activity.
 */
package app.user.common.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;

import app.user.common.presenter.BankCardSourcePresenter;

/**
 * The bank list screen: the banks (BankNameLogoBean) come through setRequestReturn.
 */
public interface BankCardSourceView<T> extends BaseView<BankCardSourcePresenter, T> {
    Activity getContext();
}
