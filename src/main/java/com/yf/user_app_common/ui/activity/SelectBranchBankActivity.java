/*
 * initView sets up the list and its tap handler. initData asks the presenter for branches using
 * the two extras. setRequestReturn casts the answer to CityBankListBean and shows its bankList. A
 * tap posts the choice and closes the screen, so each open returns at most one branch.
 */
package com.yf.user_app_common.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.yf.module_basetool.base.AbstractActivity;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_bean.publicbean.CityBankListBean;
import com.yf.module_bean.publicbean.SelectBranchBankBean;
import com.yf.user_app_common.R;
import com.yf.user_app_common.adapter.SelectBankAdapter;

import java.util.List;

import app.user.contract.RequestView;
import app.user.presenter.RequestPresenterImpl;

/**
 * The branches of a bank in a city (extras city_code, bank_name; api068). The tapped branch goes
 * back to the add card screen as an RxBus SelectBranchBankBean.
 */
public class SelectBranchBankActivity extends AbstractActivity<RequestPresenterImpl> implements RequestView {

    public SelectBankAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_select_branch_bank;
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_select_branch_bank)).setBack(true).build();
    }

    @Override
    public void initView() {
        RecyclerView list = findViewById(R.id.rv_select_branch_bank);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectBankAdapter();
        adapter.setOnItemClickListener((a, view, position) -> {
            CityBankListBean.CityBank branch = adapter.getItem(position);
            // Posts the list position, branch name and pay bank number. The screen closes right
            // after, so the add card screen gets only this one event.
            RxBus2.getDefault().post(new SelectBranchBankBean(position, branch.getInstName(), branch.getPaybankNo()));
            finish();
        });
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        action.requestDetail(getIntent().getStringExtra("city_code"), getIntent().getStringExtra("bank_name"));
    }

    @Override
    public void setRequestReturn(Object data) {
        // The cast is unchecked, so an answer of another type throws ClassCastException here.
        List<CityBankListBean.CityBank> branches = ((CityBankListBean) data).getBankList();
        // An empty or null list shows a toast but still goes on to setNewData, so any earlier rows
        // are replaced.
        if (branches == null || branches.isEmpty()) ToastTool.showToast(getString(R.string.common_no_branch_bank));
        adapter.setNewData(branches);
    }
}
