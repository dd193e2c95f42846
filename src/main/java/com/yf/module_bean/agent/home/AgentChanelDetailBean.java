/*
 * Describes one channel's detail: contact and creation data, level, state, counts and a total
 * amount, plus a list of Policy entries and a RateRange for the QR rate. Each field is public and
 * has a getter and setter that only read or assign it, with no validation.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentChanelDetailBean {

    /**
     * Counts and codes are ints and read 0 when unset, while text, amount and rate fields read
     * null, so a missing value looks different depending on its type.
     */
    public int     channelNum;
    public String  createTime;
    /**
     * Kept as a string, so comparisons need equals rather than ==.
     */
    public String  isQrRatr;
    public int     level;
    public String  mobile;
    public List<Policy> policyList;
    public String  qrRate;
    public RateRange qrRateRange;
    public String  realName;
    public int     state;
    public int     sumAct;
    /**
     * The total is a string rather than a number, so summing or sorting it needs explicit parsing
     * first.
     */
    public String  sumAmount;

    public int getChannelNum() {
        return channelNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsQrRatr() {
        return isQrRatr;
    }

    public int getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public List<Policy> getPolicyList() {
        return policyList;
    }

    public String getQrRate() {
        return qrRate;
    }

    public RateRange getQrRateRange() {
        return qrRateRange;
    }

    public String getRealName() {
        return realName;
    }

    public int getState() {
        return state;
    }

    public int getSumAct() {
        return sumAct;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIsQrRatr(String isQrRatr) {
        this.isQrRatr = isQrRatr;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPolicyList(List<Policy> policyList) {
        this.policyList = policyList;
    }

    public void setQrRate(String qrRate) {
        this.qrRate = qrRate;
    }

    public void setQrRateRange(RateRange qrRateRange) {
        this.qrRateRange = qrRateRange;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSumAct(int sumAct) {
        this.sumAct = sumAct;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }
}
