/*
 * Sets an AbstractFragment's presenter field from a provider. injectMembers takes one value from
 * the provider and passes it to the static setter, which can also be used on its own.
 */
package com.yf.module_basetool.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<AbstractFragment<T>> {
    public final Provider<T> mPresenterProvider;

    public AbstractFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<AbstractFragment<T>> create(Provider<T> mPresenterProvider) {
        return new AbstractFragment_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(AbstractFragment<T> instance) {
        // Each call asks the provider again, so whether fragments share a presenter depends on the
        // provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <T extends BasePresenter> void injectMPresenter(AbstractFragment<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
