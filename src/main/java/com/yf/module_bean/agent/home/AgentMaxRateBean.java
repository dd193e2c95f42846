/*
 * Holds rate, fee and price settings plus three lists, with a getter and setter for each top-level
 * field and no logic or serialization of its own. Most numeric-looking values are kept as String,
 * so callers must parse them and handle null or non-numeric text themselves. minVip90Price and
 * minVip150Price are int and read 0 when never set. The inner PolicyActive class has only public
 * fields. It is non-static, so every instance belongs to an enclosing AgentMaxRateBean.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentMaxRateBean {

    public String txnFee;
    public String maxFee;
    public String agentFee;
    public String agentRate;
    public String rate;
    public String nfcRate;
    public String nfcFee;
    public String fee;
    public String quickFee;
    public String adolesceRate;
    public String adolesceRateMin;
    public String adolesceRateMax;
    public String ageQrcRate;
    public String ageQrcMax;
    public String adoRateMin;
    public String adoRateMax;
    public String txnQrcRate;
    public String agtRateMax;
    /**
     * These two minimums are int while vip90Price and vip150Price are String. Comparing a price
     * with its minimum therefore means parsing the string side first.
     */
    public int minVip90Price;
    public int minVip150Price;
    public String activityPrice;
    public String activationPrice;
    public String vip90;
    public String vip150;
    public String vip150Price;
    public String vip90Price;
    /**
     * The getter keeps the field's name as isBuyVip(), while the setter drops the prefix as
     * setBuyVip. Code that looks up accessors by name has to use these exact forms. The field
     * reads false until set.
     */
    public boolean isBuyVip;
    /**
     * The list setters store the caller's reference and the getters return it as is. Nothing is
     * copied, so later changes to a passed-in list are visible through this bean.
     */
    public List<String> agtFeeSelect;
    public List<PolicyActive> dynamicList;
    public List<ActivityItem> activityList;

    public String getActivationPrice() {
        return activationPrice;
    }

    public List<ActivityItem> getActivityList() {
        return activityList;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public String getAdoRateMax() {
        return adoRateMax;
    }

    public String getAdoRateMin() {
        return adoRateMin;
    }

    public String getAdolesceRate() {
        return adolesceRate;
    }

    public String getAdolesceRateMax() {
        return adolesceRateMax;
    }

    public String getAdolesceRateMin() {
        return adolesceRateMin;
    }

    public String getAgeQrcMax() {
        return ageQrcMax;
    }

    public String getAgeQrcRate() {
        return ageQrcRate;
    }

    public String getAgentFee() {
        return agentFee;
    }

    public String getAgentRate() {
        return agentRate;
    }

    public List<String> getAgtFeeSelect() {
        return agtFeeSelect;
    }

    public String getAgtRateMax() {
        return agtRateMax;
    }

    public List<PolicyActive> getDynamicList() {
        return dynamicList;
    }

    public String getFee() {
        return fee;
    }

    public String getMaxFee() {
        return maxFee;
    }

    public int getMinVip150Price() {
        return minVip150Price;
    }

    public int getMinVip90Price() {
        return minVip90Price;
    }

    public String getNfcFee() {
        return nfcFee;
    }

    public String getNfcRate() {
        return nfcRate;
    }

    public String getQuickFee() {
        return quickFee;
    }

    public String getRate() {
        return rate;
    }

    public String getTxnFee() {
        return txnFee;
    }

    public String getTxnQrcRate() {
        return txnQrcRate;
    }

    public String getVip150() {
        return vip150;
    }

    public String getVip150Price() {
        return vip150Price;
    }

    public String getVip90() {
        return vip90;
    }

    public String getVip90Price() {
        return vip90Price;
    }

    public boolean isBuyVip() {
        return isBuyVip;
    }

    public void setActivationPrice(String activationPrice) {
        this.activationPrice = activationPrice;
    }

    public void setActivityList(List<ActivityItem> activityList) {
        this.activityList = activityList;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setAdoRateMax(String adoRateMax) {
        this.adoRateMax = adoRateMax;
    }

    public void setAdoRateMin(String adoRateMin) {
        this.adoRateMin = adoRateMin;
    }

    public void setAdolesceRate(String adolesceRate) {
        this.adolesceRate = adolesceRate;
    }

    public void setAdolesceRateMax(String adolesceRateMax) {
        this.adolesceRateMax = adolesceRateMax;
    }

    public void setAdolesceRateMin(String adolesceRateMin) {
        this.adolesceRateMin = adolesceRateMin;
    }

    public void setAgeQrcMax(String ageQrcMax) {
        this.ageQrcMax = ageQrcMax;
    }

    public void setAgeQrcRate(String ageQrcRate) {
        this.ageQrcRate = ageQrcRate;
    }

    public void setAgentFee(String agentFee) {
        this.agentFee = agentFee;
    }

    public void setAgentRate(String agentRate) {
        this.agentRate = agentRate;
    }

    public void setAgtFeeSelect(List<String> agtFeeSelect) {
        this.agtFeeSelect = agtFeeSelect;
    }

    public void setAgtRateMax(String agtRateMax) {
        this.agtRateMax = agtRateMax;
    }

    public void setBuyVip(boolean buyVip) {
        isBuyVip = buyVip;
    }

    public void setDynamicList(List<PolicyActive> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setMaxFee(String maxFee) {
        this.maxFee = maxFee;
    }

    public void setMinVip150Price(int minVip150Price) {
        this.minVip150Price = minVip150Price;
    }

    public void setMinVip90Price(int minVip90Price) {
        this.minVip90Price = minVip90Price;
    }

    public void setNfcFee(String nfcFee) {
        this.nfcFee = nfcFee;
    }

    public void setNfcRate(String nfcRate) {
        this.nfcRate = nfcRate;
    }

    public void setQuickFee(String quickFee) {
        this.quickFee = quickFee;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTxnFee(String txnFee) {
        this.txnFee = txnFee;
    }

    public void setTxnQrcRate(String txnQrcRate) {
        this.txnQrcRate = txnQrcRate;
    }

    /**
     * Non-static inner class. Creating one needs an enclosing AgentMaxRateBean, as in outer.new
     * PolicyActive(). Any code that builds it reflectively must supply that outer instance to the
     * constructor. It has no accessors, so its fields are read and written directly.
     */
    public class PolicyActive{
        /**
         * Each cashback value is a String while its Min counterpart is int. A missing Min value
         * therefore reads 0, whereas a missing string reads null.
         */
        public String cashbackAIon;
        public int cashbackAIonMin;
        public String cashbackAIty;
        public int cashbackAItyMin;
        /**
         * amountIon and amountIty are int and read 0 when unset. The price, cashbackAmountIty and
         * depositAmount fields below are String.
         */
        public int amountIon;
        public int amountIty;
        public String activationPrice;
        public String activityPrice;
        public String cashbackAmountIty;
        public String depositAmount;
        public String policyId;//政策活动编号
        public String policyName;//政策名称
    }
    public void setVip150(String vip150) {
        this.vip150 = vip150;
    }

    public void setVip150Price(String vip150Price) {
        this.vip150Price = vip150Price;
    }

    public void setVip90(String vip90) {
        this.vip90 = vip90;
    }

    public void setVip90Price(String vip90Price) {
        this.vip90Price = vip90Price;
    }
}
