/*
 * Declares a Dagger subcomponent that injects members into a BaseActivity, created through the
 * nested AndroidInjector.Builder with AndroidInjectionModule installed.
 */
package com.yf.module_basetool.daggerbase;

import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

import com.yf.module_basetool.base.BaseActivity;

import dagger.Subcomponent;

@Subcomponent(modules = AndroidInjectionModule.class)
public interface BaseActivityComponent extends AndroidInjector<BaseActivity> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseActivity> {
    }

}
