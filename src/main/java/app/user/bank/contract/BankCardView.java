/*
 * Card list contract typed to BankCardPresenter and CommonSearchSettleCardBean; setDefaultReturn
 * carries nothing from the answer.
 */
package app.user.bank.contract;

import com.yf.module_basetool.base.BaseView;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;

import app.user.bank.presenter.BankCardPresenter;

/**
 * The settlement card list: the cards come through setRequestReturn; setDefaultReturn follows a
 * card made the default one.
 */
public interface BankCardView extends BaseView<BankCardPresenter, CommonSearchSettleCardBean> {
    void setDefaultReturn();
}
