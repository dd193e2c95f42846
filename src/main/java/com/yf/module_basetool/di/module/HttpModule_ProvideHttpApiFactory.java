/*
 * Supplies HttpApi to the injector by taking a Retrofit from its provider on each get() and
 * passing it to HttpModule.provideHttpApi, then rejecting a null result.
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.yf.module_basetool.http.request.HttpApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideHttpApiFactory implements Factory<HttpApi> {
  public final HttpModule module;

  public final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideHttpApiFactory(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    // A Retrofit is requested on every call; whether it is the same instance each time depends on
    // how the provider is scoped.
    return proxyProvideHttpApi(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideHttpApiFactory create(
      HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideHttpApiFactory(module, retrofitProvider);
  }

  public static HttpApi proxyProvideHttpApi(HttpModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideHttpApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
