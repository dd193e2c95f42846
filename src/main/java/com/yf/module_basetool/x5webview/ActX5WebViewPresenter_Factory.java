/*
 * Builds ActX5WebViewPresenter instances for injection. get() first creates the presenter through
 * its no-argument constructor. It then asks the context and HttpApi providers once each and
 * assigns their values to the presenter's public fields. newActX5WebViewPresenter returns a bare
 * presenter with neither field set.
 */
package com.yf.module_basetool.x5webview;

import android.content.Context;

import dagger.internal.Factory;

import com.yf.module_basetool.http.request.HttpApi;

import javax.inject.Provider;

public final class ActX5WebViewPresenter_Factory implements Factory<ActX5WebViewPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<HttpApi> mApiProvider;

  public ActX5WebViewPresenter_Factory(
      Provider<Context> contextProvider, Provider<HttpApi> mApiProvider) {
    this.contextProvider = contextProvider;
    this.mApiProvider = mApiProvider;
  }

  public static ActX5WebViewPresenter_Factory create(
      Provider<Context> contextProvider, Provider<HttpApi> mApiProvider) {
    return new ActX5WebViewPresenter_Factory(contextProvider, mApiProvider);
  }

  public static ActX5WebViewPresenter newActX5WebViewPresenter() {
    return new ActX5WebViewPresenter();
  }

  @Override
  public ActX5WebViewPresenter get() {
    // The fields are filled only after construction, so the presenter's constructor must not touch
    // context or mApi.
    ActX5WebViewPresenter instance = new ActX5WebViewPresenter();
    ActX5WebViewPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ActX5WebViewPresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }
}
