package com.yf.module_app_generaluser.base;

import injection.component.ComponentInjector;

import com.yf.module_basetool.base.BaseApplication;

import dagger.android.DaggerApplication;

public class UserApplication extends BaseApplication {

    @Override
    public ComponentInjector<? extends DaggerApplication> applicationInjector() {
        // Returns no injector, so this module's application supplies no Dagger component.
        return null;
    }
}
