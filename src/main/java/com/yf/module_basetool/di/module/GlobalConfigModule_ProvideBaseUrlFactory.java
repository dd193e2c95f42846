package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import g.u;

/**
 * Delegates to provideBaseUrl on every get(). A baseUrl left unset in the builder fails in the
 * proxy below.
 */
public final class GlobalConfigModule_ProvideBaseUrlFactory implements Factory<u> {
  public final GlobalConfigModule module;

  public GlobalConfigModule_ProvideBaseUrlFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public u get() {
    return proxyProvideBaseUrl(module);
  }

  public static GlobalConfigModule_ProvideBaseUrlFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideBaseUrlFactory(module);
  }

  public static u proxyProvideBaseUrl(GlobalConfigModule instance) {
    // Throws a NullPointerException when the builder never received a baseUrl.
    return Preconditions.checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
