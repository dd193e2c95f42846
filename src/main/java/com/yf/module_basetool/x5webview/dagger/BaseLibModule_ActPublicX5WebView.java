/*
 * Wires PublicX5WebViewActivity into Dagger Android injection. A subcomponent using
 * X5WevViewModule builds the activity's injector, and its builder is bound into the activity-keyed
 * factory map so injection can find it by the activity class.
 */
package com.yf.module_basetool.x5webview.dagger;

import android.app.Activity;

import dagger.android.AndroidInjector;

import com.yf.module_basetool.scope.ActivityScoped;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_basetool.x5webview.X5WevViewModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BaseLibModule_ActPublicX5WebView.PublicX5WebViewActivitySubcomponent.class)
public abstract class BaseLibModule_ActPublicX5WebView {

    @Subcomponent(modules = X5WevViewModule.class)
    @ActivityScoped
    public interface PublicX5WebViewActivitySubcomponent
        extends AndroidInjector<PublicX5WebViewActivity> {
        /**
         * The inherited create call seeds the activity instance and then builds the subcomponent.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PublicX5WebViewActivity> {}
    }

    /**
     * The key must match the activity class exactly, or the lookup for that activity finds no
     * factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(PublicX5WebViewActivity.class)
    public abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PublicX5WebViewActivitySubcomponent.Builder builder);
}
