package com.yf.module_basetool.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Checks and formats of the values that screens show.
 */
public class DataTool {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * A server time (yyyyMMddHHmmss) in the given pattern; text that is no such time comes back
     * as it is.
     */
    public static String dateFormat(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault())
                    .format(new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(time));
        } catch (Exception e) {
            return time;
        }
    }
}
