/*
 * A Dagger module that hands the one application object given to its constructor to anything that
 * asks for a BaseApplication or a Context.
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import com.yf.module_basetool.base.BaseApplication;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application and its context to the app's component.
 */
@Module
public class AppModule {

    public final BaseApplication mApplication;

    public AppModule(BaseApplication application) {
        mApplication = application;
    }

    @Provides
    public BaseApplication provideApplication() {
        return mApplication;
    }

    @Provides
    public Context provideContext() {
        // The Context is the application itself, so it outlives every activity and suits
        // long-lived objects, but not UI work that needs an activity theme.
        return mApplication;
    }
}
