/*
 * Adapts GlobalConfigModule.provideInterceptors to a Factory<List<Interceptor>>. get() returns the
 * module's list object itself, the same instance the builder filled, so a builder with no
 * interceptors gives an empty list rather than an error.
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

import java.util.List;

public final class GlobalConfigModule_ProvideInterceptorsFactory implements Factory<List<Interceptor>> {
  public final GlobalConfigModule module;

  public GlobalConfigModule_ProvideInterceptorsFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    return proxyProvideInterceptors(module);
  }

  public static GlobalConfigModule_ProvideInterceptorsFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideInterceptorsFactory(module);
  }

  public static List<Interceptor> proxyProvideInterceptors(GlobalConfigModule instance) {
    // Only a null list fails here, and the builder starts from a new ArrayList.
    return Preconditions.checkNotNull(instance.provideInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
