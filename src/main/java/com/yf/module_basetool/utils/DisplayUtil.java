/*
 * Converts dp to pixels by the screen density, adding 0.5 before the cast to round: 10 dp at
 * density 2.75 gives 27.5 + 0.5, so 28.
 */
package com.yf.module_basetool.utils;

import android.content.Context;

public class DisplayUtil {

    public static final DisplayUtil INSTANCE = new DisplayUtil();

    public static DisplayUtil getInstance() {
        return INSTANCE;
    }

    public int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
