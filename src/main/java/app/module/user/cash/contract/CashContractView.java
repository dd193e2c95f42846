/*
 * The cash tab's contract, typed to BaseUserPresenter; requestFailBack is its one extra signal,
 * which CashPresenter sends only for failed order calls and never for the card lookup.
 */
package app.module.user.cash.contract;

import android.support.v4.app.FragmentActivity;

import com.yf.module_basetool.base.BaseView;

import app.module.user.base.contract.BaseUserPresenter;

/**
 * The cash tab: the settlement card and limits (UserCashBankMsgBean) and the created order
 * (JiFuPayOrderBean) arrive in setRequestReturn; requestFailBack is told when an order could not
 * be made.
 */
public interface CashContractView<T> extends BaseView<BaseUserPresenter, T> {

    void requestFailBack();

    FragmentActivity getContext();
}
