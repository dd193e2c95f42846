/*
 * Supplies RemoteDataSource to the injector: each get() takes a Context and an HttpApi from their
 * providers, passes both to UserRepositoryModule.provideUserRemoteDataSource, and rejects a null
 * result. Because the HttpApi comes from a provider, the Retrofit and OkHttpClient chain behind it
 * may be built on the first request.
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.yf.module_basetool.data.source.remote.RemoteDataSource;
import com.yf.module_basetool.http.request.HttpApi;

import javax.inject.Provider;

public final class UserRepositoryModule_ProvideUserRemoteDataSourceFactory
    implements Factory<RemoteDataSource> {
  public final UserRepositoryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<HttpApi> apiProvider;

  public UserRepositoryModule_ProvideUserRemoteDataSourceFactory(
      UserRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<HttpApi> apiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteDataSource get() {
    // Left-to-right argument evaluation means the Context is obtained before the HttpApi.
    return proxyProvideUserRemoteDataSource(
        module, contextProvider.get(), apiProvider.get());
  }

  public static UserRepositoryModule_ProvideUserRemoteDataSourceFactory create(
      UserRepositoryModule module,
      Provider<Context> contextProvider,
      Provider<HttpApi> apiProvider) {
    return new UserRepositoryModule_ProvideUserRemoteDataSourceFactory(
        module, contextProvider, apiProvider);
  }

  public static RemoteDataSource proxyProvideUserRemoteDataSource(
      UserRepositoryModule instance, Context context, HttpApi api) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideUserRemoteDataSource(context, api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
