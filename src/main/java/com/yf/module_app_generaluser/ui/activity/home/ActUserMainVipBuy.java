/*
 * Confirms a membership order. The order amount, id and device info come from intent extras in
 * onIntent, and the button sends them with the stored customer id to the presenter's buyVip. A
 * success reply returns to the home screen.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app.generaluser.ui.contract.home.VipBuyPresenter;
import app.generaluser.ui.contract.home.VipBuyView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;

import javax.inject.Inject;

/**
 * 权益订单
 */

public class ActUserMainVipBuy extends BaseActivity implements VipBuyView, View.OnClickListener {

    @Inject
    public VipBuyPresenter presenter;

    public TextView  orderMoneyText;
    public String orderMoney, orderId ,deviceInfo;


    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.user_vip_service)).setBack(true).build();
    }

    @Override
    public void initView() {
        findViewById(R.id.btn_vip_buy_sub).setOnClickListener(this);
        orderMoneyText = (TextView) findViewById(R.id.tv_user_vip_buy_order_money);
        TextView orderNumberText = (TextView) findViewById(R.id.tv_user_vip_ordernumber);
        // nullStrToEmpty shows an empty amount when orderMoney was not filled by onIntent or the
        // extra was missing.
        orderMoneyText.setText(StringUtils.nullStrToEmpty(orderMoney));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_vip_buy_sub) {//确认购买
            // The customer id is the int from SPTool turned into a string, as in ActUserMainMyVip.
            presenter.buyVip(orderMoney,orderId,SPTool.getInt(this,"SP_CustomerId")+"",deviceInfo );
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_vip_buy);
        presenter.takeView(this);

        initBar();
        initView();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter, pairing takeView in onCreate.
        presenter.dropView();
    }

    @Override
    public void onIntent() {
        // The keys vipOrderMoney, vipOrderId and DeviceTxtTate must match what the launching
        // screen puts; a missing key yields null.
        orderMoney = getIntent().getStringExtra("vipOrderMoney");
        orderId = getIntent().getStringExtra("vipOrderId");
        deviceInfo = getIntent().getStringExtra("DeviceTxtTate");
    }

    @Override
    public void setRequestReturn(Object bean) {
        // On success, the home activity is started, and both ActUserMainVipUpdate and this screen
        // are finished through AppActivityManager.
        ToastTool.showToastShort("购买成功！");
        Intent intent = new Intent();
        intent.setClass(this,ActUserMainHome.class);
        startActivity(intent);
        AppActivityManager.getInstance().finishActivity(ActUserMainVipUpdate.class,ActUserMainVipBuy.class);
    }

    @Override
    public void setPresenter(Object presenter) {}

    @Override
    public Activity getContext() { return this; }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) { }

    @Override
    public void onNetworkDisConnected() { }

}
