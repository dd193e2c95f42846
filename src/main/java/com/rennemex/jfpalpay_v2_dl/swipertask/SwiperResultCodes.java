/*
 * Result codes posted to onUpdate. Each constant's sdkType repeats its own name, code is "0002"
 * for every constant except SDK13 with "0001", and getValue returns the message text.
 */
package com.rennemex.jfpalpay_v2_dl.swipertask;

/**
 * 刷卡错误码
 *
 */

public enum SwiperResultCodes {

    SDK08("SDK08", "0002", "刷卡交易取消"),
    SDK09("SDK09", "0002", "刷卡连接超时"),
    SDK10("SDK10", "0002", "刷卡超时"),
    SDK11("SDK11", "0002", "检卡失败"),
    SDK12("SDK12", "0002", "抱歉，你的手机不支持NFC！"),
    SDK13("SDK13", "0001", "服务端数据解析异常"),
    SDK14("SDK14", "0002", "NFC读卡失败"),
    ;

    public String sdkType = "";
    public String code = "";
    /**
     * These fields are public and not final, so writing through them changes the shared constant
     * for every user.
     */
    public String str = "";

    SwiperResultCodes(String sdkType, String code, String value) {
        this.sdkType = sdkType;
        this.code = code;
        this.str = value;
    }

    public String getCode() {
        return code;
    }

    public String getSdkType() {
        return sdkType;
    }

    public String getValue() {
        return str;
    }
}
