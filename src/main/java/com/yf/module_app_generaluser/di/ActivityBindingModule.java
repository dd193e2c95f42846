package com.yf.module_app_generaluser.di;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * One injector per screen that Dagger injects.
 */
@Module
public abstract class ActivityBindingModule {

    @ContributesAndroidInjector
    abstract UserSplashActivity userSplashActivity();
}
