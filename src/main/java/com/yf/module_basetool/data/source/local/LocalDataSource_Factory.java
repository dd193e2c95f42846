/*
 * Builds a new LocalDataSource on every get() call, using the Context the injected provider gives
 * at that moment. create is a static shorthand for the constructor.
 */
package com.yf.module_basetool.data.source.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataSource_Factory implements Factory<LocalDataSource> {
  public final Provider<Context> contextProvider;

  public LocalDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataSource get() {
    return new LocalDataSource(contextProvider.get());
  }

  public static LocalDataSource_Factory create(Provider<Context> contextProvider) {
    return new LocalDataSource_Factory(contextProvider);
  }
}
