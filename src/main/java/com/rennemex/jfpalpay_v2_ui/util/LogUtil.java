/*
 * Logs formatted info lines under the same TAG as the request layer's logger, so both show up
 * under one log filter.
 */
package com.rennemex.jfpalpay_v2_ui.util;

import android.util.Log;

/**
 * Log lines of the pay flow, printf style.
 */
public final class LogUtil {

    public static void log(String format, Object... args) {
        Log.i(com.rennemex.jfpalpay_v2_ui.utils.LogUtil.TAG, String.format(format, args));
    }
}
