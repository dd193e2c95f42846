/*
 * Activity base that runs a fixed start-up sequence in onCreate: route injection, layout, title
 * bar and system bar styling, intent hook, network observer registration, registration with
 * AppActivityManager, and then the subclass's initView and initData. It also supplies the default
 * loading dialog, toast-based error display and slide transitions on every start and finish. It
 * hides the soft keyboard when a touch lands outside the focused EditText. onDestroy undoes the
 * activity-manager and network-observer registrations made in onCreate.
 */
package com.yf.module_basetool.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.InflateException;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.R;
import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetChangeObserver;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;

/**
 * 封装对Activity的常用生命周期绑定以及回调的事件处理，异常处理
 */

public abstract class BaseAbstractActivity extends AppCompatActivity implements BaseViewRefactor, TitleBarHelper.OnBackListener {

    public TitleBarHelper.Builder mBarBuilder;
    //网络状态变化监听器
    public NetChangeObserver mNetChangeObserver = null;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    /**
     * Hook that runs after the title bar is set up and before initView and initData.
     */
    public void onIntent() {
    }


    @Override
    public void hideLoading() {
        DialogLoading.getInstance(this).close();
    }

    @Override
    public void showErrorPage(String msg) {

    }

    @Override
    public void showError(String msg) {
        hideLoading();
        ToastTool.showToastShort(msg);
    }

    @Override
    public void showError(int resId) {
        // Resolves the string resource and reuses the text overload, so a subclass that overrides
        // showError(String) also changes this path.
        showError(getString(resId));
    }

    @Override
    public void showLoading() {
        DialogLoading.getInstance(this).show(this, "正在请求，请稍等...");
    }

    @Override
    public void showNormal() {
        hideLoading();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // ARouter fills routed fields before super.onCreate, so every later step of this method
        // can use them.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        try {
            // A layout id of 0 skips setContentView. An inflation failure is rethrown, while any
            // other exception is printed and start-up continues.
            int layiId = getLayoutId();
            if (layiId != 0) {
                setContentView(layiId);
            }
        } catch (Exception e) {
            if (e instanceof InflateException) throw e;
            e.printStackTrace();
        }

        // initBar can use the mBarBuilder created just before it, and initView and initData run
        // last, after everything above is set up.
        initBaseBar();
        initBar();
        onIntent();
        initNetWorkStatus();
        AppActivityManager.getInstance().addActivity(this);
        initView();
        initData();
    }

    public void initBar() {}

    private void initBaseBar() {
        // A builder already present, for example from a subclass field initializer, is kept rather
        // than replaced.
        if (mBarBuilder == null) {
            mBarBuilder = new TitleBarHelper.Builder(this);
            mBarBuilder.setOnBackListener(this);
        }
        ImmersionBar.with(this).statusBarColor(R.color.app_status_bar_color).navigationBarColor(R.color.app_status_bar_color)
                .statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * 点击输入框以为其他区域，关闭软键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a drag or lift does not close the keyboard, and the
        // event always continues to super.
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
        // True only for a focused EditText touched outside its window bounds, and strict
        // comparisons count the edges as outside. Example: an EditText at left 100, top 200, 300
        // wide and 50 high spans x 100..400 and y 200..250. A touch at (150, 300) fails y < 250
        // and hides the keyboard, while (150, 220) keeps it.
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
        // A view not attached to a window has no token, and then nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes what onCreate registered, so a destroyed activity is neither tracked nor
        // notified of network changes.
        AppActivityManager.getInstance().removeActivity(this);
        NetChangeObserver.NetStateReceiver.removeRegisterObserver(mNetChangeObserver);

    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so that the slide-out replaces the default closing animation.
        // startActivity applies the entering slide the same way.
        overridePendingTransitionExit();
    }


    public void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_form_right, R.anim.slide_to_left);
    }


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

        // The observer calls the overridable onNetworkConnected and onNetworkDisConnected, which
        // do nothing unless a subclass overrides them.
        NetChangeObserver.NetStateReceiver.registerObserver(mNetChangeObserver);
    }

    /**
     * 网络连接状态改变时回调
     *
     * @param type
     */
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    /**
     * 网络断开时回调
     */
    public void onNetworkDisConnected() {

    }


}
