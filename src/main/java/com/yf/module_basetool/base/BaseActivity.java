/*
 * Activity base without layout handling. onCreate performs Dagger and ARouter injection, styles
 * the title and system bars, calls the subclass's onIntent, registers a network observer that
 * forwards to the abstract network callbacks, and adds the activity to AppActivityManager.
 * onDestroy removes both registrations. It also slides on every start and finish and hides the
 * soft keyboard when a touch lands outside the focused EditText.
 */
package com.yf.module_basetool.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import dagger.android.AndroidInjection;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.networkutil.NetChangeObserver;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;

/**
 * 封装对Activity的常用生命周期绑定以及回调的事件处理
 */

public abstract class BaseActivity extends AppCompatActivity implements TitleBarHelper.OnBackListener {

    public TitleBarHelper.Builder mBarBuilder;
    public abstract void initView();
    public abstract void initBar();
    public abstract void onNetworkConnected(NetWorkTool.NetworkType type);
    public abstract void onNetworkDisConnected();
    public abstract void onIntent();
    //网络状态变化监听器
    public NetChangeObserver mNetChangeObserver = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both injections run before super.onCreate, so injected and routed fields are already set
        // for the framework and for the steps below.
        AndroidInjection.inject(this);
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        // Subclasses set their own content view. onIntent runs after the bar builder exists and
        // before the network observer is registered.
        initBaseBar();
        onIntent();
        initNetWorkStatus();
        AppActivityManager.getInstance().addActivity(this);
    }

    /**
     * 点击输入框以为其他区域，关闭软键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked on ACTION_DOWN only, and the event continues to super either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditView时没必要隐藏
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Strict comparisons treat a touch on the EditText's edge as outside. Example: a field at
        // (40, 500) sized 200 by 60 covers x 40..240 and y 500..560. A touch at (300, 520) fails x
        // < 240 and closes the keyboard.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations from onCreate, so the destroyed activity is no longer tracked
        // or notified.
        AppActivityManager.getInstance().removeActivity(this);
        NetChangeObserver.NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the exit slide replaces the default transition.
        // startActivity applies the entry slide the same way.
        overridePendingTransitionExit();
    }

    /**
     * Activity的进入动画
     */
    public void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_form_right, R.anim.slide_to_left);
    }

    /**
     * Activity关闭时候的动画
     */
    public void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_form_left, R.anim.slide_to_right);
    }


    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransitionEnter();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * 初始化网络检测相关
     */
    private void initNetWorkStatus() {
        // Network changes go to the abstract callbacks, so each subclass must decide how to react.
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetWorkTool.NetworkType type) {
                onNetworkConnected(type);
            }
            @Override
            public void onNetDisConnect() {
                onNetworkDisConnected();
            }
        };

        NetChangeObserver.NetStateReceiver.registerObserver(mNetChangeObserver);
    }

    /**
     * 默认自定义ActivityBar 其余类型ActivityBar请重写该方法
     */
    public void initBaseBar() {
        // An existing builder is kept, so a subclass may create its own before onCreate. The
        // status and navigation bars are styled on every call, with dark status text.
        if (mBarBuilder == null) {
            mBarBuilder = new TitleBarHelper.Builder(this);
            mBarBuilder.setOnBackListener(this);
        }
        ImmersionBar.with(this).statusBarColor(R.color.app_status_bar_color).navigationBarColor(R.color.app_status_bar_color)
                .statusBarDarkFont(true,0.2f).init();
    }


    /**
     * 获取Activity对象
     */
    public  BaseActivity getActivity(){
        return this;
    }
}
