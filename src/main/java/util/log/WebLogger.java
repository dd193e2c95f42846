/*
 * Writes debug lines under one fixed tag. The varargs form formats the message first; the
 * single-argument form logs it unchanged.
 */
package util.log;

import android.util.Log;

/**
 * The app's debug log (tag WebLogger); the arguments fill the message's %s places.
 */
public class WebLogger {

    public static final String TAG = "WebLogger";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String message, Object... args) {
        Log.d(TAG, String.format(message, args));
    }
}
