/*
 * Lists the result codes that requests and card reading report, each with a short code and a
 * message. Code 0000 means success, 0001 means a failed request or parse, and 0002 means a
 * cancellation or a card, NFC or QR problem on the device.
 */
package com.rennemex.jfpalpay_v2_ui.request;

public enum ResultCodes {
    SDK00("SDK00", "0000", "成功"),
    //////////////////////取消
    SDK01("SDK01", "0002", "支付取消"),
    //////////////////////支付授权
    SDK02("SDK02", "0001", "支付授权失败"),
    //////////////////////无卡授权
    SDK03("SDK03", "0001", "无卡授权失败"),
    //////////////////////有卡支付
    SDK04("SDK04", "0001", "有卡支付失败"),
    //////////////////////无卡支付
    SDK05("SDK05", "0001", "无卡支付失败"),
    //////////////////////普通支付
    SDK06("SDK06", "0001", "支付业务失败"),
    //////////////////////上传签购单
    SDK07("SDK07", "0001", "上传签购单失败"),
    SDK15("SDK15", "0001", "系统超时，重新发起支付请求"),
    SDK16("SDK16", "0001", "无卡支付结果查询失败"),
    SDK18("SDK18", "0001", "无卡扫码异常"),
    //////////////////////检卡
    SDK08("SDK08", "0002", "刷卡交易取消"),
    SDK09("SDK09", "0002", "刷卡连接超时"),
    SDK10("SDK10", "0002", "刷卡超时"),
    SDK11("SDK11", "0002", "检卡失败"),
    SDK17("SDK17", "0002", "二维码显示失败"),
    SDK12("SDK12", "0002", "抱歉，你的手机不支持NFC！"),
    SDK13("SDK13", "0001", "服务端数据解析异常"),
    SDK14("SDK14", "0002", "NFC读卡失败");

    public String sdkType = "";
    public String code = "";
    public String str = "";

    private ResultCodes(String sdkType, String code, String str) {
        this.sdkType = sdkType;
        this.code = code;
        this.str = str;
    }

    public String getSdkType() {
        return sdkType;
    }

    public String getValue() {
        return str;
    }



    /**
     * Changes the message on the shared enum constant, so every later use of that constant in the
     * process sees the new text.
     */
    public ResultCodes setValue(String str) {
        this.str = str;
        return this;
    }

    /**
     * Returns the constant whose sdkType equals code, and SDK01 otherwise. For example,
     * getSDKType("SDK13") gives SDK13, while an unknown or null code gives SDK01. The result does
     * not depend on the constant the method is called on.
     */
    public ResultCodes getSDKType(String code) {
        ResultCodes resultCodes = null;
        for (ResultCodes rc : ResultCodes.values()) {
            if (rc.getSdkType().equals(code)) {
                resultCodes = rc;
                break;
            }
            resultCodes = ResultCodes.SDK01;
        }


        return resultCodes;
    }

    public String getCode() {
        return code;
    }


}
