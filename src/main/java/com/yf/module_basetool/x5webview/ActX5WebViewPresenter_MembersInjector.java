/*
 * Fills the injected fields of an existing ActX5WebViewPresenter. injectMembers pulls a fresh
 * Context and HttpApi from the providers and passes each to a static setter that assigns the
 * matching public field.
 */
package com.yf.module_basetool.x5webview;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActX5WebViewPresenter_MembersInjector
    implements MembersInjector<ActX5WebViewPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<HttpApi> mApiProvider;

  public ActX5WebViewPresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<HttpApi> mApiProvider) {
    this.contextProvider = contextProvider;
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ActX5WebViewPresenter> create(
      Provider<Context> contextProvider, Provider<HttpApi> mApiProvider) {
    return new ActX5WebViewPresenter_MembersInjector(contextProvider, mApiProvider);
  }

  @Override
  public void injectMembers(ActX5WebViewPresenter instance) {
    // The two assignments are independent. Context is set before mApi, the same order the
    // factory's get() uses.
    injectContext(instance, contextProvider.get());
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectContext(ActX5WebViewPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectMApi(ActX5WebViewPresenter instance, HttpApi mApi) {
    instance.mApi = mApi;
  }
}
