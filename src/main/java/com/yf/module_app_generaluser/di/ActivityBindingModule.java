package com.yf.module_app_generaluser.di;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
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
    abstract ActCommonLogon actCommonLogon();

    @ContributesAndroidInjector
    abstract ActCommonForgetPassword actCommonForgetPassword();

    @ContributesAndroidInjector
    abstract ActCommonRegister actCommonRegister();
}
