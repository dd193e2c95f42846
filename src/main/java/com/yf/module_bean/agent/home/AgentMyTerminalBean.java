/*
 * Holds one terminal record: three text values (agentName, mobile, sn) and three double values
 * (customerRate, fee, unionRate), each with a plain getter and setter. The doubles read 0.0 when
 * never set. Being binary floating point, they may not hold decimal fractions exactly, so shown
 * values need explicit formatting.
 */
package com.yf.module_bean.agent.home;

public class AgentMyTerminalBean {

    public String agentName;
    public String mobile;
    public String sn;
    public double customerRate;
    public double fee;
    public double unionRate;

    public String getAgentName() {
        return agentName;
    }

    public double getCustomerRate() {
        return customerRate;
    }

    public double getFee() {
        return fee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSn() {
        return sn;
    }

    public double getUnionRate() {
        return unionRate;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setCustomerRate(double customerRate) {
        this.customerRate = customerRate;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setUnionRate(double unionRate) {
        this.unionRate = unionRate;
    }
}
