/*
 * Shows the customer's membership rights. initView asks the presenter for VIP info by the stored
 * customer id, and setRequestReturn renders the returned MyVipBean as a status line plus one of
 * two card designs chosen by amount.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import app.generaluser.ui.contract.home.MyVipPresenter;
import app.generaluser.ui.contract.home.MyVipView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.home.MyVipBean;

import javax.inject.Inject;

/**
 * 我的权益
 */

public class ActUserMainMyVip extends BaseActivity implements MyVipView {

    @Inject
    public MyVipPresenter presenter;

    public ImageView vipBackground;
    public TextView vipTimeText,rightsTitleText, rightsPriceText;

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.user_value_rights)).setBack(true).build();
    }

    @Override
    public void initView() {
        vipBackground = (ImageView) findViewById(R.id.iv_my_vip_bg);
        vipTimeText = (TextView) findViewById(R.id.tv_my_vip_time);

        rightsTitleText = (TextView) findViewById(R.id.tv_content180_title);
        rightsPriceText = (TextView) findViewById(R.id.tv_rights_price);

        // The customer id is read as an int from SPTool and sent as a string. initView runs after
        // takeView in onCreate, so the presenter already holds this view when the request starts.
        presenter.requestVipInfo(SPTool.getInt(this,"SP_CustomerId")+"");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_main_my_vip);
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

    }

    @Override
    public void setRequestReturn(Object bean) {
        MyVipBean card  = (MyVipBean) bean ;
        //state - 11 已过期  2 购买中
        int state = card.getState() ;
        // Grey is set once for every state; only the remaining-day count gets its own red through
        // the font tag.
        vipTimeText.setTextColor(Color.parseColor("#999999"));
        if (state == 11){
            vipTimeText.setText("已过期");
        }else if (state == 2){
            vipTimeText.setText("购买中");
        }else {
            String    remainingText = "剩余有效期 <font color='#FA5551'>"+card.getRemainingDay()+"</font> 天" ;
            // From Android N the fromHtml overload with flags is used, where flag 0 is legacy
            // mode; older versions only offer the one-argument form.
            if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.N)
                vipTimeText.setText(Html.fromHtml(remainingText, 0));
            else
                vipTimeText.setText(Html.fromHtml(remainingText));
        }
        // This is an exact double comparison. An amount of 15000.0 selects the vip_two image with
        // the 180 title and 150 price; any other amount, such as 9000, selects the vip_one image
        // with the 90 strings.
        if (card.getAmout()==Double.parseDouble("15000")){
            vipBackground.setBackground(getResources().getDrawable(R.drawable.user_img_vip_two));
            rightsTitleText.setText(getResources().getString(R.string.user_conflict_content180_title));
            rightsPriceText.setText(getResources().getString(R.string.text_price_value150));
        }else {
            vipBackground.setBackground(getResources().getDrawable(R.drawable.user_img_vip_one));
            rightsTitleText.setText(getResources().getString(R.string.user_conflict_content90_title));
            rightsPriceText.setText(getResources().getString(R.string.text_price_value90));
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

}
