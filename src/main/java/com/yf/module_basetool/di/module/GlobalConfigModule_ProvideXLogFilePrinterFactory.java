/*
 * Adapts GlobalConfigModule.provideXLogFilePrinter to a Factory<Printer>. Each get() builds a new
 * file printer from the module's log path and retention time, and the static proxy rejects a null
 * printer with NullPointerException.
 */
package com.yf.module_basetool.di.module;

import com.elvishew.xlog.printer.Printer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalConfigModule_ProvideXLogFilePrinterFactory implements Factory<Printer> {
  public final GlobalConfigModule module;

  public GlobalConfigModule_ProvideXLogFilePrinterFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public Printer get() {
    // Repeated calls create separate printers on the same path unless the component caches the
    // binding.
    return proxyProvideXLogFilePrinter(module);
  }

  public static GlobalConfigModule_ProvideXLogFilePrinterFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideXLogFilePrinterFactory(module);
  }

  public static Printer proxyProvideXLogFilePrinter(GlobalConfigModule instance) {
    return Preconditions.checkNotNull(instance.provideXLogFilePrinter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
