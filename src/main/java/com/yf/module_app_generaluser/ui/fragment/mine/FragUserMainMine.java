/*
 * Shows the user's "mine" page: it binds the profile views and action rows, sends each tap to the
 * device, settings, real-name, news or online service screen, and fills in name, phone, pending
 * income and the real-name badge when the presenter returns a FragUserMineBean. The presenter is
 * attached when the fragment first becomes visible and asked for data on every resume, so the page
 * refreshes each time it comes back. The latest result is kept in userBean and handed to the
 * settings screen; it stays null until the first result arrives.
 */
package com.yf.module_app_generaluser.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.module.user.contract.mine.MainMinePresenter;
import app.module.user.contract.mine.MainMineView;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.utils.CheckUserState;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;

import javax.inject.Inject;

public class FragUserMainMine extends BaseLazyLoadFragment implements MainMineView, View.OnClickListener {

    /**
     * Injected before use; onFragmentFirstVisible attaches this view to it and onFragmentResume
     * asks it for data.
     */
    @Inject
    public MainMinePresenter presenter;

    @Override
    public int getLayoutRes() {
        return R.layout.frag_user_main_mine;
    }

    /**
     * Bound in initView; setRequestReturn writes into these views, so a result must not arrive
     * before initView has run.
     */
    public TextView nameText, phoneText;
    public ImageView statusImage;
    public TextView pendingMoneyText;   //待收益钱数
    public RelativeLayout myDeviceLayout, settingLayout, attestLayout, newsLayout;
    public LinearLayout onlineServiceLayout;

    /**
     * Latest profile from the presenter, stored as is; null until setRequestReturn gets a
     * FragUserMineBean, and openSettings passes it along even when null.
     */
    public FragUserMineBean userBean;

    @Override
    public void initView(View root) {

        nameText = (TextView) root.findViewById(R.id.tv_user_home_main_mine_name);
        statusImage = (ImageView) root.findViewById(R.id.iv_user_home_main_mine_status);
        phoneText = (TextView) root.findViewById(R.id.tv_user_home_main_mine_phone);
        pendingMoneyText = (TextView) root.findViewById(R.id.tv_user_mian_mine_daishouying_money);
        myDeviceLayout = root.findViewById(R.id.rl_user_mine_my_device);
        settingLayout = root.findViewById(R.id.rl_user_mine_setting);
        attestLayout = root.findViewById(R.id.rl_user_mine_attest);
        newsLayout = root.findViewById(R.id.rl_user_mine_news);
        // The head image is looked up, but it gets no listener or image here.
        ImageView head= root.findViewById(R.id.iv_user_home_mine_head);

        onlineServiceLayout = root.findViewById(R.id.lLOnlineSer);

        newsLayout.setOnClickListener(this);
        myDeviceLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        attestLayout.setOnClickListener(this);
        // Taps on the name, badge and phone open settings, the same as the settings row.
        nameText.setOnClickListener(this);
        statusImage.setOnClickListener(this);
        phoneText.setOnClickListener(this);

        onlineServiceLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.rl_user_mine_my_device) {  //我的设备
            // Both the cash name check and the bank card check must pass, or nothing opens. If a
            // device is bound, the device list opens only when the examine state check with 0
            // passes; with no bound device, the binding screen opens instead.
            if (CheckUserState.getInstance(getActivity()).IsCashName()
                    && CheckUserState.getInstance(getActivity()).isBindBankCard()) {
                if (CheckUserState.getInstance(getActivity()).IsBindDevice(null, false)) {
                    if (CheckUserState.getInstance(getActivity()).checkUserExamineState(0)) {
                        startActivity(new Intent(getActivity(), ActUserMineDevice.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), ActUserBindingDevice.class));
                }
            }

        } else if (id == R.id.rl_user_mine_setting
                || id == R.id.tv_user_home_main_mine_name
                || id == R.id.iv_user_home_main_mine_status
                || id == R.id.tv_user_home_main_mine_phone) {  //设置
            openSettings();

        } else if (id == R.id.rl_user_mine_attest) {  //实名认证
            // A stored auth state of exactly 1 opens the auth form, with LOGON_TYPE read from
            // prefs and defaulting to 1. Any other state opens the progress screen, and that state
            // is passed along under the same key.
            if (SPTool.getInt(getActivity(), "SP_authState") == 1) {
                ARouter.getInstance().build("/common/ActCommonAuth")
                        .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                        .withInt("LOGON_TYPE", SPTool.getInt(getActivity(), "LOGON_TYPE", 1))
                        .navigation();
            } else {
                ARouter.getInstance().build("/common/ActCommonAuthProgress")
                        .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                        .withInt("SP_authState", SPTool.getInt(getActivity(), "SP_authState"))
                        .navigation();
            }
        } else if (id == R.id.rl_user_mine_news) {  //头条
            // The news screen always gets a fixed LOGON_TYPE of 1.
            ARouter.getInstance().build("/common/ActCommonNews")
                    .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                    .withInt("LOGON_TYPE", 1)
                    .navigation();
        } else if (id == R.id.lLOnlineSer) {
            // Opens the online service chat in the in-app X5 web view; the page address and title
            // travel as the "url" and "title" extras.
            Intent toWebView = new Intent(getActivity(), PublicX5WebViewActivity.class);
            Bundle extras = new Bundle();
            extras.putString("url", "https://service.example/im/visit/text/CHAT_PAGE_ID.html?organId=ORGAN_ID_PLACEHOLDER");
            extras.putString("title", "在线客服");
            toWebView.putExtras(extras);
            startActivity(toWebView);
        }
    }

    /**
     * Opens settings with LOGON_TYPE fixed at 1 and the current userBean as the "info" parcelable.
     */
    public final void openSettings() {
        //设置界面
        ARouter.getInstance().build("/common/ActCommonSetting")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", 1)
                .withParcelable("info", userBean)
                .navigation();
    }

    @Override
    public void onFragmentFirstVisible(boolean isVisible) {
        presenter.takeView(this);
    }

    @Override
    public void onFragmentResume(boolean isVisible) {
        // Runs on every resume. The first argument is always "1", and the customer id stored as an
        // int under SP_CustomerId is sent as a string.
        presenter.loadMineData("1", String.valueOf(SPTool.getInt(getActivity(), "SP_CustomerId")));
    }

    @Override
    public void onFragmentPause() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initBar() {
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void setRequestReturn(Object object) {
        // Results of any other type are ignored.
        if (object instanceof FragUserMineBean) {
            userBean = (FragUserMineBean) object;
            nameText.setText(userBean.getRealName());
            // The pending income is turned into its string form before currency formatting.
            pendingMoneyText.setText(DataTool.currencyFormat(userBean.getPendIncome() + ""));
            phoneText.setText(userBean.getMobile());
            // Only auth state 3 keeps the real name and shows the authed badge. Any other state
            // overwrites the name just set with the not-verified label and shows the not-authed
            // badge.
            if (userBean.getAuthState() == 3) {
                statusImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.comom_status_authed_icon));
            } else {
                nameText.setText("未实名");
                statusImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.comom_status_not_authed_icon));
            }
        }
    }

    @Nullable
    @Override
    public FragmentActivity getContext() {
        // Returns the host activity, which can be null while the fragment is detached.
        return getActivity();
    }

    @Override
    public BaseLazyLoadFragment getFragment() {
        return this;
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {
    }

    @Override
    public void onNetworkDisConnected() {
    }
}
