/*
 * Fills an AbstractActivity's two injected fields from providers. injectMembers takes one value
 * from each provider and passes it to the static per-field setters, which can also be called on
 * their own to set a single field.
 */
package com.yf.module_basetool.base;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<AbstractActivity<T>> {
    /**
     * Supplies the DispatchingAndroidInjector that AbstractActivity later returns from
     * supportFragmentInjector().
     */
    public final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    public final Provider<T> actionProvider;

    public AbstractActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<T> actionProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.actionProvider = actionProvider;
    }

    public static <T extends BasePresenter> MembersInjector<AbstractActivity<T>> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<T> actionProvider) {
        return new AbstractActivity_MembersInjector<>(supportFragmentInjectorProvider, actionProvider);
    }

    @Override
    public void injectMembers(AbstractActivity<T> instance) {
        // The fragment injector is set first, then the presenter. Each get() may yield a new
        // instance, depending on the provider's scope.
        injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        injectAction(instance, actionProvider.get());
    }

    public static <T extends BasePresenter> void injectSupportFragmentInjector(AbstractActivity<T> instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }

    public static <T extends BasePresenter> void injectAction(AbstractActivity<T> instance, T action) {
        instance.action = action;
    }
}
