/*
 * Collects a card number, the bank phone number and an SMS code, asks the presenter to send a code
 * and then to add the card. The presenter answers through setRequestReturn, and the bean type
 * picks the step: a code bean starts the resend countdown, a bank list bean closes the screen with
 * result 886. The presenter is attached in onCreate and detached in onDestroy. mLogonType comes
 * from the LOGON_TYPE extra when onIntent runs and is sent as text with both requests.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.UserTimeTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

import javax.inject.Inject;

import app.user.mvp.home.contract.CreditCardPresenter;
import app.user.mvp.home.contract.CreditCardView;

/**
 * 信用卡认证: validates and adds a credit card (card number, the bank's phone number, SMS code).
 * Answers result 886 once the card is added.
 */
public class ActUserCreditCardValidate extends BaseActivity implements CreditCardView {

    @Inject
    public CreditCardPresenter presenter;

    /**
     * Stays 1 unless onIntent reads another value, and is sent as text, for example "1".
     */
    public int mLogonType = 1;
    public EditText cardNoEdit;
    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView codeButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_credit_card_validate);
        // takeView comes before initView so the presenter already has its view when a click
        // handler calls it.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onIntent() {
        // Falls back to 1 when the intent has no LOGON_TYPE extra.
        mLogonType = getIntent().getIntExtra("LOGON_TYPE", 1);
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.act_user_credit_card_validate_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        cardNoEdit = findViewById(R.id.edt_credit_card_validate_no);
        phoneEdit = findViewById(R.id.edt_credit_card_validate_phone);
        codeEdit = findViewById(R.id.edt_credit_card_validate_code);
        codeButton = findViewById(R.id.tv_credit_card_validate_get_code);
        codeButton.setOnClickListener(v -> {
            String phone = phoneEdit.getText().toString();
            // An empty phone field shows a toast and sends no request.
            if (!StringUtils.isNotEmpty(phone)) {
                ToastTool.showToast(getString(R.string.common_input_name_null));
                return;
            }
            // Concatenating with "" turns the int into its decimal text.
            presenter.getPhoneCode(phone, "" + mLogonType);
        });
        findViewById(R.id.btn_credit_card_validate_submit).setOnClickListener(v -> {
            String cardNo = cardNoEdit.getText().toString();
            String phone = phoneEdit.getText().toString();
            String code = codeEdit.getText().toString();
            // Checks run in form order and stop at the first empty field, so each tap shows at
            // most one toast.
            if (!StringUtils.isNotEmpty(cardNo)) {
                ToastTool.showToast(getString(R.string.act_user_credit_card_validate_no_hint));
            } else if (!StringUtils.isNotEmpty(phone)) {
                ToastTool.showToast(getString(R.string.common_input_name_null));
            } else if (!StringUtils.isNotEmpty(code)) {
                ToastTool.showToast(getString(R.string.common_input_code_null));
            } else {
                presenter.addCreditCard("" + mLogonType, cardNo, phone, code);
            }
        });
    }

    @Override
    public void setRequestReturn(Object result) {
        if (result instanceof CommonPhoneCodeBean) {
            // The button counts down 59 000 ms in 1 000 ms steps, showing the remaining seconds
            // through the "%dS" format, with the resend text as the other label.
            UserTimeTool.countDownShowView(codeButton, 59 * 1000, 1000, getString(R.string.common_input_again_code), "%dS");
        } else if (result instanceof CommonSearchSettleCardBean.BankListBean) {
            ToastTool.showToast(getString(R.string.act_user_credit_card_validate_success));
            // The caller learns of success only through code 886; the intent carries no extras.
            setResult(886, new Intent());
            finish();
        }
    }

    /**
     * Deleting a card is not handled on this screen, so this callback does nothing.
     */
    @Override
    public void setRequestDeleteCard(BaseHttpResultBean bean) {
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super means late responses no longer reach this finished activity.
        presenter.dropView();
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {
    }

    @Override
    public void onNetworkDisConnected() {
    }
}
