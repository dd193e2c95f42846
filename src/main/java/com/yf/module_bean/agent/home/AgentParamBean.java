/*
 * Holds rate parameters: a list of selectable customer-rate strings, minRate, maxRate and txnFee
 * as strings, and the int cusRateState, all with getters and setters. The bounds are text, so a
 * range check must parse both before comparing. cusRateState reads 0 when unset.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentParamBean {

    public List<String> cusRateSelect;
    public String maxRate;
    public String minRate;
    public String txnFee;
    public int cusRateState;

    public List<String> getCusRateSelect() {
        return cusRateSelect;
    }

    public int getCusRateState() {
        return cusRateState;
    }

    public String getMaxRate() {
        return maxRate;
    }

    public String getMinRate() {
        return minRate;
    }

    public String getTxnFee() {
        return txnFee;
    }

    public void setCusRateSelect(List<String> cusRateSelect) {
        this.cusRateSelect = cusRateSelect;
    }

    public void setCusRateState(int cusRateState) {
        this.cusRateState = cusRateState;
    }

    public void setMaxRate(String maxRate) {
        this.maxRate = maxRate;
    }

    public void setMinRate(String minRate) {
        this.minRate = minRate;
    }

    public void setTxnFee(String txnFee) {
        this.txnFee = txnFee;
    }
}
