/*
 * filter builds the text the edit would produce and returns null to accept it or "" to drop the
 * typed characters. The field therefore only ever holds an empty text or a number that passes both
 * the pattern and the range.
 */
package com.yf.module_basetool.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * Keeps a field's text a number of the given type (1: an amount, digits with one decimal point)
 * within setMaxNum's range and decimals; an edit that would leave anything else is refused.
 */
public class EditTextFilter implements InputFilter {

    public static final int TYPE_AMOUNT = 1;

    public final int mType;
    public double mMin = 0;
    public double mMax = Double.MAX_VALUE;
    public int mDecimals = 2;

    public EditTextFilter(int type) {
        mType = type;
    }

    public void setMaxNum(double min, double max, int decimals) {
        mMin = min;
        mMax = max;
        mDecimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (mType != TYPE_AMOUNT) return null;
        // Joins the text before the replaced range, the new characters and the text after it:
        // "12.3" with "4" typed at the end gives "12.34".
        String text = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (text.isEmpty()) return null;
        // With 2 decimals, "12.345" and ".5" fail while "12." passes. The whole resulting text is
        // checked, so the range also applies to each keystroke's result.
        if (!text.matches("\\d+(\\.\\d{0," + mDecimals + "})?")) return "";
        double value = new BigDecimal(text).doubleValue();
        return value < mMin || value > mMax ? "" : null;
    }
}
