/*
 * Formatted debug and error lines under TAG, the tag the pay-flow info logger also uses.
 */
package com.rennemex.jfpalpay_v2_ui.utils;

import android.util.Log;

/**
 * Log lines of the request layer, printf style.
 */
public final class LogUtil {
    public static final String TAG = "RenneMexPay";

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
