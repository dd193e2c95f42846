/*
 * The application that runs and tests use on the JVM (Robolectric is the Android host there): the
 * app's own UserApplication, with the route registration that the arouter-register Gradle plugin
 * does on a device build. ARouter keeps its context in a static field from its first init; a JVM
 * run that creates the application again points it at the new one.
 */
package standin;

import com.yf.module_app_generaluser.base.UserApplication;

public class StandInApplication extends UserApplication {

    @Override
    public void onCreate() {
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
