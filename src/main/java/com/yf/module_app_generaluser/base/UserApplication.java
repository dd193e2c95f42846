/*
 * Application class for the module. It starts routing, then the base application, then configures
 * the card-payment SDK. It also supplies the backend URL used by the dependency graph. Each URL is
 * read from shared preferences first and falls back to a string resource, so a stored value
 * replaces the built-in server.
 */
package com.yf.module_app_generaluser.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.RennemexEnvironment;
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
    /**
     * The preferences that name the pay server (the card-payment SDK's pay and upload URLs);
     * without them the resources pay_url and pay_upload_url do.
     */
    public static final String SP_PAY_URL = "pay_url";
    public static final String SP_PAY_UPLOAD_URL = "pay_upload_url";

    @Override
    public void onCreate() {
        // ARouter is initialised before the base class's onCreate runs.
        ARouter.init(this);
        super.onCreate();
        RennemexEnvironment environment = new RennemexEnvironment();
        // The pay and upload URLs are set on the environment before init receives it.
        environment.setPayURL(SPTool.getString(this, SP_PAY_URL, getString(R.string.pay_url)));
        environment.setUploadURL(SPTool.getString(this, SP_PAY_UPLOAD_URL, getString(R.string.pay_upload_url)));
        RenneMexPay.getInstance().init(this, environment);
    }

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The Dagger application calls this to build the injector. HttpUrl.parse returns null for
        // a string that is not a valid HTTP or HTTPS URL, so a malformed stored base_url reaches
        // the config module as null.
        String baseUrl = SPTool.getString(this, SP_BASE_URL, getString(R.string.base_url));
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .globalConfigModule(GlobalConfigModule.builder().baseUrl(HttpUrl.parse(baseUrl)).build())
                .create(this);
    }
}
