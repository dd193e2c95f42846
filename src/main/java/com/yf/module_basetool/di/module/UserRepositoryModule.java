/*
 * Supplies the local and remote data sources for injection, each built once per singleton
 * component; the local source needs only a Context, while the remote source also takes an HttpApi,
 * such as the one HttpModule provides.
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import com.yf.module_basetool.data.source.local.LocalDataSource;
import com.yf.module_basetool.data.source.remote.RemoteDataSource;
import com.yf.module_basetool.http.request.HttpApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * 注入数据提供对象的module类
 */
@Module
public class UserRepositoryModule {


    @Singleton
    @Provides
    public LocalDataSource provideUserLocalDataSource(
            Context context) {
        return new LocalDataSource(context);
    }

    @Singleton
    @Provides
    public RemoteDataSource provideUserRemoteDataSource(
            Context context, HttpApi api) {
        return new RemoteDataSource(context, api);
    }
}
