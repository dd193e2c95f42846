/*
 * Holds two strings, M and N, and a list of DeductDetailBean entries shaped for an expandable,
 * multi-type list. Each DeductDetailBean extends AbstractExpandableItem typed to
 * AgentPaymentDeductionChildBean, so it can hold child rows beneath it. It reports item type 0 and
 * level 0, while its children report item type 1. The outer class itself is a plain holder with no
 * list behaviour.
 */
package com.yf.module_bean.agent.home;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AgentPaymentDeductionHeadBean {

    public String M;
    public String N;
    public List<DeductDetailBean> deductDetail;

    public List<DeductDetailBean> getDeductDetail() {
        return deductDetail;
    }

    public String getM() {
        return M;
    }

    public String getN() {
        return N;
    }

    public void setDeductDetail(List<DeductDetailBean> deductDetail) {
        this.deductDetail = deductDetail;
    }

    public void setM(String m) {
        M = m;
    }

    public void setN(String n) {
        N = n;
    }

    /**
     * Beyond the fields below, it inherits from AbstractExpandableItem the sub-item list and
     * expanded flag that the expandable adapter reads. Any children added must be
     * AgentPaymentDeductionChildBean instances.
     */
    public static class DeductDetailBean extends AbstractExpandableItem<AgentPaymentDeductionChildBean> implements MultiItemEntity {

        public int deductId;//扣款编号
        public int loanId;//贷款编号
        public int agentId;//下级代理商
        public int loanDetailId;//贷款明细编号
        public int term;//贷款期数
        public int deductType;//扣款类型
        /**
         * amount is a String, unlike the int fields around it. It may be null or non-numeric and
         * needs parsing before arithmetic.
         */
        public String amount;//扣款金额
        public int state;//状态
        public int dealDeductId;//交易记录编号

        public int getAgentId() {
            return agentId;
        }

        public String getAmount() {
            return amount;
        }

        public int getDealDeductId() {
            return dealDeductId;
        }

        public int getDeductId() {
            return deductId;
        }

        public int getDeductType() {
            return deductType;
        }

        public int getLoanDetailId() {
            return loanDetailId;
        }

        public int getLoanId() {
            return loanId;
        }

        public int getState() {
            return state;
        }

        public int getTerm() {
            return term;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDealDeductId(int dealDeductId) {
            this.dealDeductId = dealDeductId;
        }

        public void setDeductId(int deductId) {
            this.deductId = deductId;
        }

        public void setDeductType(int deductType) {
            this.deductType = deductType;
        }

        public void setLoanDetailId(int loanDetailId) {
            this.loanDetailId = loanDetailId;
        }

        public void setLoanId(int loanId) {
            this.loanId = loanId;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTerm(int term) {
            this.term = term;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }
}
