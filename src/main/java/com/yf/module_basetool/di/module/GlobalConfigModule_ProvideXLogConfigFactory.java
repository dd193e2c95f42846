/*
 * Adapts GlobalConfigModule.provideXLogConfig to a Factory<LogConfiguration>. Each get() builds a
 * new XLog configuration from the module's tag and level via the static proxy, which throws
 * NullPointerException on a null result.
 */
package com.yf.module_basetool.di.module;

import com.elvishew.xlog.LogConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalConfigModule_ProvideXLogConfigFactory implements Factory<LogConfiguration> {
  public final GlobalConfigModule module;

  public GlobalConfigModule_ProvideXLogConfigFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public LogConfiguration get() {
    // Nothing is cached here; a @Singleton binding relies on the component to keep one instance.
    return proxyProvideXLogConfig(module);
  }

  public static GlobalConfigModule_ProvideXLogConfigFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideXLogConfigFactory(module);
  }

  public static LogConfiguration proxyProvideXLogConfig(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideXLogConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
