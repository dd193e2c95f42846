/*
 * Carries one payment's data in a single Serializable object: the request info, the slip, card and
 * password settings, keyboard images, the signature and order ids. Every field is public and most
 * also have a plain getter or setter, and nothing is checked or copied on set. When set, payInfo,
 * model and the keyboards list with its items are written too on serialization, so their types
 * must be serializable as well.
 */
package com.rennemex.jfpalpay_v2_ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder grouping the SDKPayInfo request, the SalesSlipInfo slip, card and password
 * data, keyboard images and signature bytes.
 */
public class SDKPayModel implements Serializable {

    /**
     * Fixed version id. Changing it makes instances serialized earlier fail to deserialize.
     */
    public static final long serialVersionUID = 1L;

    public String payMethod = "1";// 界面显示的支付方式

    /**
     * payInfo and model start null, so getPayInfo and getModel return null until set.
     */
    public SDKPayInfo payInfo;

    public SalesSlipInfo model;

    /**
     * Starts empty rather than null, as do cardPassword and path.
     */
    public String cardInfo = "";

    /**
     * amount has no default, so getAmount returns null until setAmount is called.
     */
    public String amount;// 进行nfc操作时，此参数为交易金额

    public String sysOrderId;

    /**
     * Defaults to sixteen zero characters. There is no setter, so only direct field access
     * replaces it.
     */
    public String mobileUUID = "0000000000000000";

    /**
     * merchantOrderId has a setter but no getter, so it is read through the field.
     */
    public String merchantOrderId;

    /**
     * nfcTerminalKey likewise has only a setter.
     */
    public String nfcTerminalKey;// 进行nfc操作时，此参数为nfc终端私钥密文

    /**
     * 面板密码
     */
    public String cardPassword = "";

    /**
     * Has no getter or setter and is read and written directly.
     */
    public String isNfc;// 1—使用sdk自带的的读卡服务2—使用商户已有的读卡服务

    /**
     * Accessors are setAllowReadNfc and isAllowReadNfc, the bean names for a boolean property
     * without the is prefix.
     */
    public boolean isAllowReadNfc = false;

    /**
     * 密码面板乱序 String[] 密码面板乱序
     */
    public String[] rndArray;

    /**
     * 关于密码短款，1--安卓用户界面密码，2--安卓用户对称密码
     */
    public String passwordType = "2";

    /**
     * Stores the caller's array, not a copy.
     */
    public void setRndArray(String[] rndArray) {
        this.rndArray = rndArray;
    }

    public void setAllowReadNfc(boolean isAllowReadNfc) {
        this.isAllowReadNfc = isAllowReadNfc;
    }

    /**
     * 键盘图片数据集合
     */
    public List<KeyboardInfo> keyboards = null;

    /**
     * 交易编号
     */
    public String transNo;

    /**
     * 有效期
     */
    public String orderValidityPeriod;

    /**
     * 电子签名存放路径
     */
    public String path = "";
    /**
     * 电子签名字节
     */
    public byte[] signBitmapByte = null;

    public void setKeyboards(List<KeyboardInfo> keyboards) {
        // Stores the caller's list, so later changes to that list show up here.
        this.keyboards = keyboards;
    }

    /**
     * Stores the caller's array, not a copy. It is null until set.
     */
    public void setSignBitmapByte(byte[] signBitmapByte) {
        this.signBitmapByte = signBitmapByte;
    }

    public String getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(String cardInfo) {
        this.cardInfo = cardInfo;
    }

    public String getCardPassword() {
        return cardPassword;
    }

    public void setCardPassword(String cardPassword) {
        this.cardPassword = cardPassword;
    }

    public List<KeyboardInfo> getKeyboards() {
        // Returns the list itself, which is null until setKeyboards is called.
        return keyboards;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public String getMobileUUID() {
        return mobileUUID;
    }

    public void setNfcTerminalKey(String nfcTerminalKey) {
        this.nfcTerminalKey = nfcTerminalKey;
    }

    public SalesSlipInfo getModel() {
        return model;
    }

    public void setOrderValidityPeriod(String orderValidityPeriod) {
        this.orderValidityPeriod = orderValidityPeriod;
    }

    public String getOrderValidityPeriod() {
        return orderValidityPeriod;
    }

    public void setPasswordType(String passwordType) {
        this.passwordType = passwordType;
    }

    public String getPasswordType() {
        return passwordType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public SDKPayInfo getPayInfo() {
        return payInfo;
    }

    public void setSysOrderId(String sysOrderId) {
        this.sysOrderId = sysOrderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayInfo(SDKPayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public void setModel(SalesSlipInfo model) {
        this.model = model;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    /**
     * Only the field initializers apply. payInfo, model, amount, the order fields and rndArray
     * start null.
     */
    public SDKPayModel() {

    }

    public boolean isAllowReadNfc() {
        return isAllowReadNfc;
    }

    public String[] getRndArray() {
        // Returns the stored array itself, so writes through it change this model.
        return rndArray;
    }

    public byte[] getSignBitmapByte() {
        // Returns the signature bytes array itself, or null before setSignBitmapByte is called.
        return signBitmapByte;
    }

    public String getSysOrderId() {
        // sysOrderId and transNo are null until their setters run.
        return sysOrderId;
    }

    public String getTransNo() {
        return transNo;
    }

    public String getAmount() {
        return this.amount;

    }
}
