/*
 * Hands out ActX5WebViewPresenter wherever ActX5WebViewContract.Action is requested, under the
 * ActivityScoped scope.
 */
package com.yf.module_basetool.x5webview;

import com.yf.module_basetool.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public interface X5WevViewModule {
    @ActivityScoped
    @Binds
    ActX5WebViewContract.Action actX5WebView(ActX5WebViewPresenter presenter);
}
