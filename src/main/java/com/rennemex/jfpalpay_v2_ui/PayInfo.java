/*
 * Holds the parameters a caller supplies for a payment request. It extends SDKPayInfo with
 * timeouts, an amount, serial and swiper lists, extra info and an app type, and each can be read
 * or written directly or through its matching getter and setter.
 */
package com.rennemex.jfpalpay_v2_ui;

import com.rennemex.jfpalpay_v2_ui.bean.SDKPayInfo;

import java.util.List;

/**
 * SDK对外公开参数
 *
 */
public final class PayInfo extends SDKPayInfo {

    /**
     * Amounts and timeouts are kept as strings and are not parsed or checked here; requestTimeout,
     * requestAmount, readTimeout and snList stay null until set.
     */
    public String requestTimeout; // 交易等待时间
    public String requestAmount; // 交易金额

    public String readTimeout;// 刷卡超时
    public List<String> snList;
    /**
     * blInfo and swiperList start non-null, as an empty string and an empty array, so code reading
     * them before any setter call gets no null.
     */
    public String blInfo = "";
    /**
     * This matches RenneMexPay.GENERALDUTY_SDK.
     */
    public String appType = "com.rennemex.jfpalpay_v2_ex_ui.nocard.NoCardActivity-dst";

    public String[] swiperList = new String[] {};
    public PayInfo() {

    }

    public String getRequestTimeout() {
        return requestTimeout;
    }

    public void setRequestTimeout(String requestTimeout) {
        this.requestTimeout = requestTimeout;
    }

    public String getRequestAmount() {
        return requestAmount;
    }

    public void setRequestAmount(String requestAmount) {
        this.requestAmount = requestAmount;
    }

    public String getBlInfo() {
        return blInfo;
    }

    public void setBlInfo(String blInfo) {
        this.blInfo = blInfo;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(String readTimeout) {
        this.readTimeout = readTimeout;
    }

    public List<String> getSnList() {
        return snList;
    }

    /**
     * Setters store the given reference as is, so later changes to the caller's list or array show
     * through this object.
     */
    public void setSnList(List<String> snList) {
        this.snList = snList;
    }

    public String[] getSwiperList() {
        return swiperList;
    }

    public void setSwiperList(String[] swiperList) {
        this.swiperList = swiperList;
    }
}
