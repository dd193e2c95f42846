/*
 * Gives PublicX5WebViewActivity its presenter. injectMembers takes one Action from the provider
 * and stores it in the activity's public action field, which onResume, onStop and onDestroy later
 * call.
 */
package com.yf.module_basetool.x5webview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicX5WebViewActivity_MembersInjector
    implements MembersInjector<PublicX5WebViewActivity> {
  public final Provider<ActX5WebViewContract.Action> actionProvider;

  public PublicX5WebViewActivity_MembersInjector(
      Provider<ActX5WebViewContract.Action> actionProvider) {
    this.actionProvider = actionProvider;
  }

  public static MembersInjector<PublicX5WebViewActivity> create(
      Provider<ActX5WebViewContract.Action> actionProvider) {
    return new PublicX5WebViewActivity_MembersInjector(actionProvider);
  }

  @Override
  public void injectMembers(PublicX5WebViewActivity instance) {
    // A value is fetched on every call; whether it is the same presenter depends on the provider's
    // scope.
    injectAction(instance, actionProvider.get());
  }

  public static void injectAction(
      PublicX5WebViewActivity instance, ActX5WebViewContract.Action action) {
    instance.action = action;
  }
}
