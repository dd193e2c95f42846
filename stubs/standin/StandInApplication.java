/*
 * The application that runs and tests use on the JVM (Robolectric is the Android host there): the
 * app's own UserApplication, with the route registration that the arouter-register Gradle plugin
 * does on a device build, and the backend stand-in (standin.backend.Backend, started once per JVM)
 * that the preference base_url points the app's component at. ARouter keeps its context in a static field from its first init; a JVM
 * run that creates the application again points it at the new one.
 */
package standin;

import com.yf.module_app_generaluser.base.UserApplication;
import com.yf.module_basetool.utils.SPTool;

import standin.backend.Backend;

public class StandInApplication extends UserApplication {

    @Override
    public void onCreate() {
        SPTool.put(this, SP_BASE_URL, Backend.get().baseUrl());
        ArouterRegister.register(getClass().getClassLoader());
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
