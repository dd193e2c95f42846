/*
 * Holds a list of channels to check, together with a PageBean named channelParam. Each Chanel row
 * carries agent identity, parent and top agent ids, level, auth state, flags and four rates. It is
 * a plain data holder whose accessors only read or assign fields. Unlike the Chanel in
 * AgentChanelManageBean, it does not support Parcelable.
 */
package com.yf.module_bean.agent.home;

import com.yf.module_bean.publicbean.PageBean;

import java.util.List;

public class AgentCheckChanelBean {

    /**
     * An unset list is null, not empty, so callers must handle both cases.
     */
    public List<Chanel> channelList ;

    public List<Chanel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<Chanel> channelList) {
        this.channelList = channelList;
    }

    public PageBean channelParam;

    public PageBean getChannelParam() {
        return channelParam;
    }

    public void setChannelParam(PageBean channelParam) {
        this.channelParam = channelParam;
    }


    /**
     * A non-static inner class, so Java code must create it through an AgentCheckChanelBean
     * instance. It shares the name Chanel with a different class in AgentChanelManageBean, so
     * imports must pick the right one.
     */
    public  class  Chanel{
        public double activationRate;
        public double activityRate;
        public int agentId;
        public int agentLevel;
        public String agentName;
        public int authState;
        public String createTime;

        /**
         * Both flags are ints here, whereas AgentChanelManageBean.Chanel keeps isPolicy as a
         * string, so code moving data between the two must convert that field.
         */
        public int isDeduct;
        public int isPolicy;
        public String mobile;
        /**
         * The parent and top agents are kept as ids only. An unset id also reads 0, so an unset
         * link can't be told apart from an id of 0.
         */
        public int parentAgentId;
        public int topAgentId;
        /**
         * Rates are doubles here, unlike the string rates in AgentChanelDeductionViewBean.
         */
        public double txnRate;
        public double vipRate;

        public double getActivationRate() {
            return activationRate;
        }

        public double getActivityRate() {
            return activityRate;
        }

        public int getAgentId() {
            return agentId;
        }

        public int getAgentLevel() {
            return agentLevel;
        }

        public String getAgentName() {
            return agentName;
        }

        public int getAuthState() {
            return authState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsDeduct() {
            return isDeduct;
        }

        public int getIsPolicy() {
            return isPolicy;
        }

        public String getMobile() {
            return mobile;
        }

        public int getParentAgentId() {
            return parentAgentId;
        }

        public int getTopAgentId() {
            return topAgentId;
        }

        public double getTxnRate() {
            return txnRate;
        }

        public double getVipRate() {
            return vipRate;
        }

        public void setActivationRate(double activationRate) {
            this.activationRate = activationRate;
        }

        public void setActivityRate(double activityRate) {
            this.activityRate = activityRate;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setAgentLevel(int agentLevel) {
            this.agentLevel = agentLevel;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setAuthState(int authState) {
            this.authState = authState;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIsDeduct(int isDeduct) {
            this.isDeduct = isDeduct;
        }

        public void setIsPolicy(int isPolicy) {
            this.isPolicy = isPolicy;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setParentAgentId(int parentAgentId) {
            this.parentAgentId = parentAgentId;
        }

        public void setTopAgentId(int topAgentId) {
            this.topAgentId = topAgentId;
        }

        public void setTxnRate(double txnRate) {
            this.txnRate = txnRate;
        }

        public void setVipRate(double vipRate) {
            this.vipRate = vipRate;
        }
    }
}
