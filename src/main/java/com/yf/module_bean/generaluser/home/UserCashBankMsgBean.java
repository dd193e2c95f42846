/*
 * Carries withdrawal bank details, limits and several status flags with plain accessors. Types are
 * mixed: amount is a long, the three limits are strings and the states are ints. Any check of
 * amount against a limit therefore needs a conversion done outside this class.
 */
package com.yf.module_bean.generaluser.home;

public class UserCashBankMsgBean {

    public String account;
    /**
     * actnState, examineState, isInsuranceAuth and policyAuthState are raw int codes that are not
     * interpreted here; each defaults to 0 when absent.
     */
    public int actnState;
    /**
     * A long, while the limits below are strings, so no direct numeric comparison is possible
     * without parsing.
     */
    public long amount;
    public String bankLogUrl;
    public String bankName;
    /**
     * Defaults to 0 when no coupon value was set.
     */
    public int couponId;
    public String dayMaxAmount;
    public int examineState;
    public int isInsuranceAuth;
    /**
     * Limits are strings, so they must be compared numerically after parsing: as text "100" sorts
     * before "20".
     */
    public String maxAmount;
    public String minAmount;
    public int policyAuthState;

    public String getAccount() {
        return account;
    }

    public int getActnState() {
        return actnState;
    }

    public long getAmount() {
        return amount;
    }

    public String getBankLogUrl() {
        return bankLogUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public int getCouponId() {
        return couponId;
    }

    public String getDayMaxAmount() {
        return dayMaxAmount;
    }

    public int getExamineState() {
        return examineState;
    }

    public int getIsInsuranceAuth() {
        return isInsuranceAuth;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public int getPolicyAuthState() {
        return policyAuthState;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setActnState(int actnState) {
        this.actnState = actnState;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBankLogUrl(String bankLogUrl) {
        this.bankLogUrl = bankLogUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setDayMaxAmount(String dayMaxAmount) {
        this.dayMaxAmount = dayMaxAmount;
    }

    public void setExamineState(int examineState) {
        this.examineState = examineState;
    }

    public void setIsInsuranceAuth(int isInsuranceAuth) {
        this.isInsuranceAuth = isInsuranceAuth;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setPolicyAuthState(int policyAuthState) {
        this.policyAuthState = policyAuthState;
    }
}
