/*
 * Starts the settings screen with FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity context, such
 * as the application context, start it.
 */
package com.yf.module_basetool.utils.gps;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class RxLocationTool {

    /**
     * Opens the system's location settings.
     */
    public static void openGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
