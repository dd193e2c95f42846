/*
 * Supplies the networking objects for dependency injection: OkHttpClient and Retrofit builders, a
 * client configured with timeouts, interceptors and retry, a Retrofit bound to that client and an
 * injected HttpUrl, and the HttpApi it creates. Each @Singleton provider is built once per
 * component, in dependency order from the builders up to HttpApi.
 */
package com.yf.module_basetool.di.module;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * http请求依赖模块类
 * <p>
 * 提供Retrofit构造器依赖
 * 提供OkHttpClient构造器依赖
 * 提供Retrofit构造器依赖
 * 提供Api服务构造器依赖
 * 所有被provide前缀生命的方法都是提供对象的方法
 */
@Module
public class HttpModule {

    /**
     * 链接超时时间
     */
    public static final int TIME_OUT_CONNECT = 30;
    /**
     * 读取超时
     */
    public static final int TIME_OUT_READ = 15;
    /**
     * 写入超时
     */
    public static final int TIME_OUT_WRITE = 15;


    @Singleton
    @Provides
    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    public OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, List<Interceptor> interceptors) {
        // The injected singleton builder is configured in place before build().
        builder.connectTimeout(TIME_OUT_CONNECT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_WRITE, TimeUnit.SECONDS);
        // A null or empty list skips this step; otherwise the interceptors run in list order on
        // every call.
        if (interceptors != null && interceptors.size() > 0) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client, HttpUrl url) {
        // Gson handles request and response bodies, and the RxJava2 adapter lets HttpApi methods
        // return Rx types; build() throws unless the base URL path ends in '/'.
        return builder
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(url)
                .build();
    }

    @Singleton
    @Provides
    public HttpApi provideHttpApi(Retrofit retrofit) {
        // Retrofit returns a proxy that turns each HttpApi method call into an HTTP request.
        return retrofit.create(HttpApi.class);
    }
}
