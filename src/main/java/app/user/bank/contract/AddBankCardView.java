/*
 * The add-card screen's contract: the SMS answer has its own typed callback, setCodeReturn, while
 * the card check and the binding share setRequestReturn.
 */
package app.user.bank.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

import app.user.bank.presenter.BankCardAddPresenter;

/**
 * The add settlement card screen: SMS code sent, card number checked (ValidateBankCardBean),
 * card bound (BindingBankCardBean) through setRequestReturn.
 */
public interface AddBankCardView<T> extends BaseView<BankCardAddPresenter, T> {
    Activity getContext();

    void setCodeReturn(CommonPhoneCodeBean bean);
}
