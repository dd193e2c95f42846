/*
 * Registers an activity-scoped Dagger Android injector for PublicX5WebViewActivity, built with
 * X5WevViewModule, and declares the shared base activity and fragment subcomponents next to it.
 */
package com.yf.module_basetool.x5webview.dagger;

import com.yf.module_basetool.daggerbase.BaseActivityComponent;
import com.yf.module_basetool.daggerbase.BaseFragmentV4Component;
import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_basetool.x5webview.X5WevViewModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module(
        subcomponents = {BaseActivityComponent.class, BaseFragmentV4Component.class}
)
public abstract class BaseLibModule {

    // Only the return type and annotations matter here; Dagger generates the matching subcomponent
    // and map binding.
    @ActivityScoped
    @ContributesAndroidInjector(modules = X5WevViewModule.class)
    public abstract PublicX5WebViewActivity actPublicX5WebView();


}
