/*
 * Holds settings fixed at startup through a builder and hands them to the Dagger graph: the base
 * URL, OkHttp interceptors, XLog tag, level, file path and retention time, and the map type.
 * Callers chain Builder setters and call build(). The private constructor then copies every
 * builder field into the module, and its @Provides methods return or wrap those values. Each
 * provider is @Singleton, so a scoped component creates each value once.
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import app.module.location.client.LocationClientFactory;
import app.module.location.client.LocationClientHelper;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/**
 * 配置类
 */
@dagger.Module
public class GlobalConfigModule {

    public HttpUrl mBaseUrl;

    public List<Interceptor> mInterceptors;

    public String mLogTag;

    /**
     * These initial values never survive, because the constructor always overwrites them with the
     * builder's fields. Those fields are 0 when their setters were not called.
     */
    public int mLogLevel = Integer.MIN_VALUE;

    public String mLogFilePath;

    public long mKeepLogFileMaxTime = Long.MAX_VALUE;

    public LocationClientFactory.MapType mMapType;

    /**
     * 构造方法私有,外界只能通过建造者模式创建
     */
    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        // The list is shared, not copied, so interceptors added to the builder after build() also
        // appear in the module.
        this.mInterceptors = builder.interceptors;
        this.mLogLevel = builder.logLevel;
        this.mLogTag = builder.logTag;
        this.mLogFilePath = builder.logFilePath;
        this.mKeepLogFileMaxTime = builder.keepLogFileMaxTime;
        this.mMapType = builder.mapType;
    }

    /**
     * 提供baseUrl
     */
    @Provides
    @Singleton
    public HttpUrl provideBaseUrl() {
        // Must be set on the builder. A null here makes the factory's checkNotNull throw when
        // HttpUrl is first requested.
        return mBaseUrl;
    }

    /**
     * 提供Http请求的api链接
     */
    @Provides
    @Singleton
    public HttpApiUrl provideHttpConstUrl(){
        // Wraps mBaseUrl in its own HttpApiUrl, separate from the HttpUrl binding above.
        return new HttpApiUrl(mBaseUrl);
    }

    /**
     * 提供Interceptors
     */
    @Provides
    @Singleton
    public List<Interceptor> provideInterceptors() {
        return mInterceptors;
    }

    @Provides
    @Singleton
    public LocationClientHelper provideMap(Context context){
        // Passes the builder's map type, which is null if setMapType was never called, together
        // with the injected Context to LocationClientFactory.
        return LocationClientFactory.getInstance().create(context,mMapType);
    }

    @Provides
    @Singleton
    public LogConfiguration provideXLogConfig() {
        // 配置XLOG打印日志
        return new LogConfiguration.Builder()
                .logLevel(mLogLevel)
                .tag(mLogTag)
                .build();
    }

    @Provides
    @Singleton
    public Printer provideXLogFilePrinter() {
        // 配置XLOG保存日志到本地
        FilePrinter.Builder builder = new FilePrinter.Builder(mLogFilePath);
        builder.fileNameGenerator(new DateFileNameGenerator());
        builder.backupStrategy(new NeverBackupStrategy());
        // 日志保存策略
        builder.cleanStrategy(new FileLastModifiedCleanStrategy(mKeepLogFileMaxTime));
        builder.fileNameGenerator(new DateFileNameGenerator());
        return builder.build();
    }

    /**
     * 建造者模式，用于创建外界配置初始化参数
     */
    public static final class Builder {

        /**
         * Has no default, and the HttpUrl binding rejects null, so this must be set before the
         * graph asks for it.
         */
        public HttpUrl baseUrl;

        // 可选参数
        public List<Interceptor> interceptors = new ArrayList<>();

        public String logTag;

        public int logLevel;

        public String logFilePath;

        public long keepLogFileMaxTime;

        public LocationClientFactory.MapType mapType;

        private Builder() {}

        public Builder baseUrl(HttpUrl baseUrl){
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor){
            // Adds interceptors in call order and keeps duplicates.
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder setTag(String logTag){
            this.logTag = logTag;
            return this;
        }

        public Builder setLogLevel(int logLevel){
            this.logLevel = logLevel;
            return this;
        }

        public Builder setLogFilePath(String logFilePath){
            this.logFilePath = logFilePath;
            return this;
        }

        public Builder setKeepLogFileMaxTime(long keepLogFileMaxTime){
            this.keepLogFileMaxTime = keepLogFileMaxTime;
            return this;
        }

        public Builder setMapType(LocationClientFactory.MapType mapType){
            this.mapType = mapType;
            return this;
        }

        public GlobalConfigModule build(){
            return new GlobalConfigModule(this);
        }
    }

    /**
     * 用于创建构建参数的builder
     */
    public static Builder builder(){
        return new Builder();
    }
}
