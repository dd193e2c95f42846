/*
 * Stand-in for the algorithms and keys inside the native library libDSSDKEncrypt, which is not
 * served (its natives are taken by ShadowDSSDKNativeSupport); the pay server stand-in uses the
 * same class. One master key per environment flag (0..2). A body is AES/CBC under a random
 * session key, IV in front; the session key travels wrapped (AES) under the master key;
 * signatures are HMAC-SHA1 under the master key; an "encrypted SHA-1" is the body's SHA-1
 * encrypted (AES/ECB) under the master key.
 */
package standin.payserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PayCrypto {
    static final SecureRandom RANDOM = new SecureRandom();

    /** The master key of an environment: the first 16 bytes of the SHA-256 of its name. */
    static byte[] masterKey(int environment) throws GeneralSecurityException {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(("DSSDKEncrypt environment " + environment).getBytes(StandardCharsets.UTF_8));
        return Arrays.copyOf(hash, 16);
    }

    public static byte[] newKey() {
        byte[] key = new byte[16];
        RANDOM.nextBytes(key);
        return key;
    }

    public static byte[] wrapKey(int environment, byte[] key) throws GeneralSecurityException {
        return ecb(Cipher.ENCRYPT_MODE, masterKey(environment), key);
    }

    public static byte[] unwrapKey(int environment, byte[] wrapped) throws GeneralSecurityException {
        return ecb(Cipher.DECRYPT_MODE, masterKey(environment), wrapped);
    }

    public static byte[] encrypt(byte[] key, byte[] plain) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain);
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return out;
    }

    public static byte[] decrypt(byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
        return cipher.doFinal(data, 16, data.length - 16);
    }

    public static byte[] sign(int environment, byte[] data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(masterKey(environment), "HmacSHA1"));
        return mac.doFinal(data);
    }

    public static byte[] encryptDigest(int environment, byte[] data) throws GeneralSecurityException {
        return ecb(Cipher.ENCRYPT_MODE, masterKey(environment), MessageDigest.getInstance("SHA-1").digest(data));
    }

    static byte[] ecb(int mode, byte[] key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }
}
