/*
 * Contract for request protection: content is encrypted before sending, replies are decrypted with
 * a key, and a signature and its encrypted form are built from the same request text, with an
 * ErrorListener callback for error messages.
 */
package com.syravex.paysdk.jni;

public interface IDSSDKJNI {

    //设置环境标识
    void setEnvironmentFlag(int _flag);

    //添加监听
    void addCallListener(ErrorListener _listener);

    //回调事件接口
    interface ErrorListener {
        void onError(String msg);
    }

    //获取秘钥信息
    String getKey();

    //请求前，加密请求信息
    String getEncryptContent(String _content);

    //请求返回，解密返回信息
    String getDecryptContent(String content, String key);

    //创建签名信息，参数为实际请求内容
    String getSignStr(String _content);

    //创建签名密文，参数为实际请求内容，与getSignStr参数一致
    String getSignEncryptContentStr(String _content);
}
