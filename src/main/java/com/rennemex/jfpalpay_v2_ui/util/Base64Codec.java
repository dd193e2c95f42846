/*
 * Thin wrapper over android.util.Base64 that always encodes to a single line with no line breaks.
 */
package com.rennemex.jfpalpay_v2_ui.util;

import android.util.Base64;

/**
 * Base64 for keyboard images, signatures and codes passed between screens.
 */
public final class Base64Codec {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String encode(String text) {
        // The text is turned into bytes with the platform default charset.
        return encode(text.getBytes());
    }

    public static byte[] decode(String text) {
        // DEFAULT decoding also accepts input that contains line breaks.
        return Base64.decode(text, Base64.DEFAULT);
    }
}
