/*
 * The application that runs and tests use on the JVM (Robolectric is the Android host there): the
 * app's own UserApplication, with the route registration that the arouter-register Gradle plugin
 * does on a device build. ARouter keeps its context in a static field from its first init; a JVM
 * run that creates the application again points it at the new one. The backend stand-in
 * (standin.backend.Backend) and the pay server stand-in are started here, once per JVM, and the
 * settings base_url and the pay URLs point at them.
 */
package standin;

import com.yf.module_app_generaluser.base.UserApplication;
import com.yf.module_basetool.utils.SPTool;

import standin.backend.Backend;
import standin.payserver.PayServer;

public class StandInApplication extends UserApplication {

    @Override
    public void onCreate() {
        SPTool.put(this, SP_BASE_URL, Backend.get().baseUrl());
        ArouterRegister.register(getClass().getClassLoader());
        SPTool.put(this, SP_PAY_URL, PayServer.get().url());
        SPTool.put(this, SP_PAY_UPLOAD_URL, PayServer.get().url());
        super.onCreate();
        try {
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
