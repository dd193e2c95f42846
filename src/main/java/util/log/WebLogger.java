package util.log;

import android.util.Log;

/**
 * Debug log of the web pages and their callers.
 */
public class WebLogger {

    public static final String TAG = "WebLogger";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg, Object... args) {
        Log.d(TAG, args.length == 0 ? msg : String.format(msg, args));
    }
}
