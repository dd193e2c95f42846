package util.log;

import android.util.Log;

/**
 * The web view screens' debug log (tag WebLogger).
 */
public class WebLogger {

    public static final String TAG = "WebLogger";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
