/*
 * Shows two lists that are filled asynchronously. initView attaches two RecyclerViews and asks the
 * presenter for the cards of the stored customer id. Answers arrive through setRequestReturn,
 * where the bean type picks which adapter receives its list, and any other bean type is ignored.
 * The record list fills only if the presenter delivers a UserDiscountRecordBean.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.generaluser.ui.contract.home.DiscountCardPresenter;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.ActUserDiscountCardAdapter;
import com.yf.module_app_generaluser.adapter.ActUserDiscountRecorderAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.base.BaseView;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.home.UserDiscountCouponBean;
import com.yf.module_bean.generaluser.home.UserDiscountRecordBean;

import javax.inject.Inject;

/**
 * 抵用券: the user's discount cards, and below them the records of their use.
 */
public class ActUserMainDiscountCard extends BaseActivity implements BaseView<Object, Object> {

    @Inject
    public DiscountCardPresenter presenter;

    /**
     * Created with the instance, so both adapters exist before initView attaches them and before
     * any answer arrives.
     */
    public ActUserDiscountCardAdapter cardAdapter = new ActUserDiscountCardAdapter();
    public ActUserDiscountRecorderAdapter recordAdapter = new ActUserDiscountRecorderAdapter();

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.user_discount_card_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        RecyclerView cards = (RecyclerView) findViewById(R.id.rv_user_discount_card);
        cards.setLayoutManager(new LinearLayoutManager(this));
        cards.setAdapter(cardAdapter);
        RecyclerView records = (RecyclerView) findViewById(R.id.rv_user_discount_record);
        records.setLayoutManager(new LinearLayoutManager(this));
        records.setAdapter(recordAdapter);
        // SP_CustomerId is read as an int and sent as text, so 1024 becomes "1024". This first
        // request runs after takeView in onCreate.
        presenter.requestCards(SPTool.getInt(this, "SP_CustomerId") + "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_main_discount_card);
        // takeView must come before initView, because initView sends the first request.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after super means late answers find no view.
        presenter.dropView();
    }

    @Override
    public void setRequestReturn(Object bean) {
        if (bean instanceof UserDiscountCouponBean) {
            // Coupons go to the card list; the record bean below goes to the second list.
            cardAdapter.setNewData(((UserDiscountCouponBean) bean).getCouponList());
        } else if (bean instanceof UserDiscountRecordBean) {
            recordAdapter.setNewData(((UserDiscountRecordBean) bean).getCouponDetailList());
        }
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
