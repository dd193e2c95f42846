package com.yf.module_basetool.di.module;

import android.content.Context;

import b.e.a.a_2;
import b.e.a.j.c.d.b_2;
import b.p.d.b.c_2;
import b.p.d.b.e_2;

import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.Provides;

import g.u;
import g.v;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/**
 * 配置类
 */
@dagger.Module
public class GlobalConfigModule {

    public u mBaseUrl;

    public List<v> mInterceptors;

    public String mLogTag;

    /**
     * This initializer never survives construction: the only constructor copies the builder's
     * logLevel, which is 0 if never set. The same applies to mKeepLogFileMaxTime.
     */
    public int mLogLevel = Integer.MIN_VALUE;

    public String mLogFilePath;

    public long mKeepLogFileMaxTime = Long.MAX_VALUE;

    public e_2.a_2 mMapType;

    /**
     * 构造方法私有,外界只能通过建造者模式创建
     */
    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        // The builder's list is shared, not copied, so addInterceptor after build() still changes
        // this module's list.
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
    public u provideBaseUrl() {
        // Stays null if Builder.baseUrl was never called, and the generated factory then throws
        // when this is provided.
        return mBaseUrl;
    }

    /**
     * 提供Http请求的api链接
     */
    @Provides
    @Singleton
    public HttpApiUrl provideHttpConstUrl(){
        // A new HttpApiUrl is built per call. @Singleton makes the component call this once.
        return new HttpApiUrl(mBaseUrl);
    }

    /**
     * 提供Interceptors
     */
    @Provides
    @Singleton
    public List<v> provideInterceptors() {
        return mInterceptors;
    }

    @Provides
    @Singleton
    public c_2 provideMap(Context context){
        // Uses whatever mapType the builder set, which may be null.
        return e_2.b().a(context,mMapType);
    }

    @Provides
    @Singleton
    public a_2 provideXLogConfig() {
        // 配置XLOG打印日志
        return new a_2.a_3()
                .a(mLogLevel)
                .a(mLogTag)
                .b();
    }

    @Provides
    @Singleton
    public b.e.a.j.a_2 provideXLogFilePrinter() {
        // 配置XLOG保存日志到本地
        b.e.a.j.c.a_2.b_2 builder = new b.e.a.j.c.a_2.b_2(mLogFilePath);
        builder.a(new b_2());
        builder.a(new b.e.a.j.c.b.c_2());
        // 日志保存策略
        builder.a(new b.e.a.j.c.c.b_2(mKeepLogFileMaxTime));
        builder.a(new b_2());
        return builder.a();
    }

    /**
     * 建造者模式，用于创建外界配置初始化参数
     */
    public static final class Builder {

        public u baseUrl;

        // 可选参数
        public List<v> interceptors = new ArrayList<>();

        public String logTag;

        public int logLevel;

        public String logFilePath;

        public long keepLogFileMaxTime;

        public e_2.a_2 mapType;

        /**
         * Private, so instances come only from GlobalConfigModule.builder().
         */
        private Builder() {}

        public Builder baseUrl(u baseUrl){
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addInterceptor(v interceptor){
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

        public Builder setMapType(e_2.a_2 mapType){
            this.mapType = mapType;
            return this;
        }

        /**
         * No field is checked here. Unset values pass through as null or 0.
         */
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
