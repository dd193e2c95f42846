package com.yf.module_basetool.base;

import android.support.v4.app.Fragment;

import c.a.e_2;
import c.a.l.c_2;

import com.yf.module_basetool.utils.AppUtil;

import dagger.android.DaggerApplication;

import javax.inject.Inject;

/**
 * 作为Application的基类，该继承自DaggerApplication库，提供Fragment注入宿主。
 */
public abstract class BaseApplication extends DaggerApplication implements c_2 {

    @Inject
    public e_2<Fragment> fragmentSupportInjector;
    public static final String TAG="JFLog";
    @Override
    public void onCreate() {
        // Runs after super.onCreate, where DaggerApplication injects the application, so
        // fragmentSupportInjector is already set.
        super.onCreate();
        AppUtil.init(this);
    }

    @Override
    public c.a.c_2<Fragment> supportFragmentInjector() {
        // Returns the injected field, which is null until onCreate has run.
        return fragmentSupportInjector;
    }

}
