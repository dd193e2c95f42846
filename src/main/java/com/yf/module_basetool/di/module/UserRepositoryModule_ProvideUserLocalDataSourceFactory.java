/*
 * Supplies LocalDataSource to the injector: each get() takes a Context from its provider, passes
 * it to UserRepositoryModule.provideUserLocalDataSource, and then rejects a null result.
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.yf.module_basetool.data.source.local.LocalDataSource;

import javax.inject.Provider;

public final class UserRepositoryModule_ProvideUserLocalDataSourceFactory
    implements Factory<LocalDataSource> {
  public final UserRepositoryModule module;

  /**
   * Resolved on every get() rather than at construction, so the Context is fetched only when a
   * data source is requested.
   */
  public final Provider<Context> contextProvider;

  public UserRepositoryModule_ProvideUserLocalDataSourceFactory(
      UserRepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataSource get() {
    return proxyProvideUserLocalDataSource(module, contextProvider.get());
  }

  public static UserRepositoryModule_ProvideUserLocalDataSourceFactory create(
      UserRepositoryModule module, Provider<Context> contextProvider) {
    return new UserRepositoryModule_ProvideUserLocalDataSourceFactory(module, contextProvider);
  }

  public static LocalDataSource proxyProvideUserLocalDataSource(
      UserRepositoryModule instance, Context context) {
    // A null from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideUserLocalDataSource(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
