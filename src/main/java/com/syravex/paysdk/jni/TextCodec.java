/*
 * Converts wire bytes to and from Base64 text; NO_WRAP means the encoded text never contains line
 * breaks.
 */
package com.syravex.paysdk.jni;

import android.util.Base64;

/**
 * Text form of the bytes that go over the wire (keys, bodies, signatures): Base64 on one line.
 */
public final class TextCodec {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
