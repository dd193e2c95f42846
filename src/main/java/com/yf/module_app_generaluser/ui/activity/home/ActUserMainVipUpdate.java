/*
 * Lets the user pick one of two offers, then sends a create-order request with the amount in fen
 * and the customer id. When the presenter returns an UpdateVipBean, it opens the buy screen with
 * the formatted amount and the order id. The amount is kept in a field between onClick and
 * setRequestReturn, because the callback needs it and the bean does not carry it.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;

import app.generaluser.ui.contract.home.VipUpdatePresenter;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.base.BaseView;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.home.UpdateVipBean;

import javax.inject.Inject;

/**
 * 升级权益: the two offers (90 days, 180 days); upgrading opens an order on the server and then
 * the order screen with its amount and id.
 */
public class ActUserMainVipUpdate extends BaseActivity implements BaseView<Object, Object>, View.OnClickListener {

    @Inject
    public VipUpdatePresenter presenter;

    public RadioGroup offerGroup;
    /** The chosen offer's amount in fen. */
    public String amount;

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.user_vip_update_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        offerGroup = (RadioGroup) findViewById(R.id.rg_vip_update_offer);
        findViewById(R.id.btn_vip_update).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The 180-day button gives "15000" (150.00 in fen); any other choice, or none at all,
        // gives "9000".
        amount = offerGroup.getCheckedRadioButtonId() == R.id.rb_vip_update_180 ? "15000" : "9000";
        // Every tap sends a new request and overwrites amount, so the callback uses the amount
        // chosen last.
        presenter.createVipOrder(amount, SPTool.getInt(this, "SP_CustomerId") + "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_main_vip_update);
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void setRequestReturn(Object bean) {
        Intent intent = new Intent(this, ActUserMainVipBuy.class);
        // The amount shown on the next screen comes from the stored choice, not from the server
        // answer.
        intent.putExtra("vipOrderMoney", DataTool.currencyFormat(amount));
        // setRequestReturn expects only an UpdateVipBean; any other type fails the cast with
        // ClassCastException.
        intent.putExtra("vipOrderId", ((UpdateVipBean) bean).getOrderCustomerId());
        // The device model name is passed under the key DeviceTxtTate.
        intent.putExtra("DeviceTxtTate", Build.MODEL);
        // This screen stays open beneath the order screen and is not finished here.
        startActivity(intent);
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void onIntent() {
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {
    }

    @Override
    public void onNetworkDisConnected() {
    }
}
