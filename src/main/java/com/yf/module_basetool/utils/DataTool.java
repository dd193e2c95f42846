package com.yf.module_basetool.utils;

/**
 * Checks and formats of the values that screens show.
 */
public class DataTool {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
