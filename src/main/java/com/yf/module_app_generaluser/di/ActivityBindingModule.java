package com.yf.module_app_generaluser.di;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecordDetail;
import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_basetool.x5webview.X5WevViewModule;
import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;
import com.yf.user_app_common.ui.activity.ActCommonLogon;
import com.yf.user_app_common.ui.activity.ActCommonRegister;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * One injector per screen that Dagger injects.
 */
@Module
public abstract class ActivityBindingModule {

    @ContributesAndroidInjector
    abstract UserSplashActivity userSplashActivity();

    @ContributesAndroidInjector
    abstract ActUserMainMyVip actUserMainMyVip();

    @ContributesAndroidInjector
    abstract ActUserMainDiscountCard actUserMainDiscountCard();

    @ContributesAndroidInjector
    abstract ActUserTransactionRecord actUserTransactionRecord();

    @ContributesAndroidInjector
    abstract ActUserTransactionRecordDetail actUserTransactionRecordDetail();

    @ContributesAndroidInjector
    abstract ActCommonLogon actCommonLogon();

    @ContributesAndroidInjector
    abstract ActCommonForgetPassword actCommonForgetPassword();

    @ContributesAndroidInjector
    abstract ActCommonRegister actCommonRegister();

    @ActivityScoped
    @ContributesAndroidInjector(modules = X5WevViewModule.class)
    abstract PublicX5WebViewActivity publicX5WebViewActivity();
}
