/*
 * Carries channel parameter settings: activation and activity prices, an agent fee and two VIP
 * prices as longs, two rates as floats, a list of ActivityItem entries and a list of ActiveBean
 * entries. Each getter and setter only reads or assigns its field.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentChanelParamsViewBean {


    /**
     * Prices and fees are longs here but strings inside ActiveBean, so moving a value between the
     * two needs a conversion.
     */
    public long activationPrice;
    public List<ActivityItem> activityList;
    public long activityPrice;
    /**
     * Rates are floats, which hold about seven significant digits, so a value such as 0.0055 is
     * stored only approximately.
     */
    public float adolesceRate;
    public long agentFee;
    public float agentRate;
    public List<ActiveBean>  list;
    public long vip150Price;
    public long vip90Price;

    public long getActivationPrice() {
        return activationPrice;
    }

    public List<ActivityItem> getActivityList() {
        return activityList;
    }

    public long getActivityPrice() {
        return activityPrice;
    }

    public float getAdolesceRate() {
        return adolesceRate;
    }

    public long getAgentFee() {
        return agentFee;
    }

    public float getAgentRate() {
        return agentRate;
    }

    public List<ActiveBean> getList() {
        return list;
    }

    public long getVip150Price() {
        return vip150Price;
    }

    public long getVip90Price() {
        return vip90Price;
    }

    public void setActivationPrice(long activationPrice) {
        this.activationPrice = activationPrice;
    }

    public void setActivityList(List<ActivityItem> activityList) {
        this.activityList = activityList;
    }

    public void setActivityPrice(long activityPrice) {
        this.activityPrice = activityPrice;
    }

    public void setAdolesceRate(float adolesceRate) {
        this.adolesceRate = adolesceRate;
    }

    public void setAgentFee(long agentFee) {
        this.agentFee = agentFee;
    }

    public void setAgentRate(float agentRate) {
        this.agentRate = agentRate;
    }

    public void setList(List<ActiveBean> list) {
        this.list = list;
    }

    public void setVip150Price(long vip150Price) {
        this.vip150Price = vip150Price;
    }

    public void setVip90Price(long vip90Price) {
        this.vip90Price = vip90Price;
    }
    /**
     * Not static and without accessors, so Java code can only create one through an enclosing
     * AgentChanelParamsViewBean, and its fields are read directly.
     */
    public class ActiveBean {

        public String activationPrice;
        public String activityPrice;
        public String depositAmount;
        public String name;
    }
}
