/*
 * Application base built on DaggerApplication. onCreate lets Dagger inject the application and
 * then initializes AppUtil with it, and the injected fragment injector is returned to support
 * fragments that ask the application for one.
 */
package com.yf.module_basetool.base;

import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import com.yf.module_basetool.utils.AppUtil;

import dagger.android.DaggerApplication;

import javax.inject.Inject;

/**
 * 作为Application的基类，该继承自DaggerApplication库，提供Fragment注入宿主。
 */
public abstract class BaseApplication extends DaggerApplication implements HasSupportFragmentInjector {

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentSupportInjector;
    public static final String TAG="JFLog";
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, so injected fields are already set when AppUtil receives the
        // application.
        AppUtil.init(this);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentSupportInjector;
    }

}
