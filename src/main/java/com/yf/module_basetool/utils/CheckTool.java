/*
 * Validates user-typed passwords and 18-character resident IDs with regular expressions, adding a
 * weighted checksum for the ID.
 */
package com.yf.module_basetool.utils;

import java.util.regex.Pattern;

/**
 * Checks of what the user types.
 */
public class CheckTool {

    /**
     * 6 to 20 letters and digits.
     */
    public static boolean isPassword(String password) {
        // Only ASCII letters and digits are allowed, so spaces, underscores or other characters
        // reject the password.
        return password != null && Pattern.matches("^[A-Za-z0-9]{6,20}$", password);
    }

    /**
     * An 18-character resident ID: 17 digits and a check character that matches them.
     */
    public static boolean isIDCard(String id) {
        if (id == null || !Pattern.matches("^\\d{17}[\\dXx]$", id)) return false;
        // One weight for each of the first 17 digits, in order.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        // The sum modulo 11 picks the expected check character, so a sum of 46 gives remainder 2
        // and expects 'X'. A lowercase x is accepted through toUpperCase.
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
