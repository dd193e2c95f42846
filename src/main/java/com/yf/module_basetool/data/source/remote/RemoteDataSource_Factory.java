/*
 * Supplies RemoteDataSource objects for injection: each get() pulls a Context and an HttpApi from
 * their providers and constructs a new instance, with no caching at this level.
 */
package com.yf.module_basetool.data.source.remote;

import android.content.Context;

import dagger.internal.Factory;

import com.yf.module_basetool.http.request.HttpApi;

import javax.inject.Provider;

public final class RemoteDataSource_Factory implements Factory<RemoteDataSource> {
  public final Provider<Context> contextProvider;

  public final Provider<HttpApi> apiProvider;

  public RemoteDataSource_Factory(Provider<Context> contextProvider,
      Provider<HttpApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteDataSource get() {
    // Both providers are queried on every call, so whether the Context or HttpApi is shared is
    // decided by those providers.
    return new RemoteDataSource(contextProvider.get(), apiProvider.get());
  }

  public static RemoteDataSource_Factory create(Provider<Context> contextProvider,
      Provider<HttpApi> apiProvider) {
    return new RemoteDataSource_Factory(contextProvider, apiProvider);
  }
}
