/*
 * The app's singleton root graph. It injects UserApplication, and through
 * AndroidSupportInjectionModule and ActivityBindingModule it supplies each screen's injector.
 */
package com.yf.module_app_generaluser.di;

import com.yf.module_app_generaluser.base.UserApplication;
import com.yf.module_basetool.di.module.AppModule;
import com.yf.module_basetool.di.module.GlobalConfigModule;
import com.yf.module_basetool.di.module.HttpModule;
import com.yf.module_basetool.di.module.UserRepositoryModule;
import com.yf.module_basetool.x5webview.dagger.BaseLibModule;

import javax.inject.Singleton;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The app's Dagger component: application, network and data modules, and one injector binding
 * per screen (ActivityBindingModule).
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, GlobalConfigModule.class,
        HttpModule.class, UserRepositoryModule.class, ActivityBindingModule.class, BaseLibModule.class})
public interface AppComponent extends AndroidInjector<UserApplication> {

    // Extends AndroidInjector.Builder so the application instance is seeded into the graph;
    // appModule and globalConfigModule accept configured module instances, and Dagger builds the
    // remaining modules itself.
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<UserApplication> {
        public abstract Builder appModule(AppModule module);

        public abstract Builder globalConfigModule(GlobalConfigModule module);
    }
}
