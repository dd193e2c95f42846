/*
 * Drives the general user's home tab. Once the fragment first becomes visible, it binds the
 * injected home presenter and requests home data and customer info for the stored customer id. A
 * home-data reply rebuilds the rolling notice banner, appends third-party entries after the seven
 * fixed menu items and records whether QR code payment is allowed. A menu tap is turned into a
 * feature type by its position, and each feature is gated on CheckUserState checks before a screen
 * opens; the two cashier buttons post RxBus events after the same kind of checks. The notice
 * banner starts rolling in onStart and stops on pause.
 */
package com.yf.module_app_generaluser.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import mvp.app.user.contract.home.HomePresenter;
import mvp.app.user.contract.home.HomeView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jkb.rollinglayout.RollingLayout;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.MenuAdapter;
import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;
import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_basetool.adapter.RollingAdapter;
import com.yf.module_basetool.base.BaseLazyLoadFragment;
import com.yf.module_basetool.base.IPresenter;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.CheckUserState;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.generaluser.home.UserHomeBean;
import com.yf.module_bean.publicbean.MenuItemBean;
import com.yf.module_bean.publicbean.RlllingBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 主页
 */

public class FragUserMainHome extends BaseLazyLoadFragment implements HomeView,View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    public LinearLayout cashierLayout, qrCodeLayout;
    public ImageView topRightImage;
    public RollingLayout rollingLayout;
    public List<RlllingBean> notices;
    public RecyclerView recyclerView;
    public MenuAdapter menuAdapter;
    public RollingAdapter rollingAdapter;
    @Inject
    public HttpApiUrl apiUrl;
    @Inject
    public HomePresenter homePresenter;

    /**
     * Stays false until a home-data reply sets it, so a tap on QR cashier before that reply always
     * shows the refusal toast.
     */
    public boolean qrCodePayEnabled=false;//支持银联二维码支付

    @Override
    public int getLayoutRes() {
        return R.layout.frag_user_main_home;
    }

    @Override
    public void initBar() {

    }

    /**
     * Each call creates a new adapter over the given list and starts rolling. The change listener
     * recolors the title and fills it as "title:content", with a null title shown as empty. The
     * size check keeps an empty list from being indexed.
     */
    public final void setupRolling(final List<RlllingBean> titles) {
        rollingAdapter = new RollingAdapter(getActivity(), titles);
        rollingLayout.setAdapter(rollingAdapter);
        rollingLayout.startRolling();
        rollingLayout.addOnRollingChangedListener((view, index, count) -> {
            if (titles.size() > 0) {
                TextView text = view.findViewById(R.id.complex_view_title);
                text.setTextColor(getResources().getColor(R.color.color_fa5551));
                text.setText(StringUtils.nullStrToEmpty(titles.get(index).getTitle()) + ":" + titles.get(index).getContent());
            }
        });
        // A tap opens the news detail route with the tapped notice's content, title, time, message
        // id and read state. LOGON_TYPE 1 and detail type "1" are fixed.
        rollingLayout.setOnRollingItemClickListener((view, parent, position) -> {
            RlllingBean title = (RlllingBean) rollingAdapter.getItem(position);
            ARouter.getInstance()
                    .build("/common/ActCommonNewsDetail")
                    .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                    .withInt("LOGON_TYPE", 1)
                    .withString("COMMON_NEWS_DETAIL", title.getContent())
                    .withString("COMMON_NEWS_DETAIL_TITLE", title.getTitle())
                    .withString("COMMON_NEWS_DETAIL_TIME", title.getCreateTime())
                    .withString("COMMON_NEWS_DETAIL_TYPE", "1")
                    .withString("COMMON_NEWS_DETAIL_MESSAGE_ID", title.getMessageId())
                    .withInt("COMMON_NEWS_READ_STATUS", title.getState())
                    .navigation();
        });
    }


    /**
     * Builds the seven fixed entries in this order. onItemClick derives the feature from the list
     * position rather than from the ids passed here, so reordering these lines changes which
     * screen each tile opens. setNewData replaces the adapter contents.
     */
    public final void setupMenu() {
        List<MenuItemBean> menuList = new ArrayList<>();
        MenuItemBean itemBean = new MenuItemBean(getString(R.string.act_main_home_jieshuan), R.drawable.user_home_bangding_icon, 1);
        MenuItemBean itemBean2 = new MenuItemBean(getString(R.string.act_main_home_jihuo), R.drawable.user_home_zhongduan_icon, 2);
        MenuItemBean itemBean3 = new MenuItemBean(getString(R.string.act_main_home_xingyong), R.drawable.user_home_xinyongka_icon, 3);
        MenuItemBean itemBean4 = new MenuItemBean(getString(R.string.act_main_home_shengji), R.drawable.user_home_vip_icon, 4);
        MenuItemBean itemBean5 = new MenuItemBean(getString(R.string.act_main_home_quan), R.drawable.user_home_diyongquan_icon, 5);
        MenuItemBean itemBean6 = new MenuItemBean(getString(R.string.act_main_home_jilu), R.drawable.user_home_jiaoyi_icon, 6);
        MenuItemBean itemBean7 = new MenuItemBean(getString(R.string.act_main_home_jiaiocheng), R.drawable.user_home_xinshou_icon, 7);
        menuList.add(itemBean);
        menuList.add(itemBean2);
        menuList.add(itemBean3);
        menuList.add(itemBean4);
        menuList.add(itemBean5);
        menuList.add(itemBean6);
        menuList.add(itemBean7);
        menuAdapter.setNewData(menuList);
    }

    @Override
    public void initView(View rootView) {

        topRightImage = rootView.findViewById(R.id.iv_frag_user_mian_home_top_right);
        rollingLayout = rootView.findViewById(R.id.rool_frag_user_main_home_gonggao);
        cashierLayout = rootView.findViewById(R.id.ly_frag_user_home_shouyin);
        qrCodeLayout = rootView.findViewById(R.id.ly_frag_user_home_qr_code);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // With four columns, the seven fixed entries fill the first row and three cells of the
        // second. The first third-party item lands in the eighth cell, at position 7.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        menuAdapter = new MenuAdapter(R.layout.user_layout_home_menu_item);
        menuAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(menuAdapter);

        //设置监听
        cashierLayout.setOnClickListener(this);
        topRightImage.setOnClickListener(this);
        qrCodeLayout.setOnClickListener(this);

        // This runs before any server data arrives, so the fixed items always hold positions 0 to
        // 6 and third-party items are appended after them.
        setupMenu();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestReturn(Object requestReturn) {
        // Only home-data replies are handled here; any other result, such as a customer-info
        // reply, is ignored by this method.
        if (requestReturn instanceof UserHomeBean) {
            UserHomeBean homeBean = (UserHomeBean) requestReturn;
            // The notice list is rebuilt from scratch on each reply, copying message id, content,
            // time, title and state into the banner's bean type.
            notices = new ArrayList<>();
            for (int i = 0; i < homeBean.getNoticeList().size(); i++) {
                notices.add(new RlllingBean(homeBean.getNoticeList().get(i).getMessageId(),
                        homeBean.getNoticeList().get(i).getContent(),
                        homeBean.getNoticeList().get(i).getCreateTime(),
                        homeBean.getNoticeList().get(i).getTitle(),
                        homeBean.getNoticeList().get(i).getState()));
            }
            setupRolling(notices);
            //设置菜单
            List<MenuItemBean> thirdPartyMenus = homeBean.getThirdPartyList();
            // addData appends, so third-party items take positions 7 and up, which onItemClick
            // treats as types above 7.
            menuAdapter.addData(thirdPartyMenus);
            qrCodePayEnabled=homeBean.getPayTypeFlag().qrCode;

        }


    }

    @Override
    public void onFragmentFirstVisible(boolean isVisible) {
        // Binding comes first so both replies can be delivered back to this fragment. The customer
        // id is read from preferences and sent as a string.
        homePresenter.takeView(this);
        homePresenter.requestHomeData("1", SPTool.getInt(getActivity(), "SP_CustomerId") + "");
        homePresenter.requestCustomerInfo("1", String.valueOf(SPTool.getInt(getActivity(), "SP_CustomerId")));
    }


    @Override
    public void onFragmentResume(boolean isFirst) {

    }

    @Override
    public void onFragmentPause() {
        // Rolling stops here and is started again from onStart, so the banner animates only while
        // the fragment is in use.
        rollingLayout.stopRolling();
    }


    @Override
    @Nullable
    public FragmentActivity getContext() {
        return getActivity();
    }

    @Override
    public BaseLazyLoadFragment getFragment() {
        return this;
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {

    }

    @Override
    public void onNetworkDisConnected() {

    }


    @Override
    public void onStart() {
        super.onStart();
        rollingLayout.startRolling();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_frag_user_mian_home_top_right) {//公告
            ARouter.getInstance()
                    .build("/common/ActCommonNews")
                    .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                    .withInt("LOGON_TYPE", 1)
                    .navigation();
        } else if (id == R.id.ly_frag_user_home_qr_code) {//二维码收银
            // Without the flag from the home-data reply, the user gets only a toast and no event
            // is posted.
            if (!qrCodePayEnabled){
                ToastTool.showToastShort("只有贷记卡收银大于等于5万才可使用银联二维码");
                return;
            }
            // All four CheckUserState checks must pass. They are evaluated left to right and
            // short-circuit, so later checks do not run once one fails. Two events are then posted
            // in order, and the second carries "NO_CARD_PAY" to tell it apart from card cashier.
            if (CheckUserState
                            .getInstance(getActivity())
                            .IsCashName()
                    && CheckUserState.getInstance(getActivity()).isBindBankCard()
                    && CheckUserState.getInstance(getActivity()).IsBindDevice()
                    && CheckUserState.getInstance(getActivity()).checkUserExamineState(0)) {
                RxBus2.getDefault().post(new RxResultBean(205));
                RxBus2.getDefault().post(new RxResultBean(211, "NO_CARD_PAY"));
            }
        } else if (id == R.id.ly_frag_user_home_shouyin) {//刷卡收银
            // Uses the same four checks as QR cashier; only the tag on the second event differs,
            // "CARD_PAY".
            if (CheckUserState.getInstance(getActivity()).IsCashName()
                    && CheckUserState.getInstance(getActivity()).isBindBankCard()
                    && CheckUserState.getInstance(getActivity()).IsBindDevice()
                    && CheckUserState.getInstance(getActivity()).checkUserExamineState(0)) {
                RxBus2.getDefault().post(new RxResultBean(205));
                RxBus2.getDefault().post(new RxResultBean(211, "CARD_PAY"));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Positions start at 0 while feature types start at 1. For example, the third tile
        // (position 2) is type 3, credit card, and any position from 7 up is a third-party entry.
        int type = position + 1;
        if (type > 7) {//第三方
            // The web view receives the tapped item's button url and third-party id, with type 3.
            Intent webIntent = new Intent(getActivity(), PublicX5WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", menuAdapter.getItem(position).buttonUrl);
            bundle.putString("id", menuAdapter.getItem(position).thirdPartyId);
            bundle.putInt("type", 3);
            webIntent.putExtras(bundle);
            startActivity(webIntent);
        } else if (type == 7) {
            // Type 7 only reports that the feature is not open yet.
            ToastTool.showToastShort(getContext().getResources().getString(R.string.common_features_not_open));
        } else if (type == 2) {
            // IsCashName and a bound bank card are required first. The device check then picks
            // between the device screen, which also needs examine state 0, and the binding screen.
            if (CheckUserState.getInstance(getActivity()).IsCashName() && CheckUserState.getInstance(getActivity()).isBindBankCard()) {
                if (CheckUserState.getInstance(getActivity()).IsBindDevice(null, false)) {//进入我的设备
                    if (CheckUserState.getInstance(getActivity()).checkUserExamineState(0)){
                        startActivity(new Intent(getActivity(), ActUserMineDevice.class));
                    }
                } else {//未设置设备
                    startActivity(new Intent(getActivity(), ActUserBindingDevice.class));
                }
            }

        } else if (type == 4) {//VIP
            // The VIP tile needs the "SP_IS_BY_VIP" preference flag; without it only a toast
            // shows. Once all four checks pass, "SP_USER_ISVip" picks the user's VIP page or the
            // upgrade page.
            if (!SPTool.getBoolean(getContext(), "SP_IS_BY_VIP")){
                ToastTool.showToastShort(R.string.str_no_vip_service);
                return;
            }
            if (CheckUserState.getInstance(getActivity()).IsCashName() && CheckUserState.getInstance(getActivity()).isBindBankCard() &&

                    CheckUserState.getInstance(getActivity()).IsBindDevice()
                    && CheckUserState.getInstance(getActivity()).checkUserExamineState(0)) {
                Intent vipIntent = new Intent();
                if (SPTool.getBoolean(getActivity(), "SP_USER_ISVip")) {
                    vipIntent.setClass(getActivity(), ActUserMainMyVip.class);
                } else {
                    vipIntent.setClass(getActivity(), ActUserMainVipUpdate.class);
                }
                startActivity(vipIntent);
            }
        } else {
            // The remaining types 1, 3, 5 and 6 all need IsCashName. Bank cards (type 1) open
            // after that check alone. Credit card, vouchers and transaction records also need a
            // bound bank card and device, without the examine-state check the other branches use.
            if (CheckUserState.getInstance(getActivity()).IsCashName()) {
                if (type == 1) {//银行卡
                    ARouter.getInstance().build("/common/ActCommonBankCard")
                            .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                            .withInt("LOGON_TYPE", 1)
                            .navigation();
                } else {
                    if (CheckUserState
                                    .getInstance(getActivity())
                                    .isBindBankCard()
                            && CheckUserState.getInstance(getActivity()).IsBindDevice()){

                        if (type == 3) {//信用卡
                            startActivity(new Intent(getActivity(),ActUserCreditCard.class));
                        } else if (type == 5) {//抵用券
                            Intent discountIntent = new Intent();
                            discountIntent.setClass(getActivity(), ActUserMainDiscountCard.class);
                            startActivity(discountIntent);
                        } else if (type == 6) {//交易记录
                            startActivity(new Intent(getActivity(),ActUserTransactionRecord.class));
                        }
                    }
                }
            }

        }
    }
}
