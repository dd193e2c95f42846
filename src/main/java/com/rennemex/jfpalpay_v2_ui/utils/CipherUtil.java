/*
 * Signs and encrypts with one static 16-byte key: sign returns an HMAC-SHA1 of the data, and
 * encrypt returns the random IV followed by the AES-CBC ciphertext. Both pass their bytes through
 * text(), which gives Base64 text bytes when asked and the raw bytes otherwise. The instance holds
 * no state, so calls can come in any order.
 */
package com.rennemex.jfpalpay_v2_ui.utils;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs and encrypts the transaction-flow requests with the key shared with that service:
 * HMAC-SHA1 signatures, AES/CBC bodies with the random IV in front. With base64 set the result
 * is the Base64 text of the bytes, encoded in the given charset.
 */
public final class CipherUtil {
    /**
     * Sixteen bytes, so the cipher is AES-128; the same bytes also serve as the HMAC key.
     */
    public static final byte[] KEY = {0x45, 0x5b, 0x73, 0x47, 0x2a, 0x73, 0x1a, 0x22,
            0x04, 0x00, 0x22, 0x71, 0x75, 0x07, 0x0b, 0x23};

    public byte[] sign(byte[] data, boolean base64, String charset) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(KEY, "HmacSHA1"));
        // HMAC-SHA1 output is always 20 bytes, which becomes 28 characters with base64.
        return text(mac.doFinal(data), base64, charset);
    }

    public byte[] encrypt(byte[] data, boolean base64, String charset) throws Exception {
        // A fresh random IV on every call means equal data encrypts differently each time; the
        // receiver takes the first 16 bytes as the IV.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        // PKCS5 pads up to the next 16-byte block: 20 bytes of data give 32 bytes of ciphertext,
        // and 48 with the IV.
        byte[] body = cipher.doFinal(data);
        byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return text(out, base64, charset);
    }

    private byte[] text(byte[] bytes, boolean base64, String charset) throws Exception {
        // NO_WRAP keeps the Base64 on one line; an unknown charset name throws, and the caller
        // receives that exception.
        return base64 ? Base64.encodeToString(bytes, Base64.NO_WRAP).getBytes(charset) : bytes;
    }
}
