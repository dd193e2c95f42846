/*
 * Works through BankCardPresenter. initView loads the card list once, and each later change
 * reloads it from the server instead of editing adapter rows in place. These changes are a new
 * default outside select mode and a card added through the add screen. The presenter is attached
 * first in onCreate and detached in onDestroy. The add button starts ActCommonBankCardAdd with
 * request code 999, and only result code 886 from it triggers a reload.
 */
package com.yf.user_app_common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.user_app_common.R;
import com.yf.user_app_common.adapter.ActCommonBankCardAdapter;

import javax.inject.Inject;

import app.user.bank.contract.BankCardView;
import app.user.bank.presenter.BankCardPresenter;

/**
 * 银行卡管理: the user's settlement cards (make one the default, remove one, add one). Opened with
 * KEY_BANK_SELECT_TYPE 1 (the cash tab) a tapped card becomes the default card, which the cash tab
 * reads back from the server, and the screen closes.
 */
@Route(path = "/common/ActCommonBankCard")
public class ActCommonBankCard extends BaseActivity implements BankCardView {

    /**
     * Defaults to 1 when the extra is missing. It is sent as a string with every presenter call
     * and passed to the add screen.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType = 1;

    /**
     * This is 0 when the extra is absent, so tapping a card row does nothing in plain management
     * mode.
     */
    @Autowired(name = "KEY_BANK_SELECT_TYPE")
    public int mSelectType;

    @Inject
    public BankCardPresenter presenter;

    public ActCommonBankCardAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_bank_card);
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.common_bank_card_title))
                .setBack(true)
                .setIsRightText(getString(R.string.common_bank_card_add))
                .setOnNextListener(() -> {
                    Intent intent = new Intent(this, ActCommonBankCardAdd.class);
                    intent.putExtra("LOGON_TYPE", mLogonType);
                    // Request code 999 is matched again in onActivityResult.
                    startActivityForResult(intent, 999);
                }).build();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv_common_bank_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActCommonBankCardAdapter();
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets fitting
        // layout params without being added to that parent.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_emptyview_bank, (ViewGroup) recyclerView.getParent(), false);
        ((TextView) emptyView.findViewById(R.id.tv_emptyview_content)).setText(R.string.common_bank_card_empty);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The card id is read before the tapped child is checked, and it is used by both
            // branches below.
            String id = "" + adapter.getItem(position).getBankCardId();
            if (view.getId() == R.id.iv_common_bank_remove_icon) {
                // The remove icon works in either mode.
                presenter.removeCard("" + mLogonType, id);
            } else if (view.getId() == R.id.checkbox_set_bank_default
                    || (view.getId() == R.id.rl_common_bank_card_item_content && mSelectType == 1)) {
                presenter.setDefaultCard("" + mLogonType, id);
            }
        });
        recyclerView.setAdapter(adapter);
        presenter.queryBankCards("" + mLogonType);
    }

    @Override
    public void setRequestReturn(CommonSearchSettleCardBean bean) {
        adapter.setNewData(bean.getBankList());
    }

    @Override
    public void setDefaultReturn() {
        // In select mode the new default is the user's choice, so the screen closes. Otherwise the
        // list is reloaded so the default mark moves to the new card.
        if (mSelectType == 1) {
            finish();
        } else {
            presenter.queryBankCards("" + mLogonType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result from the add screen, such as a plain back press, causes no reload.
        if (requestCode == 999 && resultCode == 886) {
            presenter.queryBankCards("" + mLogonType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void setPresenter(BankCardPresenter presenter) {
    }

    @Override
    public void onIntent() {
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {
    }

    @Override
    public void onNetworkDisConnected() {
    }
}
