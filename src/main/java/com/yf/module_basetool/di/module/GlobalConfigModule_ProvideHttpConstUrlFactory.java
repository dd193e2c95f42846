/*
 * Adapts GlobalConfigModule.provideHttpConstUrl to a Factory<HttpApiUrl>. Every get() runs the
 * module method again, and that method constructs a new HttpApiUrl from the module's base URL.
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.yf.module_basetool.http.request.HttpApiUrl;

public final class GlobalConfigModule_ProvideHttpConstUrlFactory implements Factory<HttpApiUrl> {
  public final GlobalConfigModule module;

  public GlobalConfigModule_ProvideHttpConstUrlFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public HttpApiUrl get() {
    return proxyProvideHttpConstUrl(module);
  }

  public static GlobalConfigModule_ProvideHttpConstUrlFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideHttpConstUrlFactory(module);
  }

  public static HttpApiUrl proxyProvideHttpConstUrl(GlobalConfigModule instance) {
    // A null result is rejected with NullPointerException; the module method itself returns a
    // newly created object.
    return Preconditions.checkNotNull(instance.provideHttpConstUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
