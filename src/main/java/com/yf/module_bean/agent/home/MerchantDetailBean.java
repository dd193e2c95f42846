/*
 * Wraps a list of detailed merchant records. Each CustomerDetailsBean adds a summed amount,
 * policy, parent name and string-typed rate and fee to the same bind and activation codes used by
 * MerchantBean rows. It derives the same display label and time from those codes with identical
 * branching.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class MerchantDetailBean {

    /**
     * Null until assigned; the getter returns it unchanged.
     */
    public List<CustomerDetailsBean> customerDetails;

    public List<CustomerDetailsBean> getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(List<CustomerDetailsBean> customerDetails) {
        this.customerDetails = customerDetails;
    }

    /**
     * One detailed merchant record; getStateFormat and getStateTime are its only methods that do
     * more than read or assign a field.
     */
    public static class CustomerDetailsBean {
        /**
         * customerId : 98009040
         * sumAmount : 0.50
         * policyName : 沃刷政策
         * txnRate : 0.60
         * txnFee : 0.20
         * bindState : 1
         * bindTime : 20190723
         * activitionTime : 20190906
         * sn : 00MK0A035787777
         * actnState : 10
         */

        public int customerId;
        public String customerName;
        public String mobile;
        /**
         * Starts as "0" so getSumAmount returns that text, not null, until another value is
         * assigned.
         */
        public String sumAmount = "0";
        public String policyName;
        /**
         * Starts as an empty string so a caller that reads it before any assignment gets empty
         * text instead of null.
         */
        public String parentName = "";
        /**
         * Rate and fee are text here and are returned exactly as stored, with no number
         * formatting.
         */
        public String txnRate;
        public String txnFee;
        public int bindState;
        public String bindTime;
        public String activitionTime;
        public String sn;
        public int actnState;

        public String getActivitionTime() {
            return activitionTime;
        }

        public int getActnState() {
            return actnState;
        }

        public int getBindState() {
            return bindState;
        }

        public String getBindTime() {
            return bindTime;
        }

        public int getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getParentName() {
            return parentName;
        }

        public String getPolicyName() {
            return policyName;
        }

        public String getSn() {
            return sn;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public String getTxnFee() {
            return txnFee;
        }

        public String getTxnRate() {
            return txnRate;
        }

        public void setActivitionTime(String activitionTime) {
            this.activitionTime = activitionTime;
        }

        public void setActnState(int actnState) {
            this.actnState = actnState;
        }

        public void setBindState(int bindState) {
            this.bindState = bindState;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }

        public void setPolicyName(String policyName) {
            this.policyName = policyName;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSumAmount(String sumAmount) {
            this.sumAmount = sumAmount;
        }

        public void setTxnFee(String txnFee) {
            this.txnFee = txnFee;
        }

        public void setTxnRate(String txnRate) {
            this.txnRate = txnRate;
        }

        /**
         * Same mapping as the list row: with bindState 1, actnState 1, 2 and 10 give bound,
         * activating and activated. Any other bindState gives unbound.
         */
        public String getStateFormat() {
            if (bindState == 1){
                if (actnState == 1){
                    return "已绑定";
                }else if (actnState == 2){
                    return "激活中";
                }else if (actnState == 10){
                    return "已激活";
                }
            }else {
                return "未绑定";
            }
            // Only reached for bindState 1 with an actnState outside 1, 2 and 10.
            return "";
        }

        /**
         * 获取 状态时间
         * @return
         */
        public String getStateTime(){
            // Activation wins over binding. For example actnState 10 and bindState 1 returns
            // activitionTime, not bindTime.
            if (actnState == 10){
                return activitionTime;
            }else if (bindState == 1){
                return bindTime;
            }
            // Returned when the record is neither activated nor bound.
            return "";
        }
    }


}
