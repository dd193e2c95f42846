/*
 * Carries the fields of a payment order: amount, business and merchant codes, merchant name and
 * message, two order ids, two mobile numbers, an org code, the pay channel and a list of serials.
 * All accessors only read and write the public fields, with no validation or conversion.
 */
package com.yf.module_bean.publicbean;

import java.util.List;

public class JiFuPayOrderBean {

    /**
     * A long holding whole units only; fractions must be scaled by whoever fills it.
     */
    public long amount;
    public String bizCode;
    /**
     * fromMobileNo and mobileNo are stored as two separate fields; nothing here copies one into
     * the other.
     */
    public String fromMobileNo;
    public String goodsDesc;
    public String merchantCode;
    public String merchantMessage;
    public String merchantName;
    /**
     * merchantOrderId and sysOrderId are kept side by side, and neither is derived from the other.
     */
    public String merchantOrderId;
    public String mobileNo;
    public String orgCode;
    public String payType;// 支付渠道
    /**
     * setSnList stores the caller's list reference, not a copy, so later changes to that list show
     * through getSnList.
     */
    public List<String> snList;
    public String sysOrderId;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getFromMobileNo() {
        return fromMobileNo;
    }

    public void setFromMobileNo(String fromMobileNo) {
        this.fromMobileNo = fromMobileNo;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantMessage() {
        return merchantMessage;
    }

    public void setMerchantMessage(String merchantMessage) {
        this.merchantMessage = merchantMessage;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public List<String> getSnList() {
        return snList;
    }

    public void setSnList(List<String> snList) {
        this.snList = snList;
    }

    public String getSysOrderId() {
        return sysOrderId;
    }

    public void setSysOrderId(String sysOrderId) {
        this.sysOrderId = sysOrderId;
    }
}
