/*
 * Carries the printed fields of a card sales slip, each as a string, plus the raw bytes of an
 * electronic signature. The constructor sets every string to "" and the signature to null, so
 * reading an unfilled slip yields empty text rather than null. Values are stored exactly as set,
 * because no getter or setter formats, masks or validates them.
 */
package com.rennemex.jfpalpay_v2_ui.bean;

import java.io.Serializable;

public class SalesSlipInfo implements Serializable {
    /**
     * 收单行
     */
    public String acquiringBank;

    /**
     * This is the acquiring bank, as distinct from issuingBank, the bank that issued the card.
     */
    public String getAcquiringBank() {
        return acquiringBank;
    }

    public void setAcquiringBank(String acquiringBank) {
        this.acquiringBank = acquiringBank;
    }

    /**
     * The amount is text, not a number; no rounding or unit conversion happens here.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankcardAssociation() {
        return bankcardAssociation;
    }

    public void setBankcardAssociation(String bankcardAssociation) {
        this.bankcardAssociation = bankcardAssociation;
    }

    /**
     * The card number is stored in whatever form the caller passes; nothing here masks it, so any
     * masking must happen before setCardNo.
     */
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * Date and time share one string, so its format is whatever the caller supplied.
     */
    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public String getIssuingBank() {
        return issuingBank;
    }

    public void setIssuingBank(String issuingBank) {
        this.issuingBank = issuingBank;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getSelectNo() {
        return selectNo;
    }

    public void setSelectNo(String selectNo) {
        this.selectNo = selectNo;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * 发卡行
     */
    public String issuingBank;
    /**
     * 终端号
     */
    public String terminalId;
    /**
     * 商户号
     */
    public String merchantNo;
    /**
     * 商户名称
     */
    public String merchantName;
    /**
     * 卡号
     */
    public String cardNo;
    /**
     * 交易类型
     */
    public String transactionType;
    /**
     * 有效期
     */
    public String expiry;
    /**
     * 银联
     */
    public String bankcardAssociation;
    /**
     * 参考码
     */
    public String selectNo;
    /**
     * 交易日期&时间
     */
    public String dateTime;
    /**
     * 交易金额
     */
    public String amount;
    /**
     * 订单编号
     */
    public String payOrderId;

    /**
     * 电子签名字节
     */
    public byte[] userSign;


    /**
     * This constructor runs for every new slip, so none of the text fields is null unless a setter
     * is later given null.
     */
    public SalesSlipInfo() {
        this.terminalId = "";
        this.merchantNo = "";
        this.merchantName = "";
        this.issuingBank = "";
        this.acquiringBank = "";

        this.cardNo = "";
        this.transactionType = "";
        this.expiry = "";
        this.bankcardAssociation = "";
        this.selectNo = "";
        this.dateTime = "";
        this.amount = "";
        this.payOrderId = "";
        // userSign has no getter or setter and is read and written only through the public field.
        // It stays null until a byte array is assigned.
        this.userSign = null;
    }
}
