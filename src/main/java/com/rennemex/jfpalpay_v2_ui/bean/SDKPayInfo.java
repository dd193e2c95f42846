/*
 * Holds the request parameters for an SDK payment as public string fields with matching getters
 * and setters. The constructor gives most fields an empty string and presets proSource and
 * nfcSnCode. It leaves activityId, snCode, sysOrderIds and sysTerminalCode null. Callers can read
 * and write each value either through its accessor or through the public field directly, since
 * neither path adds checks.
 */
package com.rennemex.jfpalpay_v2_ui.bean;

import java.io.Serializable;
import java.util.List;

public class SDKPayInfo implements Serializable {

    /**
     * The constructor does not set this field, so it stays null until setActivityId is called.
     */
    public String activityId;
    public String amount;
    public String authCode;
    public String bizCode;
    public String city;
    public String fromMerchantCode;
    public String fromMobileNo;
    public String goodsDesc;
    public String latitude;
    public String longitude;
    public String merchantCode;
    public String merchantMessage;
    public String merchantName;
    public String merchantOrderId;
    public String mobileNo;
    public String orgCode;
    public String payType;
    public String proSource;
    public String reOrPayFlag;
    public String secondToFlag;
    /**
     * This field stays null after construction, unlike the preset nfcSnCode; no method links the
     * two serial fields.
     */
    public String snCode;
    public String sysOrderId;
    /**
     * This list is null after construction. The setter stores the list it is given, and the getter
     * returns that same reference, so changes made to the list elsewhere show up here.
     */
    public List<String> sysOrderIds;
    /**
     * The constructor also leaves this field null.
     */
    public String sysTerminalCode;
    public String userBankList;


    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Empty strings rather than null let callers compare or concatenate these values without a
     * null check.
     */
    public SDKPayInfo() {
        // sysOrderId starts empty while sysOrderIds stays null, so code that checks for "no order"
        // has to handle both forms.
        this.sysOrderId = "";
        this.merchantMessage = "";

        this.mobileNo = "";
        this.fromMobileNo = "";
        this.merchantCode = "";
        this.fromMerchantCode = "";
        this.orgCode = "";
        this.goodsDesc = "";
        this.merchantName = "";
        this.authCode = "";
        this.longitude = "";
        this.latitude = "";
        this.city = "";
        this.amount = "";
        this.payType = "";
        this.merchantOrderId = "";
        this.userBankList = "";
        this.secondToFlag = "";
        this.reOrPayFlag = "";
        // Every new instance carries this preset serial value. The field has no setter, so only
        // writing the public field replaces it.
        this.nfcSnCode = "F2064100000100001394";// F2064
        this.bizCode = "";
        // Apart from nfcSnCode, this is the only field preset to non-empty text; setProSource
        // overrides it.
        this.proSource = "INNER";
    }

    public String getAmount() {
        return amount;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getCity() {
        return city;
    }

    public String getFromMerchantCode() {
        return fromMerchantCode;
    }

    public String getFromMobileNo() {
        return fromMobileNo;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public String getMerchantMessage() {
        return merchantMessage;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * Returns the constructor's preset value unless the public field was reassigned.
     */
    public String getNfcSnCode() {
        return nfcSnCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getPayType() {
        return payType;
    }

    public String getProSource() {
        return proSource;
    }

    public String getReOrPayFlag() {
        return reOrPayFlag;
    }

    public String getSecondToFlag() {
        return secondToFlag;
    }

    public String getSnCode() {
        return snCode;
    }

    public String getSysOrderId() {
        return sysOrderId;
    }

    public List<String> getSysOrderIds() {
        return sysOrderIds;
    }

    public String getSysTerminalCode() {
        return sysTerminalCode;
    }

    public String getUserBankList() {
        return userBankList;
    }

    /**
     * The amount is kept as text; no format or range is checked here.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Stores the code exactly as given, unlike NoCardInfo.setBizCode, which maps WK_ codes to
     * two-digit values.
     */
    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFromMerchantCode(String fromMerchantCode) {
        this.fromMerchantCode = fromMerchantCode;
    }

    public void setFromMobileNo(String fromMobileNo) {
        this.fromMobileNo = fromMobileNo;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public void setMerchantMessage(String merchantMessage) {
        this.merchantMessage = merchantMessage;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setProSource(String proSource) {
        this.proSource = proSource;
    }

    public void setReOrPayFlag(String reOrPayFlag) {
        this.reOrPayFlag = reOrPayFlag;
    }

    public void setSecondToFlag(String secondToFlag) {
        this.secondToFlag = secondToFlag;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String nfcSnCode;

    public void setSysOrderId(String sysOrderId) {
        this.sysOrderId = sysOrderId;
    }

    /**
     * A null argument is stored as is, which puts the field back to its state after construction.
     */
    public void setSysOrderIds(List<String> sysOrderIds) {
        this.sysOrderIds = sysOrderIds;
    }

    public void setSysTerminalCode(String sysTerminalCode) {
        this.sysTerminalCode = sysTerminalCode;
    }

    public void setUserBankList(String userBankList) {
        this.userBankList = userBankList;
    }
}
