/*
 * Shows the current customer's transactions and opens a detail screen for a tapped row. onCreate
 * sets the layout, attaches this view to the injected presenter, builds the bar, and then builds
 * the list and fires the request for the stored customer id. The presenter answers through
 * setRequestReturn, which replaces the adapter's rows. onDestroy detaches the view again.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.mvp.user.contract.record.TransactionRecordPresenter;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.ActUserTransactionRecordAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.base.BaseView;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.agent.home.TransactionRecordBean;

import javax.inject.Inject;

/**
 * 交易记录: the user's transactions; a row opens its detail.
 */
public class ActUserTransactionRecord extends BaseActivity implements BaseView<Object, Object> {

    /**
     * Must already be set when onCreate reaches takeView after super.onCreate, or that call throws
     * a NullPointerException.
     */
    @Inject
    public TransactionRecordPresenter presenter;

    /**
     * Lives as long as the activity: initView attaches it to the list and setRequestReturn refills
     * it.
     */
    public ActUserTransactionRecordAdapter adapter = new ActUserTransactionRecordAdapter();

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.act_user_transaction_record_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_user_transaction_record);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The whole row object travels as the "OrderRecord" extra, so the adapter's item type must
        // be Serializable or Parcelable for this putExtra call to compile.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(
                new Intent(this, ActUserTransactionRecordDetail.class).putExtra("OrderRecord", adapter.getItem(position))));
        // The stored int id becomes decimal text before it is sent, so 1024 is sent as "1024".
        presenter.requestRecords(SPTool.getInt(this, "SP_CustomerId") + "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or findViewById finds no list and
        // setLayoutManager throws.
        setContentView(R.layout.act_user_transaction_record);
        // The view is attached before initView fires the request, so the answer has a view to come
        // back to.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this activity so the presenter no longer holds it once it is gone.
        presenter.dropView();
    }

    @Override
    public void setRequestReturn(Object bean) {
        // The presenter must hand back a TransactionRecordBean, or this cast throws. setNewData
        // replaces the rows rather than appending to them.
        adapter.setNewData(((TransactionRecordBean) bean).getOrderList());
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
