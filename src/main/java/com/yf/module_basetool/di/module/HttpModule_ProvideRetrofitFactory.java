/*
 * Supplies Retrofit to the injector: each get() fetches a builder, the OkHttpClient and the base
 * HttpUrl from their providers and passes them to HttpModule.provideRetrofit, then rejects a null
 * result. Asking for the client may in turn build it, so the client is constructed before
 * Retrofit.
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final HttpModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<OkHttpClient> clientProvider;

  /**
   * The base URL is bound outside HttpModule; a null URL makes Retrofit's baseUrl call throw.
   */
  public final Provider<HttpUrl> urlProvider;

  public HttpModule_ProvideRetrofitFactory(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> urlProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the builder is obtained before the client, and the
    // client before the URL.
    return proxyProvideRetrofit(
        module, builderProvider.get(), clientProvider.get(), urlProvider.get());
  }

  public static HttpModule_ProvideRetrofitFactory create(
      HttpModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<HttpUrl> urlProvider) {
    return new HttpModule_ProvideRetrofitFactory(
        module, builderProvider, clientProvider, urlProvider);
  }

  public static Retrofit proxyProvideRetrofit(
      HttpModule instance, Retrofit.Builder builder, OkHttpClient client, HttpUrl url) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(builder, client, url),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
