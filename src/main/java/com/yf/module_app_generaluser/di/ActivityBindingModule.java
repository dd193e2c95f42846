package com.yf.module_app_generaluser.di;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;
import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecordDetail;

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
}
