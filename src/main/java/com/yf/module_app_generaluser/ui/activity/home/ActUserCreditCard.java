/*
 * Manages the user's credit cards: it lists them with default cards first, deletes a card after a
 * confirm dialog, and adds cards after a one-time personal authorization page for each customer.
 * onCreate attaches the presenter and reads LOGON_TYPE, then initView starts the query, and the
 * list arrives in setRequestReturn. A delete result, or a successful return from the validation
 * screen, calls initData again to reload the list. Whether the add-card footer appears depends on
 * the login type and the agent level stored in preferences.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.user.mvp.home.contract.CreditCardPresenter;
import app.user.mvp.home.contract.CreditCardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.ActUserCreditCardAdapter;
import com.yf.module_app_generaluser.ui.widget.CreditCardNoticeFragment;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.TimeUtil;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;

import util.log.WebLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 信用卡管理
 * 1、查询信用卡列表
 * 2、删除信用卡
 */
public class ActUserCreditCard extends BaseActivity implements CreditCardView {

    public RecyclerView recyclerView;

    public ActUserCreditCardAdapter adapter;

    /**
     * Overwritten in onCreate from preferences, with 1 as the fallback; every presenter call
     * receives it as a string.
     */
    public int mLogonType = 1;

    /**
     * Supplies the format string for the authorization page address used in addFooter.
     */
    @Inject
    public HttpApiUrl apiUrl;

    @Inject
    public CreditCardPresenter presenter;

    /**
     * Created once in initBar and shown again each time the right-hand bar icon is tapped.
     */
    public CreditCardNoticeFragment noticeFragment;

    /**
     * Replaced on each delete tap; its callbacks check for null before dismissing it.
     */
    public CommonSystemDialogFragment dialogFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_credit_card_manage);
        // takeView must come before initView, because initView calls initData, which starts the
        // query.
        presenter.takeView(this);
        mLogonType = SPTool.getInt(getActivity(), "LOGON_TYPE", 1);
        initBar();
        initView();
    }


    @Override
    public void initBar() {
        // The notice's own button only dismisses it.
        noticeFragment = CreditCardNoticeFragment.newInstance();
        noticeFragment.setListener(new CreditCardNoticeFragment.CreditCardNoticeListener() {
            @Override
            public void onNoticeButtonClick() {
                noticeFragment.dismiss();
            }
        });
        mBarBuilder.setTitle(getString(R.string.act_user_credit_card_title))
                .setBack(true)
                .setIconRight(R.drawable.user_img_casher_tittle_right)
                .setOnNextListener(new TitleBarHelper.OnNextListener() {
                    @Override
                    public void onNextClick() {
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        noticeFragment.show(ft, "creditCardDialog");
                    }
                }).build();

    }

    public final void initData() {
        // Turns the login type into a string, for example 1 becomes "1". The card list comes back
        // in setRequestReturn.
        presenter.queryCreditCards("" + mLogonType);
    }


    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rec_user_credit_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        initAdapter();
        // LOGON_TYPE 1 always gets the add-card footer, and type 2 gets it only when
        // SP_AGENT_LEVEL is not 1; any other type gets none.
        if (SPTool.getInt(getContext(), "LOGON_TYPE") == 1) {
            addFooter();
        } else if (SPTool.getInt(getContext(), "LOGON_TYPE") == 2) {
            if (SPTool.getInt(getContext(), "SP_AGENT_LEVEL") != 1) {
                addFooter();
            }
        }
    }


    public final void initAdapter() {
        adapter = new ActUserCreditCardAdapter();
        // The parent is passed only for layout parameters; false keeps the view detached so that
        // the adapter can place it.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_emptyview_bank, (ViewGroup) recyclerView.getParent(), false);
        TextView contentView = emptyView.findViewById(R.id.tv_emptyview_content);
        contentView.setText(getResources().getString(R.string.act_user_credit_card_empty));
        adapter.setEmptyView(emptyView);
        adapter.closeLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                //删除信用卡
                if (view.getId() == R.id.iv_user_credit_remove_icon) {
                        // The bean is captured as final, so confirming deletes the card that was
                        // tapped, whatever happens to positions while the dialog is open.
                        final CommonSearchSettleCardBean.BankListBean bankListBean = (CommonSearchSettleCardBean.BankListBean) adapter.getItem(position);
                        dialogFragment = CommonSystemDialogFragment.newInstance(getString(R.string.dialog_user_credit_card_title1), getString(R.string.dialog_user_credit_card_title2)
                                , getString(R.string.dialog_user_credit_card_no), getString(R.string.dialog_user_credit_card_ok));
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        dialogFragment.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                            @Override
                            public void cancelNo() {
                                if (dialogFragment != null)
                                    dialogFragment.dismiss();
                            }

                            @Override
                            public void cancelOk() {
                                if (dialogFragment != null)
                                    dialogFragment.dismiss();
                                // The card is deleted only on confirm, and the response comes back
                                // in setRequestDeleteCard, which reloads the list.
                                presenter.deleteCreditCard("" + mLogonType, "" + bankListBean.getBankCardId());
                            }
                        });
                        dialogFragment.show(ft, "creditcard");
                }
            }
        });
    }


    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }


    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestDeleteCard(BaseHttpResultBean bean) {
        // Reloads the whole list rather than removing a single row.
        initData();
    }

    @Override
    public void setRequestReturn(Object result) {
        /**
         * 默认卡在首位显示
         */
        List<CommonSearchSettleCardBean.BankListBean> list = new ArrayList<>();
        // Each default card is put at the front and the others keep their order. Cards A, B
        // (default), C become B, A, C. With two defaults, A and B, the later one wins the first
        // slot: A gives [A], then B gives [B, A].
        for (int i = 0; i < ((CommonSearchSettleCardBean) result).getBankList().size(); i++) {
            if (((CommonSearchSettleCardBean) result).getBankList().get(i).getIsDefault()==1) {
                list.add(0, ((CommonSearchSettleCardBean) result).getBankList().get(i));
            } else {
                list.add(((CommonSearchSettleCardBean) result).getBankList().get(i));
            }
        }
        adapter.setNewData(list);
    }

    public final void addFooter() {
        View footer = getLayoutInflater().inflate(R.layout.act_user_credit_card_manage_footer, (ViewGroup) recyclerView.getParent(), false);
        View addView = footer.findViewById(R.id.btn_add_credit_card);
        addView.setOnClickListener(v -> {
            // The authorization flag is keyed by customer id, so each account is asked once. Until
            // the flag is set, the tap opens the authorization page under request 111, filled with
            // the stored username and ID card number, instead of card validation.
            if (!SPTool.getBoolean(this, "personal_author_" + SPTool.getInt(this, "SP_CustomerId"))) {
                Intent intent = new Intent(this, PublicX5WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", String.format(apiUrl.getPersonAuthUrl(), SPTool.getString(this, "SP_USERNAME"), SPTool.getString(this, "SP_USER_IdCard")));
                bundle.putInt("type", 4);
                bundle.putString("title", getString(R.string.base_author_protocol));
                intent.putExtras(bundle);
                startActivityForResult(intent, 111);
            } else {
                openCardValidate();
            }
        });
        adapter.addFooterView(footer);
        //数据为空时只显示尾部
        adapter.setHeaderFooterEmpty(false, true);
    }

    /**
     * Starts card validation under request 999 and passes the login type as an int extra.
     */
    public final void openCardValidate() {
        Intent intent = new Intent();
        intent.setClass(this, ActUserCreditCardValidate.class);
        intent.putExtra("LOGON_TYPE", mLogonType);
        startActivityForResult(intent, 999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 886 on request 999 reloads the list. Result 222 on request 111 records the
        // authorization and carries on to validation. Any other result is ignored, so a cancelled
        // authorization shows the page again on the next tap.
        if (requestCode == 999) {
            if (resultCode == 886) {
                initData();
            }
        } else if (requestCode == 111) {
            if (resultCode == 222) {
                WebLogger.log("个人信息授权成功");
                int customerId = SPTool.getInt(this, "SP_CustomerId");
                SPTool.put(this, "personal_author_" + customerId, true);
                // Stores today's date as eight digits, year then month then day, under a key tied
                // to this customer.
                SPTool.put(this, "personal_author_time_" + customerId, TimeUtil.date2String(new Date(), "yyyyMMdd"));
                // Reports the authorization to the server before card validation opens.
                presenter.updatePersonalAuthor(1);
                openCardValidate();
            }

        }
    }
}
