/*
 * Hosts the user home screen: a ViewPager with home, cash and mine pages, kept in step with a
 * three-button bottom RadioGroup. onCreate gives the presenter this view, then initView finds the
 * views and setupPages builds the pages, wires both listeners and subscribes to RxBus2. Selecting
 * a page checks the matching tab and restyles the bars, and checking a tab moves the pager. The
 * cash page is only entered through a tab when CheckUserState's checks pass. The bus subscription
 * lets other screens switch pages or hide the tab bar, and onDestroy disposes it.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.generaluser.ui.contract.home.UserMainPresenter;
import app.generaluser.ui.contract.home.UserMainView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.fragment.cash.FragUserMainCash;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;
import com.yf.module_app_generaluser.ui.fragment.mine.FragUserMainMine;
import com.yf.module_basetool.adapter.PublicFragmentAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.CheckUserState;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.MainViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * 用户-首页
 */
@Route(path = "/user/ActUserMain")
public class ActUserMainHome extends BaseActivity implements UserMainView {

    @Inject
    public UserMainPresenter presenter;

    public PublicFragmentAdapter pagerAdapter;
    public MainViewPager viewPager;
    public RadioGroup bottomTabGroup;
    public RadioButton tabButton1;
    public RadioButton tabButton2;
    public RadioButton tabButton3;

    /**
     * Holds the index (0 to 2) of the last accepted tab, used to re-check that tab when the cash
     * tab is refused.
     */
    public int currentTab;
    /**
     * Lets the anonymous listeners below hand the activity to ImmersionBar, since this inside them
     * would mean the listener.
     */
    public Activity activity = this;

    /**
     * Set from the LOGON_TYPE extra by ActUserMainHome$$ARouter$$Autowired.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    /** The bus subscription made in setupPages, disposed in onDestroy. */
    private Disposable busSubscription;

    @Override
    public Activity getContext() { return this;}
    @Override
    public void onIntent() {}
    @Override
    public void setRequestReturn(Object bean) { }
    @Override
    public void setPresenter(Object presenter) { }
    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) { }
    @Override
    public void onNetworkDisConnected() { }

    @Override
    public void initBar() {
        ImmersionBar.with(activity).fitsSystemWindows(true)
                .keyboardEnable(false).statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.app_status_bar_color)
                .navigationBarColor(R.color.app_status_bar_color)
                .init();
    }

    @Override
    public void initView() {
        viewPager = (MainViewPager) findViewById(R.id.vp_user_home);
        bottomTabGroup = (RadioGroup)findViewById(R.id.rdg_user_home_bottom);
        tabButton1 = (RadioButton) findViewById(R.id.rbt_user_home_bottom1);
        tabButton2 = (RadioButton) findViewById(R.id.rbt_user_home_bottom2);
        tabButton3 = (RadioButton) findViewById(R.id.rbt_user_home_bottom3);

        // setupPages runs after the finds because it configures viewPager and bottomTabGroup, and
        // its tab listener uses the three buttons.
        setupPages();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_main_home);
        presenter.takeView(this);
        initView();
        initBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // busSubscription is assigned only in setupPages, so disposing it here relies on onCreate
        // having reached initView.
        busSubscription.dispose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result from AppUtil.onKeyDownExit consumes the key, and the default key handling
        // is skipped.
        if (AppUtil.onKeyDownExit(keyCode,event,getActivity())){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void setupPages() {
        // Swiping starts enabled only when all three CheckUserState checks pass; this runs once
        // here, and later changes are picked up on page or tab selection.
        if (CheckUserState.getInstance(getActivity()).IsCashName(null,false) &&
            CheckUserState.getInstance(getActivity()).isBindBankCard(null,false)&&
        CheckUserState.getInstance(getActivity()).IsBindDevice(null,false)){
            viewPager.setScanScroll(true);
        }else {
            viewPager.setScanScroll(false);
        }
        // List order fixes the page indexes (0 home, 1 cash, 2 mine), which must match the switch
        // cases and the three tab buttons.
        List<Fragment> fragments = new ArrayList<>();
        FragUserMainHome fragmentHome = new FragUserMainHome();
        FragUserMainCash fragmentCash = new FragUserMainCash();
        FragUserMainMine fragmentMine = new FragUserMainMine();
        fragments.add(fragmentHome);
        fragments.add(fragmentCash);
        fragments.add(fragmentMine);

        pagerAdapter = new PublicFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Checking a tab here fires the tab listener, which then calls setCurrentItem for
                // the page already shown.
                switch (position) {
                    case 0:
                        currentTab = 0;
                        bottomTabGroup.check(R.id.rbt_user_home_bottom1);
                        bottomTabGroup.setVisibility(View.VISIBLE);
                        ImmersionBar.with(activity).fitsSystemWindows(true)
                                .keyboardEnable(false).statusBarColor(R.color.app_status_bar_color)
                                .statusBarDarkFont(true, 0.2f)
                                .navigationBarColor(R.color.app_status_bar_color)
                                .init();
                        break;
                    case 1:
                        bottomTabGroup.setVisibility(View.VISIBLE);
                        ImmersionBar.with(activity).fitsSystemWindows(true)
                                .keyboardEnable(false).statusBarColor(R.color.app_status_bar_color)
                                .statusBarDarkFont(true, 0.2f)
                                .navigationBarColor(R.color.app_status_bar_color)
                                .init();
                        currentTab = 1;
                        // Unlike setupPages, this also requires checkUserExamineState(0); on
                        // failure swiping is disabled, but the cash page stays selected and
                        // currentTab stays 1.
                        if (CheckUserState.getInstance(getActivity()).IsCashName() &&
                                CheckUserState.getInstance(getActivity()).isBindBankCard() &&
                                CheckUserState.getInstance(getActivity()).IsBindDevice() &&
                                CheckUserState.getInstance(getActivity()).checkUserExamineState(0)) {
                            viewPager.setScanScroll(true);
                            viewPager.setCurrentItem(1);
                            bottomTabGroup.check(R.id.rbt_user_home_bottom2);
                        }else {
                            viewPager.setScanScroll(false);
                        }
                        break;
                    case 2:
                        bottomTabGroup.setVisibility(View.VISIBLE);
                        // The mine page resets the bar and restores only the navigation bar color,
                        // dropping the status bar styling used by pages 0 and 1.
                        ImmersionBar.with(activity).reset()
                                .navigationBarColor(R.color.app_status_bar_color)
                                .init();
                        currentTab = 2;
                        bottomTabGroup.check(R.id.rbt_user_home_bottom3);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bottomTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // The home and mine tabs are always accepted and record currentTab before moving
                // the pager.
                if (checkId == R.id.rbt_user_home_bottom1) {
                    currentTab = 0;
                    viewPager.setCurrentItem(0);
                    // Every switch to home or mine posts status 211 with CARD_PAY to RxBus2
                    // subscribers.
                    RxBus2.getDefault().post(new RxResultBean(211, "CARD_PAY"));
                } else if (checkId == R.id.rbt_user_home_bottom2) {
                    // The cash tab repeats the four-part check from onPageSelected, so tapping it
                    // cannot skip the gate.
                    if (CheckUserState.getInstance(getActivity()).IsCashName() &&
                    CheckUserState.getInstance(getActivity()).isBindBankCard() &&
                    CheckUserState.getInstance(getActivity()).IsBindDevice() &&
                    CheckUserState.getInstance(getActivity()).checkUserExamineState(0)) {
                        viewPager.setScanScroll(true);
                        viewPager.setCurrentItem(1);
                    } else {
                        viewPager.setScanScroll(false);
                        // Refusal unchecks cash and re-checks the previous tab, which re-enters
                        // this listener with that tab's id and moves the pager there; with
                        // currentTab 1, neither tab is re-checked.
                        tabButton2.setChecked(false);
                        if (currentTab == 0) {
                            tabButton1.setChecked(true);
                        } else if (currentTab == 2) {
                            tabButton3.setChecked(true);
                        }
                    }
                } else if (checkId == R.id.rbt_user_home_bottom3) {
                    currentTab = 2;
                    viewPager.setCurrentItem(2);
                    RxBus2.getDefault().post(new RxResultBean(211, "CARD_PAY"));
                }
            }
        });


        // Status 205 moves to the cash page without any check here, and onPageSelected then
        // applies the cash checks. Keyboard show and hide toggle the tab bar. An error goes to the
        // empty error handler and ends the subscription, so later events are no longer received.
        busSubscription = RxBus2.getDefault().toFlowable(RxResultBean.class)
                .subscribe(rxResultBean -> {
                    if (rxResultBean.status == 205) {
                        viewPager.setCurrentItem(1);
                        Log.e("YD", "RxBus2");
                    } else if (rxResultBean.status == RxBus2.RX_KEYBOADR_HIDE) {
                        bottomTabGroup.setVisibility(View.VISIBLE);
                    } else if (rxResultBean.status == RxBus2.RX_KEYBOADR_SHOW) {
                        bottomTabGroup.setVisibility(View.GONE);
                    } else if (rxResultBean.status == RxBus2.RX_CLICK_POST) {
                        bottomTabGroup.setVisibility(View.VISIBLE);
                        // RX_CLICK_POST also restores the tab bar before returning to the home
                        // page.
                        viewPager.setCurrentItem(0);
                    }
                }, throwable -> {
                });
    }

}
