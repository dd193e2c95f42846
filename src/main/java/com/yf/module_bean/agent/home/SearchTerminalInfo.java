/*
 * Data holder for a terminal lookup result: policy name, rate, fee and serial number, all strings
 * with plain getters and setters.
 */
package com.yf.module_bean.agent.home;

public class SearchTerminalInfo {

    /**
     * policyName : 机具查询政策
     * txnRate : 0.4
     * txnFee : 1
     * sn : 39201799803
     */

    public String policyName;
    /**
     * Rate and fee are kept as text and returned without number parsing.
     */
    public String txnRate;
    public String txnFee;
    public String sn;

    public String getPolicyName() {
        return policyName;
    }

    public String getSn() {
        return sn;
    }

    public String getTxnFee() {
        return txnFee;
    }

    public String getTxnRate() {
        return txnRate;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTxnFee(String txnFee) {
        this.txnFee = txnFee;
    }

    public void setTxnRate(String txnRate) {
        this.txnRate = txnRate;
    }
}
