/*
 * Data holder for one policy choice: a name, policy and agent ids, a selection flag and an
 * instalment flag.
 */
package com.yf.module_bean.agent.home;

public class Policy {
    public String name;//政策名称
    public int policyId;//政策id
    public int agentId;//总代id
    /**
     * The accessors for this flag are named isSetPolicy and setSetPolicy.
     */
    public boolean setPolicy;//选择政策

    /**
     * isByStages
     * 1为分期
     * 0为不分期
     */
    public int isBystages;

    public int getAgentId() {
        return agentId;
    }

    /**
     * Per the field comment, 1 means by instalments and 0 means not; other values are stored
     * without checks.
     */
    public int getIsBystages() {
        return isBystages;
    }

    public String getName() {
        return name;
    }

    public int getPolicyId() {
        return policyId;
    }

    public boolean isSetPolicy() {
        return setPolicy;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setIsBystages(int isBystages) {
        this.isBystages = isBystages;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public void setSetPolicy(boolean setPolicy) {
        this.setPolicy = setPolicy;
    }
}
