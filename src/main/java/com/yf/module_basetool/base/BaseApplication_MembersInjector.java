/*
 * Fills the injection fields of a BaseApplication from six providers of
 * DispatchingAndroidInjector. There is one provider for each component type: activities, broadcast
 * receivers, framework fragments, services, content providers and support-library fragments. The
 * constructor and the static create factory only store the providers, and nothing is resolved
 * until injectMembers runs. injectMembers then takes one injector from each provider. It passes
 * five of them to the DaggerApplication_MembersInjector static setters, marks the instance as
 * injected, and writes the support fragment injector through its own
 * injectFragmentSupportInjector.
 */
package com.yf.module_basetool.base;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers, not injector instances, so each injectMembers call asks every provider again;
 * whether that yields a new or a shared injector depends on the providers passed in.
 */
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * All six provider fields are set once in the constructor and are read only by injectMembers.
   */
  public final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  public final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  public final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  public final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  public final Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentSupportInjectorProvider;

  public BaseApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentSupportInjectorProvider) {
    // Providers are stored as given with no null checks, so a null provider fails only later, when
    // injectMembers calls get() on it.
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.fragmentSupportInjectorProvider = fragmentSupportInjectorProvider;
  }

  /**
   * Takes the same six parameters in the same order as the constructor and forwards them
   * unchanged, returning the object as the MembersInjector interface type.
   */
  public static MembersInjector<BaseApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> fragmentSupportInjectorProvider) {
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
    // Each provider's get() is called once per injection, in this fixed order. injectSetInjected
    // runs after the five two-argument calls and before the support fragment field is set.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The support fragment field is read as instance.fragmentSupportInjector on BaseApplication,
    // so it is written by this class's own static setter rather than a
    // DaggerApplication_MembersInjector one.
    injectFragmentSupportInjector(instance, fragmentSupportInjectorProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance; it writes the field directly, which
   * needs the field to be visible from this package.
   */
  public static void injectFragmentSupportInjector(
      BaseApplication instance,
      DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentSupportInjector) {
    instance.fragmentSupportInjector = fragmentSupportInjector;
  }
}
