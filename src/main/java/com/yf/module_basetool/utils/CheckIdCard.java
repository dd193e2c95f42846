/*
 * Validates a bank card number by its length and its Luhn check digit.
 */
package com.yf.module_basetool.utils;

/**
 * Checks of card numbers.
 */
public class CheckIdCard {

    /**
     * A bank card number: 15 to 19 digits that pass the Luhn check.
     */
    public static boolean isBankAccount(String card) {
        if (card == null || !card.matches("^\\d{15,19}$")) return false;
        int sum = 0;
        // Counts n from the rightmost digit and doubles every second one. For 4111111111111111 the
        // eight undoubled ones add 8, the seven doubled ones add 14 and the doubled 4 adds 8,
        // giving 30, which passes.
        for (int i = card.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = card.charAt(i) - '0';
            // Subtracting 9 adds the two digits of a doubled value, so 7 becomes 14 and then 5.
            if (n % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
