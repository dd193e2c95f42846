/*
 * Carries a user's identity-verification data: two int state flags, an id card number, a real name
 * and a sign time kept as a string. Accessors only read and write the public fields.
 */
package com.yf.module_bean.publicbean;

/**
 * 认证信息
 **/
public class AuthBean {

    /**
     * Both state values are stored as given; nothing here interprets or checks their range.
     */
    public int authState;
    public int agreementState;
    public String idCard;
    public String realName;
    public String signTime;

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public int getAgreementState() {
        return agreementState;
    }

    public void setAgreementState(int agreementState) {
        this.agreementState = agreementState;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

}
