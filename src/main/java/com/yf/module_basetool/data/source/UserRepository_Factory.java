/*
 * Builds UserRepository instances for Dagger from a LocalDataSource provider and a
 * RemoteDataSource provider. get() asks both providers on each call and passes their values to the
 * constructor.
 */
package com.yf.module_basetool.data.source;

import dagger.internal.Factory;

import com.yf.module_basetool.data.source.local.LocalDataSource;
import com.yf.module_basetool.data.source.remote.RemoteDataSource;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  public final Provider<LocalDataSource> localDataSourceProvider;
  public final Provider<RemoteDataSource> remoteDataSourceProvider;

  public UserRepository_Factory(Provider<LocalDataSource> localDataSourceProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider=remoteDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // Each call constructs a new repository; this class keeps no instance.
    return newUserRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static UserRepository_Factory create(Provider<LocalDataSource> localDataSourceProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new UserRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
  /**
   * Builds a repository directly from given sources without any providers.
   */
  public static UserRepository newUserRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
    return new UserRepository(localDataSource, remoteDataSource);
  }
}
