/*
 * Formats a Date with the given pattern under Locale.CHINA, using a new formatter per call.
 */
package com.yf.module_basetool.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
