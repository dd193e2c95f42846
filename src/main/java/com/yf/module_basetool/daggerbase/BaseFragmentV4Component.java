/*
 * Declares another Dagger subcomponent for BaseLazyLoadFragment, the same target type as
 * BaseFragmentComponent, with AndroidInjectionModule installed and built through
 * AndroidInjector.Builder.
 */
package com.yf.module_basetool.daggerbase;

import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

import com.yf.module_basetool.base.BaseLazyLoadFragment;

import dagger.Subcomponent;

@Subcomponent(modules = AndroidInjectionModule.class)
public interface BaseFragmentV4Component extends AndroidInjector<BaseLazyLoadFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseLazyLoadFragment> {}
}
