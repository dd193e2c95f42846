/*
 * Supplies OkHttpClient.Builder to the injector by delegating each get() to
 * HttpModule.provideOkHttpClientBuilder and rejecting a null result.
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  public final HttpModule module;

  public HttpModule_ProvideOkHttpClientBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return proxyProvideOkHttpClientBuilder(module);
  }

  /**
   * Equivalent to the constructor; it keeps the module instance for later get() calls.
   */
  public static HttpModule_ProvideOkHttpClientBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvideOkHttpClientBuilderFactory(module);
  }

  public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(HttpModule instance) {
    // A null builder fails here with NullPointerException instead of reaching provideOkHttpClient.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClientBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
