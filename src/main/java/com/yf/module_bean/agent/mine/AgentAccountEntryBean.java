/*
 * Holds a list of account transaction entries plus two string fields, M and N, each exposed
 * through plain getters and setters. No method derives, checks or converts a value. The nested
 * DetailListBean is the per-entry record that AgentAccountEntrySectionBean wraps as a list row.
 * Fields are public and the accessors only read or assign them, so a change made either way is
 * seen both ways.
 */
package com.yf.module_bean.agent.mine;

import java.util.List;

public class AgentAccountEntryBean {
    public String M;
    public String N;
    /**
     * No initializer, so detailList stays null until it is set and callers must null-check before
     * iterating.
     */
    public List<DetailListBean> detailList;

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public String getM() {
        return M;
    }

    public String getN() {
        return N;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public void setM(String M) {
        this.M = M;
    }

    public void setN(String N) {
        this.N = N;
    }

    /**
     * Static nested, so an entry can be built without an outer AgentAccountEntryBean, as the
     * SectionEntity data constructor needs.
     */
    public static class DetailListBean {
        public int accountDealId;
        /**
         * afterBalance, beforeBalance and amount are stored separately, and nothing here relates
         * them, so each must be read as given.
         */
        public int afterBalance;
        public int agentId;
        public int amount;
        public int beforeBalance;
        /**
         * bizType and dealType are raw int codes, and no mapping to labels exists in this class.
         */
        public int bizType;
        /**
         * Kept as the raw string and never parsed here, so any date sorting or grouping needs its
         * own parsing.
         */
        public String createTime;
        public int dealType;
        public String record;
        public int targetId;
        public int getAccountDealId() {
            return accountDealId;
        }

        public int getAfterBalance() {
            return afterBalance;
        }

        public int getAgentId() {
            return agentId;
        }

        public int getAmount() {
            return amount;
        }

        public int getBeforeBalance() {
            return beforeBalance;
        }

        public int getBizType() {
            return bizType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDealType() {
            return dealType;
        }

        public String getRecord() {
            return record;
        }

        public int getTargetId() {
            return targetId;
        }

        public void setAccountDealId(int accountDealId) {
            this.accountDealId = accountDealId;
        }

        public void setAfterBalance(int afterBalance) {
            this.afterBalance = afterBalance;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setBeforeBalance(int beforeBalance) {
            this.beforeBalance = beforeBalance;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDealType(int dealType) {
            this.dealType = dealType;
        }

        public void setRecord(String record) {
            this.record = record;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }
    }


}
