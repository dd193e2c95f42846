/*
 * Shows the current user's terminal details. On creation it binds itself to the injected
 * presenter, looks up the views and asks the presenter for terminal info keyed by the stored
 * customer id. The presenter's result arrives in setRequestReturn, which formats rates, fee and
 * amount for display and also keeps the same formatted strings in fields. Tapping the terminal
 * number forwards those strings as extras to the detail screen, and the attestation button opens
 * credit card validation.
 */
package com.yf.module_app_generaluser.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mvp.app.user.base.presenter.PresenterContract;
import mvp.app.user.contract.device.MineDevicePresenter;
import mvp.app.user.contract.device.MineDeviceView;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.mine.MyTerminalBean;

import javax.inject.Inject;

/**
 * 我的设备
 */
public class ActUserMineDevice extends BaseActivity implements MineDeviceView<MyTerminalBean> {

    @Inject
    public MineDevicePresenter presenter;
    public TextView nameView;
    public TextView commendUserView;
    public TextView cashRateView;
    public TextView quickPayRateView;
    public TextView serviceFeeView;
    public TextView transAmountView;
    public Button attestationButton;
    public TextView terminalNumView;

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.act_user_mine_device_title))
                .setBack(true)
                .build();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void initView() {
        nameView = findViewById(R.id.tv_user_my_device_name);
        commendUserView = findViewById(R.id.tv_user_my_device_commend_user);
        cashRateView = findViewById(R.id.tv_user_my_device_cash_rate);
        quickPayRateView = findViewById(R.id.tv_user_my_device_quick_pay_rate);
        serviceFeeView = findViewById(R.id.tv_user_my_device_service_fee);
        transAmountView = findViewById(R.id.tv_user_my_device_trans_amount);
        attestationButton = findViewById(R.id.btn_go_attestation);
        RelativeLayout creditCardContentLayout = findViewById(R.id.rl_credit_content);
        terminalNumView=findViewById(R.id.tvTerminalNum);

        // The customer id is read from shared preferences under "SP_CustomerId", with 0 used when
        // nothing is stored. The request is sent right here, so the presenter must already hold
        // this view, which onCreate arranges.
        presenter.requestTerminalInfo("1", String.valueOf(SPTool.getInt(getActivity(), "SP_CustomerId", 0)));

        attestationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ActUserCreditCardValidate.class));
            }
        });
        // The extras come from the fields that setRequestReturn fills, so a tap before the
        // response arrives sends null for all four.
        terminalNumView.setOnClickListener(v->{
            Intent intent=new Intent(this, MyTermiDetailActivity.class);
            intent.putExtra("rate",rateText);
            intent.putExtra("payrate",payRateText);
            intent.putExtra("fee",feeText);
            intent.putExtra("nmsq",nmsqText);
            startActivity(intent);
        });
    }


    /**
     * Formatted copies of the displayed values, kept so the terminal detail screen can show the
     * same text without requesting it again.
     */
    public String rateText;
    public String payRateText;
    public String feeText;
    public String nmsqText;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_mine_my_device);
        // takeView must come before initView, because initView immediately sends the terminal
        // request whose reply comes back through this view.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void setPresenter(PresenterContract presenter) {

    }

    @Override
    public void setRequestReturn(MyTerminalBean requestReturn) {
        nameView.setText(requestReturn.getRealName());
        commendUserView.setText(requestReturn.getAgentName());
        // The rate and the union-pay rate use different DataTool helpers, and the service fee gets
        // a per-transaction yuan suffix.
        cashRateView.setText(DataTool.rateXpoint("" + requestReturn.getRate(), 2, "%"));
        quickPayRateView.setText(DataTool.rateX100("" + requestReturn.getUnionPayRate()) + "%");
        serviceFeeView.setText(DataTool.currencyFormat("" + requestReturn.getFee()) + "元/笔");
        transAmountView.setText(DataTool.currencyFormat("" + requestReturn.getNMSQ()));
        // These repeat the formatting above so the extras passed to the detail screen match the
        // displayed text exactly.
        rateText=DataTool.rateXpoint("" + requestReturn.getRate(), 2, "%");
        payRateText=DataTool.rateX100("" + requestReturn.getUnionPayRate()) + "%";
        feeText=DataTool.currencyFormat("" + requestReturn.getFee()) + "元/笔";
        nmsqText=DataTool.currencyFormat("" + requestReturn.getNMSQ());
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {

    }

    @Override
    public void onNetworkDisConnected() {

    }
}
