/*
 * Bridges Java callers to native routines in the DSSDKEncrypt library for key creation, body
 * encryption and decryption, and SHA-1 based signing. Most operations turn strings into UTF-8
 * bytes, pass them to a native method and wrap the returned bytes as text through this class's
 * Base64 encode, TextCodec.encode, or both. Decryption removes these layers in reverse order. The
 * instance is created lazily by getInstance, and the error listener sits in a static field shared
 * by all instances.
 */
package com.syravex.paysdk.jni;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Native加密解密类
 */
public final class DSSDKNativeSupport implements IDSSDKJNI {

    static {
        // Runs once at class initialization; if the library is absent, an UnsatisfiedLinkError is
        // thrown and the native methods cannot run.
        System.loadLibrary("DSSDKEncrypt");
    }

    /**
     * Holds 65 characters. Index 64 is '=' and is used by encode only as padding.
     */
    public static char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();//Base64字符表
    /**
     * Maps a character code to its 6-bit value, with -1 for every other character, '=' included.
     */
    public static byte[] codes = new byte[256]; //Base64反查表
    static{
        /** 初始化Base64反查表*/
        for (int i = 0; i < 256; i++) codes[i] = -1;
        for (int i = 'A'; i <= 'Z'; i++) codes[i] = (byte)(i-'A');
        for (int i = 'a'; i <= 'z'; i++) codes[i] = (byte)(26+i-'a');
        for (int i = '0'; i <= '9'; i++) codes[i] = (byte)(52+i-'0');
        codes['+'] = 62;
        codes['/'] = 63;
    }

    /**
     * 编码字符
     * @param data 输入
     * @return 输出
     */
    public static char[] encode(byte[] data) {
        // Each started 3-byte group yields 4 chars: 4 bytes give (4+2)/3 = 2 groups and 8 chars.
        char[] out = new char[((data.length + 2) / 3)*4];
        for(int i=0,index=0; i<data.length; i+=3, index+=4 ) {
            // trip marks that a second byte exists and quad a third; missing bytes become '='
            // through index 64.
            boolean quad = false;
            boolean trip = false;
            int val = (0xFF & (int) data[i]);
            val <<= 8;
            if((i+1) < data.length) {
                val |= (0xFF & (int)data[i+1]);
                trip = true;
            }
            val <<= 8;
            if((i+2) < data.length) {
                val |= (0xFF & (int)data[i+2]);
                quad = true;
            }
            // Example: the single byte 0x4D gives val 0x4D0000, so the last two chars are '=';
            // then 0x4D0 & 0x3F = 16 is 'Q' and 0x4D0000 >> 18 = 19 is 'T', producing "TQ==".
            out[index+3] = alphabet[(quad?(val & 0x3F):64)];
            val >>= 6;
            out[index+2] = alphabet[(trip?(val & 0x3F):64)];
            val >>= 6;
            out[index+1] = alphabet[val & 0x3F];
            val >>= 6;
            out[index] = alphabet[val & 0x3F];
        }
        return out;
    }




    public static DSSDKNativeSupport _instance;
    public static ErrorListener listener;
    public final String CHARSET = "utf-8";

    public static IDSSDKJNI getInstance() {
        if (_instance == null) {
            _instance = new DSSDKNativeSupport();
        }
        return _instance;
    }

    @Override
    public void setEnvironmentFlag(int _flag) {
        initEnvironment(_flag);
    }

    /**
     * 设置错误信息监听
     * @param _listener
     */
    @Override
    public void addCallListener(ErrorListener _listener) {
        listener = _listener;
    }

    /**
     * 获取加密秘钥
     */
    @Override
    public String getKey() {

        // Native key bytes are Base64-encoded, then that text's bytes go through TextCodec.encode.
        String keyText = new String(encode(getEncryptKey()));
        return TextCodec.encode(keyText.getBytes());
    }

    /**
     * 返回错误信息
     */
    public void onException(String msg) {
        // Without a registered listener the message is dropped.
        if (listener != null)
            listener.onError(msg);
    }

    /**
     * 1.秘钥加密内容
     */
    @Override
    public String getEncryptContent(String _content) {
        // Null or empty input returns "" without reaching native code.
        if (_content != null && _content.length() > 0) {
            try {
                byte[] content = _content.getBytes(CHARSET);
                byte[] bytes = encryptBody(content);
                return TextCodec.encode(bytes);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 2.解密内容
     */
    @Override
    public String getDecryptContent(String _content, String _key) {
        try {
            // BASE64解码
            byte[] textBytes = TextCodec.decode(_content);
            String codeStr =new String(textBytes, CHARSET);
            char[] chars = codeStr.toCharArray();
            byte[] cipherBytes = decode(chars);

            // 秘钥解码
            byte[] bytes = decryptBody(cipherBytes, TextCodec.decode(_key));
            return new String(bytes);
        } catch (Exception e) {
        }

        return "";
    }

    /**
     * 4.生成签名
     */
    @Override
    public String getSignStr(String str) {
        try {
            byte[] strBytes = str.getBytes(CHARSET);
            byte[] bytes = getSHA1SignStr(strBytes);// 生成sha1字符
            // Same layering as getKey: native SHA-1 bytes become Base64 text, then pass through
            // TextCodec.
            String signStr = new String(encode(bytes)); // BASE64加密
            return  TextCodec.encode(signStr.getBytes(CHARSET));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 5.签名加密
     */
    @Override
    public String getSignEncryptContentStr(String str) {
        try {
            byte[] strBytes = str.getBytes(CHARSET);
            byte[] bytes = getEncryptSHA1ContentStr(strBytes);// 生成sha1加密后字符
            // Unlike getSignStr, the Base64 text is returned without TextCodec; the byte round
            // trip leaves its ASCII characters unchanged.
            String signStr = new String(encode(bytes)); // BASE64加密
            byte[] bs = signStr.getBytes(CHARSET);
            return new String(bs);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    // 1.初始化
    public native void initEnvironment(int _flag);

    // 3.秘钥生成
    public native byte[] getEncryptKey();

    // 4.秘钥加密
    public native byte[] encryptBody(byte[] iv);

    // 5.解密
    public native byte[] decryptBody(byte[] iv, byte[] key);

    // 6.生成签名
    public native byte[] getSHA1SignStr(byte[] bytes);

    // 7.签名加密
    public native byte[] getEncryptSHA1ContentStr(byte[] str);

    // 解码
    public byte[] decode(char[] in) {
        try {
            return decode(in, true);
        } catch (Exception e) {
            e.printStackTrace();
            // Callers receive null when android Base64 rejects the input.
            return null;
        }
    }

    private byte[] decode(char[] in, boolean isChunked)  {
        return Base64.decode(String.valueOf(in),Base64.DEFAULT);
    }

}
