/*
 * Configures the server environment. The URL setters store a value and also publish it into static
 * ServerUrls fields, and setEnvironmentFlag passes a native environment type to
 * DSSDKNativeSupport.
 */
package com.rennemex.jfpalpay_v2_ui;

import com.syravex.paysdk.jni.DSSDKNativeSupport;
import com.rennemex.jfpalpay_v2_ui.request.ServerUrls;

/**
 * 服务器环境设置
 */
public final class RennemexEnvironment {
    public String payURL = ""; // 支付链接环境地址
    public String uploadURL = ""; // 非现金相关上传服务器地址

    public boolean isReSettingEnvironmentFlag = false;

    public String getPayURL() {
        return payURL;
    }

    public String getUploadURL() {
        return uploadURL;
    }

    public RennemexEnvironment() {
    }

    /**
     *  设置jni环境，仅首次设置有效
     * @param type 取值 0~2
     */
    public void setEnvironmentFlag(int type) {
        // Only the first call with a type from 0 to 2 reaches native code. For example,
        // setEnvironmentFlag(5) is ignored and leaves the flag unset, while a later
        // setEnvironmentFlag(1) applies and blocks all further calls.
        if ((0 <= type && type < 3) && !isReSettingEnvironmentFlag) {
            isReSettingEnvironmentFlag = !isReSettingEnvironmentFlag;
            DSSDKNativeSupport.getInstance().setEnvironmentFlag(type);
        }
    }

    /**
     *  设置支付接口域名和ip
     */
    public void setPayURL(String payURL) {
        this.payURL = payURL;
        // ServerUrls.baseUrl is static, so whichever RennemexEnvironment instance calls this last
        // sets it globally.
        ServerUrls.baseUrl = getPayURL();
    }

    /**
     *  设置上存接口域名和ip
     */
    public void setUploadURL(String uploadURL) {
        this.uploadURL = uploadURL;
        ServerUrls.uploadBaseUrl = getUploadURL();
    }
}
