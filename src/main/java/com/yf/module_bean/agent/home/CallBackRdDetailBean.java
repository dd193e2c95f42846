/*
 * Flat record of one detail row: agent and target-agent ids and names, order and policy data,
 * several time strings, a state code, a revoke id and an sns string. It implements MultiItemEntity
 * from BaseRecyclerViewAdapterHelper, whose multi-type adapters call getItemType to choose the
 * layout for each row.
 */
package com.yf.module_bean.agent.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CallBackRdDetailBean implements MultiItemEntity {

    /**
     * acceptTime, createTime, operationTime and validTime are stored as raw strings with no
     * parsing or format check.
     */
    public String acceptTime;
    public int agentId;
    public String agentName;
    public int amount;
    public String createTime;
    /**
     * Starts at 0, so every instance reports type 0 unless setItemType is called; the stored value
     * must be one the adapter has a layout registered for.
     */
    public int itemType = 0;
    public int num;
    public String operationTime;
    public String orderNo;
    public int policyId;
    public String policyName;
    /**
     * posPriceMax is an int here, while AgentSelectChanelPolicyBean.PolicyTerminal keeps a field
     * of the same name as a String, so values copied between the two need conversion.
     */
    public int posPriceMax;
    public String record;
    /**
     * state and revokeId are plain ints with no set of allowed values defined in this class; unset
     * values read as 0.
     */
    public int state;
    public int revokeId;
    /**
     * sns is a single string field, not a list, and this class does no splitting of it.
     */
    public String sns;
    public int toAgentId;
    public String toAgentName;
    public String validTime;

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Required by MultiItemEntity; returns the stored itemType unchanged.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPolicyId() {
        return policyId;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public int getPosPriceMax() {
        return posPriceMax;
    }

    public void setPosPriceMax(int posPriceMax) {
        this.posPriceMax = posPriceMax;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public int getRevokeId() {
        return revokeId;
    }

    public void setRevokeId(int revokeId) {
        this.revokeId = revokeId;
    }

    public String getSns() {
        return sns;
    }

    public void setSns(String sns) {
        this.sns = sns;
    }

    public int getToAgentId() {
        return toAgentId;
    }

    public void setToAgentId(int toAgentId) {
        this.toAgentId = toAgentId;
    }

    public String getToAgentName() {
        return toAgentName;
    }

    public void setToAgentName(String toAgentName) {
        this.toAgentName = toAgentName;
    }
}
