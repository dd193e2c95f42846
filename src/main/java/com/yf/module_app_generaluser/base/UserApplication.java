package com.yf.module_app_generaluser.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.di.DaggerAppComponent;
import com.yf.module_basetool.base.BaseApplication;
import com.yf.module_basetool.di.module.AppModule;
import com.yf.module_basetool.di.module.GlobalConfigModule;
import com.yf.module_basetool.utils.SPTool;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import okhttp3.HttpUrl;

public class UserApplication extends BaseApplication {

    /**
     * The preference that names the backend; without it the resource base_url does.
     */
    public static final String SP_BASE_URL = "base_url";

    @Override
    public void onCreate() {
        ARouter.init(this);
        super.onCreate();
    }

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        String baseUrl = SPTool.getString(this, SP_BASE_URL, getString(R.string.base_url));
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .globalConfigModule(GlobalConfigModule.builder().baseUrl(HttpUrl.parse(baseUrl)).build())
                .create(this);
    }
}
