/*
 * Exposes AppModule.provideApplication as a Factory<BaseApplication>. get() goes through the
 * static proxy, which calls the module method each time and rejects a null result.
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.yf.module_basetool.base.BaseApplication;

public final class AppModule_ProvideApplicationFactory implements Factory<BaseApplication> {
  public final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    return proxyProvideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static BaseApplication proxyProvideApplication(AppModule instance) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message if the
    // module returns null.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
