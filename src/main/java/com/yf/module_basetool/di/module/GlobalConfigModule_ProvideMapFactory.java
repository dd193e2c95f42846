/*
 * Adapts GlobalConfigModule.provideMap to a Factory<LocationClientHelper> that also needs a
 * Context provider. Each get() first asks the provider for a Context. It then passes the Context
 * and the module to the static proxy, which rejects a null helper with NullPointerException.
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import app.module.location.client.LocationClientHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalConfigModule_ProvideMapFactory implements Factory<LocationClientHelper> {
  public final GlobalConfigModule module;

  public final Provider<Context> contextProvider;

  public GlobalConfigModule_ProvideMapFactory(GlobalConfigModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationClientHelper get() {
    // The Context is fetched on every call; whether it is the same object each time depends on its
    // provider.
    return proxyProvideMap(module, contextProvider.get());
  }

  public static GlobalConfigModule_ProvideMapFactory create(GlobalConfigModule module,
      Provider<Context> contextProvider) {
    return new GlobalConfigModule_ProvideMapFactory(module, contextProvider);
  }

  public static LocationClientHelper proxyProvideMap(GlobalConfigModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideMap(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
