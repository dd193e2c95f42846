/*
 * Supplies OkHttpClient to the injector: each get() pulls a builder and the interceptor list from
 * their providers, hands both to HttpModule.provideOkHttpClient, and then rejects a null result.
 * The builder must therefore be available before the client can be built.
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.List;

import javax.inject.Provider;

public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final HttpModule module;

  /**
   * Source of the builder that provideOkHttpClient configures in place.
   */
  public final Provider<OkHttpClient.Builder> builderProvider;

  /**
   * Source of the interceptor list; a null or empty list yields a client with no added
   * interceptors.
   */
  public final Provider<List<Interceptor>> interceptorsProvider;

  public HttpModule_ProvideOkHttpClientFactory(
      HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<List<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClient(
        module, builderProvider.get(), interceptorsProvider.get());
  }

  public static HttpModule_ProvideOkHttpClientFactory create(
      HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<List<Interceptor>> interceptorsProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(
        module, builderProvider, interceptorsProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(
      HttpModule instance, OkHttpClient.Builder builder, List<Interceptor> interceptors) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(builder, interceptors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
