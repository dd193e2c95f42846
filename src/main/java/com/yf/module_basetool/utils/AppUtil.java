/*
 * Keeps the application context in a static field once BaseApplication calls init, reads package
 * details for the running app, and handles a back press that must be repeated to leave.
 */
package com.yf.module_basetool.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

/**
 * Holds the application context (set once by BaseApplication) and answers questions about the
 * installed app.
 */
public class AppUtil {

    /**
     * Null until init runs, and getContext returns it as it is.
     */
    public static Context sContext;
    /**
     * Time of the first back press of a double press that leaves the app.
     */
    public static long sExitTime;

    public static void init(Application application) {
        // Stores the application context, which outlives any activity that might otherwise be
        // leaked.
        sContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives 0 rather than an exception.
            return 0;
        }
    }

    public static String getAppName(Context context) {
        // The label comes from the manifest application label, as text.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static AppInfo getAppInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppInfo(info.packageName, info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // The fallback keeps the package name but gives an empty version name and version code
            // 0.
            return new AppInfo(context.getPackageName(), "", 0);
        }
    }

    /**
     * Back pressed twice within two seconds finishes every activity; the first press only says so.
     * Returns true when the key was handled.
     */
    public static boolean onKeyDownExit(int keyCode, KeyEvent event, Activity activity) {
        // Only a back key going down is handled. Every other key returns false so the caller
        // handles it.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // sExitTime starts at 0, so the first press always shows the toast. A press at 10000 ms
        // records 10000, a second at 11500 ms (1500 apart) exits, and one at 13000 ms (3000 apart)
        // only shows the toast again.
        if (System.currentTimeMillis() - sExitTime > 2000) {
            ToastTool.showToastShort("再按一次退出程序");
            sExitTime = System.currentTimeMillis();
        } else {
            AppActivityManager.getInstance().finishAllActivity();
            // Also finished directly, in case this activity was never added to the manager.
            activity.finish();
        }
        // True in both branches, so the back key never reaches the default handling.
        return true;
    }

    public static class AppInfo {
        public final String packageName;
        public final String versionName;
        public final int versionCode;

        public AppInfo(String packageName, String versionName, int versionCode) {
            this.packageName = packageName;
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}
