/*
 * Holds four rates, for transactions, activation, activity and VIP, all as strings with plain
 * getters and setters, so any numeric parsing is left to callers.
 */
package com.yf.module_bean.agent.home;

public class AgentChanelDeductionViewBean {

   /**
    * Each field stays null until it is set, and because the fields are public they can also be
    * written directly, without the setters.
    */
   public String txnRate;
   public String activationRate;
   public String activityRate;
   public String vipRate;

    public String getActivationRate() {
        return activationRate;
    }

    public String getActivityRate() {
        return activityRate;
    }

    public String getTxnRate() {
        return txnRate;
    }

    public String getVipRate() {
        return vipRate;
    }

    public void setActivationRate(String activationRate) {
        this.activationRate = activationRate;
    }

    public void setActivityRate(String activityRate) {
        this.activityRate = activityRate;
    }

    public void setTxnRate(String txnRate) {
        this.txnRate = txnRate;
    }

    public void setVipRate(String vipRate) {
        this.vipRate = vipRate;
    }
}
