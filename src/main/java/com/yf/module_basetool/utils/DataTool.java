/*
 * Every numeric helper first turns its text into a BigDecimal through decimal, so null, empty,
 * blank and the text null all count as zero, and thousands commas are dropped. Rounding is HALF_UP
 * except in the whole-yuan form, which truncates. dateFormat matches the input by length against
 * DATE_INPUTS and parses strictly. The masking helpers return short or empty input unchanged.
 */
package com.yf.module_basetool.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's values for display. Amounts come from the server in fen (cents) and are
 * shown in yuan; rates come as fractions and are shown as percentages.
 */
public class DataTool {

    /**
     * Each pattern has a distinct length (14, 19, 8 and 10), so at most one is tried for a given
     * text.
     */
    public static final String[] DATE_INPUTS = {"yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss", "yyyyMMdd", "yyyy-MM-dd"};

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0 || "null".contentEquals(text);
    }

    public static BigDecimal decimal(String value) {
        if (isEmpty(value) || value.trim().isEmpty()) return BigDecimal.ZERO;
        // Text that is still not a number after trimming and removing commas throws
        // NumberFormatException. "1,234.5" gives 1234.5.
        return new BigDecimal(value.trim().replace(",", ""));
    }

    /**
     * Fen to yuan with two decimals: "12345" gives "123.45"; empty gives "0.00".
     */
    public static String currencyFormat(String fen) {
        // HALF_UP at the second decimal: "12345.6" gives "123.46" and "-150" gives "-1.50".
        return decimal(fen).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Fen to whole yuan: "12345" gives "123".
     */
    public static String currencyFormatInt(String fen) {
        // DOWN truncates toward zero: "12399" gives "123" and "-150" gives "-1".
        return decimal(fen).divide(BigDecimal.valueOf(100), 0, RoundingMode.DOWN).toPlainString();
    }

    /**
     * Yuan as typed to fen: "123.45" gives "12345".
     */
    public static String currencyDeFormat(String yuan) {
        // Sub-fen input rounds HALF_UP: "0.005" gives "1" and "0.004" gives "0".
        return decimal(yuan).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * -1, 0 or 1 as a is less than, equal to or greater than b; empty counts as 0.
     */
    public static int compareNumber(String a, String b) {
        // compareTo ignores scale, so "1.0" and "1" compare as 0.
        return decimal(a).compareTo(decimal(b));
    }

    /**
     * A fraction as a percentage with the given decimals and suffix: ("0.0055", 2, "%") gives "0.55%".
     */
    public static String rateXpoint(String rate, int scale, String suffix) {
        return decimal(rate).multiply(BigDecimal.valueOf(100)).setScale(scale, RoundingMode.HALF_UP).toPlainString() + suffix;
    }

    /**
     * A fraction times 100 without trailing zeros: "0.006" gives "0.6".
     */
    public static String rateX100(String rate) {
        BigDecimal value = decimal(rate).multiply(BigDecimal.valueOf(100)).stripTrailingZeros();
        // stripTrailingZeros can leave a zero with a scale or turn 100 into 1E+2. The signum test
        // prints zero as "0", and toPlainString prints "1" as "100", not "1E+2".
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    /**
     * The server's time text (yyyyMMddHHmmss, yyyy-MM-dd HH:mm:ss, yyyyMMdd or yyyy-MM-dd) in the
     * given pattern; text in none of those comes back as it is.
     */
    public static String dateFormat(String time, String pattern) {
        if (isEmpty(time)) return "";
        for (String input : DATE_INPUTS) {
            // Skips patterns whose length differs from the text, so a 10-character text is tried
            // only as yyyy-MM-dd.
            if (input.replace("'", "").length() != time.length()) continue;
            try {
                SimpleDateFormat parser = new SimpleDateFormat(input, Locale.CHINA);
                // Strict parsing rejects out-of-range fields such as month 13, so that text falls
                // through and is returned unchanged.
                parser.setLenient(false);
                Date date = parser.parse(time);
                // Formatters are made per call, so no SimpleDateFormat is shared between threads.
                // A bad output pattern throws IllegalArgumentException, which is not caught here.
                return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
            } catch (ParseException e) {
                // the next input pattern
            }
        }
        return time;
    }

    /**
     * A card number with all but its first and last four digits hidden: "6222 **** **** 1234".
     */
    public static String formatCardUser(String card) {
        // Text of 7 characters or fewer comes back as it is, and null comes back as "".
        if (isEmpty(card) || card.length() < 8) return card == null ? "" : card;
        return card.substring(0, 4) + " **** **** " + card.substring(card.length() - 4);
    }

    /**
     * An ID card number with all but its first and last four characters hidden.
     */
    public static String formatIDCardNo(String idCard) {
        if (isEmpty(idCard) || idCard.length() < 8) return idCard == null ? "" : idCard;
        StringBuilder masked = new StringBuilder(idCard.substring(0, 4));
        // One star per hidden character, so an 18-character number gets 10 stars.
        for (int i = 4; i < idCard.length() - 4; i++) masked.append('*');
        return masked.append(idCard.substring(idCard.length() - 4)).toString();
    }

    /**
     * A mobile number with its middle four digits hidden: "138****5678".
     */
    public static String hideMobilePhone4(String mobile) {
        // Only an 11-character value is masked; anything else, null included, comes back
        // unchanged.
        if (isEmpty(mobile) || mobile.length() != 11) return mobile;
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /**
     * The label of a transaction's pay type: 1 card, 2 NFC, 4 QR code; null for other codes.
     */
    public static String getTransactionPayType(String txnType) {
        if ("1".equals(txnType)) return "刷卡收款";
        if ("2".equals(txnType)) return "NFC收款";
        if ("4".equals(txnType)) return "扫码收款";
        return null;
    }
}
