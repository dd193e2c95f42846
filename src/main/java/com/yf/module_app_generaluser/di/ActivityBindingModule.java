package com.yf.module_app_generaluser.di;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.user_app_common.ui.activity.ActCommonAuth;
import com.yf.user_app_common.ui.activity.ActCommonAuthNext;
import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;
import com.yf.user_app_common.ui.activity.ActCommonNews;
import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;
import com.yf.user_app_common.ui.activity.ActCommonSetting;
import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;
import com.yf.user_app_common.ui.fragment.FragCommonNews;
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
    abstract ActUserMainHome actUserMainHome();

    @ContributesAndroidInjector
    abstract ActCommonNews actCommonNews();

    @ContributesAndroidInjector
    abstract ActCommonNewsDetail actCommonNewsDetail();

    @ContributesAndroidInjector
    abstract FragCommonNews fragCommonNews();

    @ContributesAndroidInjector
    abstract ActCommonSetting actCommonSetting();

    @ContributesAndroidInjector
    abstract ActCommonUpdatePassword actCommonUpdatePassword();

    @ContributesAndroidInjector
    abstract ActCommonAuth actCommonAuth();

    @ContributesAndroidInjector
    abstract ActCommonAuthNext actCommonAuthNext();

    @ContributesAndroidInjector
    abstract ActCommonAuthProgress actCommonAuthProgress();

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
