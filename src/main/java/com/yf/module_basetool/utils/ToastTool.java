/*
 * showToast shows a long toast, while the others, error included, show short ones.
 * isFastDoubleClick keeps a single timestamp for the whole app.
 */
package com.yf.module_basetool.utils;

import android.widget.Toast;

/**
 * Toasts on the application context.
 */
public class ToastTool {

    /**
     * Shared by every caller, so taps on two different buttons within 800 ms also count as a
     * double click.
     */
    public static long sLastClickTime;

    public static void showToast(String msg) {
        Toast.makeText(AppUtil.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(String msg) {
        Toast.makeText(AppUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastShort(int resId) {
        showToastShort(AppUtil.getContext().getString(resId));
    }

    public static void error(String msg) {
        showToastShort(msg);
    }

    /**
     * True when called again within 800 ms of the last call that returned false.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < 800) {
            return true;
        }
        // Updated only on a false result: calls at 1000, 1500 and 1900 ms give false, true, false,
        // because 1900 is 900 ms after 1000.
        sLastClickTime = now;
        return false;
    }
}
