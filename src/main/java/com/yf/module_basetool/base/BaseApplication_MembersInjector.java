package com.yf.module_basetool.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import c.a.d_2;
import c.a.e_2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a BaseApplication from six providers; create and the constructor are equivalent.
 */
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  public final Provider<e_2<Activity>> activityInjectorProvider;

  public final Provider<e_2<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  public final Provider<e_2<Fragment>> fragmentInjectorProvider;

  public final Provider<e_2<Service>> serviceInjectorProvider;

  public final Provider<e_2<ContentProvider>> contentProviderInjectorProvider;

  public final Provider<e_2<android.support.v4.app.Fragment>> fragmentSupportInjectorProvider;

  public BaseApplication_MembersInjector(
      Provider<e_2<Activity>> activityInjectorProvider,
      Provider<e_2<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<e_2<Fragment>> fragmentInjectorProvider,
      Provider<e_2<Service>> serviceInjectorProvider,
      Provider<e_2<ContentProvider>> contentProviderInjectorProvider,
      Provider<e_2<android.support.v4.app.Fragment>> fragmentSupportInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.fragmentSupportInjectorProvider = fragmentSupportInjectorProvider;
  }

  /**
   * Providers are not null-checked here. A null provider only fails when injectMembers calls get()
   * on it.
   */
  public static MembersInjector<BaseApplication> create(
      Provider<e_2<Activity>> activityInjectorProvider,
      Provider<e_2<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<e_2<Fragment>> fragmentInjectorProvider,
      Provider<e_2<Service>> serviceInjectorProvider,
      Provider<e_2<ContentProvider>> contentProviderInjectorProvider,
      Provider<e_2<android.support.v4.app.Fragment>> fragmentSupportInjectorProvider) {
    return new BaseApplication_MembersInjector(
        activityInjectorProvider,
        broadcastReceiverInjectorProvider,
        fragmentInjectorProvider,
        serviceInjectorProvider,
        contentProviderInjectorProvider,
        fragmentSupportInjectorProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // Each provider's get() is called once per injection, in this fixed order. The one-argument
    // d_2.a(instance) runs after the five two-argument calls and before the support fragment field
    // is set.
    d_2.a(instance, activityInjectorProvider.get());
    d_2.b(instance, broadcastReceiverInjectorProvider.get());
    d_2.d(instance, fragmentInjectorProvider.get());
    d_2.e(instance, serviceInjectorProvider.get());
    d_2.c(instance, contentProviderInjectorProvider.get());
    d_2.a(instance);
    injectFragmentSupportInjector(instance, fragmentSupportInjectorProvider.get());
  }

  /**
   * Assigns the field directly, so fragmentSupportInjector must stay non-private in
   * BaseApplication for this to compile.
   */
  public static void injectFragmentSupportInjector(
      BaseApplication instance,
      e_2<android.support.v4.app.Fragment> fragmentSupportInjector) {
    instance.fragmentSupportInjector = fragmentSupportInjector;
  }
}
