/*
 * Stateless helpers that read screen metrics and resources and wrap single platform calls on
 * views, observers and settings.
 */
package com.rennemex.jfpalpay_v2_ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Screen sizes, unit conversion and small view helpers of the SDK screens.
 */
public final class ViewUtils {

    /** {width, height, status bar height} of the screen in pixels. */
    public static int[] getScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found, and the height is then 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBar = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        return new int[]{metrics.widthPixels, metrics.heightPixels, statusBar};
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating so the result rounds to nearest: 10 dp at density 2.75 is
        // 27.5 + 0.5, which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /** The y of the view on the screen. */
    public static int getLocationY(View view) {
        int[] location = new int[2];
        // Index 0 receives x and index 1 receives y, both in screen coordinates, so the status bar
        // is included.
        view.getLocationOnScreen(location);
        return location[1];
    }

    public static int getDrawableId(Context context, String name) {
        // Returns 0 when the app package has no drawable with that name.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static void openBluetoothSettings(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in has to be an activity.
        context.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
    }

    public static void removeOnGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
