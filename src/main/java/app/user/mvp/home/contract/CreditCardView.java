/*
 * Three kinds of answer share setRequestReturn, so the view has to tell them apart by their bean
 * type. Only a delete has its own method.
 */
package app.user.mvp.home.contract;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;
import com.yf.module_basetool.http.request.BaseHttpResultBean;

/**
 * The credit card screens: the list (CommonSearchSettleCardBean), an SMS code sent
 * (CommonPhoneCodeBean) or a card added (its BankListBean) come through setRequestReturn; a delete
 * answers setRequestDeleteCard with the server's whole answer.
 */
public interface CreditCardView extends BaseView<Object, Object> {
    Activity getContext();

    void setRequestDeleteCard(BaseHttpResultBean bean);
}
