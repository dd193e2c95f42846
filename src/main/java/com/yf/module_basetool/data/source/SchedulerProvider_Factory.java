/*
 * Dagger Factory for SchedulerProvider that shares one stateless INSTANCE, while get() creates a
 * new SchedulerProvider on every call.
 */
package com.yf.module_basetool.data.source;

import dagger.internal.Factory;

public final class SchedulerProvider_Factory implements Factory<SchedulerProvider> {
  public static final SchedulerProvider_Factory INSTANCE = new SchedulerProvider_Factory();

  public static SchedulerProvider_Factory create() {
    return INSTANCE;
  }

  @Override
  public SchedulerProvider get() {
    return new SchedulerProvider();
  }
}
