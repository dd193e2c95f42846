/*
 * Wraps a list of DeductDetailBean records with the same nine fields as
 * AgentPaymentDeductionHeadBean.DeductDetailBean, but as a plain data holder. It has no item type,
 * no level and no child list. Neither class extends the other, so converting between them means
 * copying each field by hand. A field added to one has to be added to the other to keep them
 * matching.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentPaymentDeductionItemBean {

    public List<DeductDetailBean> deductDetail;

    public List<DeductDetailBean> getDeductDetail() {
        return deductDetail;
    }

    public void setDeductDetail(List<DeductDetailBean> deductDetail) {
        this.deductDetail = deductDetail;
    }

    /**
     * Static nested class, so instances can be created without a wrapper. Its int fields read 0
     * and amount reads null until set.
     */
    public static class DeductDetailBean {

        public int deductId;//扣款编号
        public int loanId;//贷款编号
        public int agentId;//下级代理商
        public int loanDetailId;//贷款明细编号
        public int term;//贷款期数
        public int deductType;//扣款类型
        /**
         * Kept as a String, like its counterpart in the head bean. Sums over deductDetail need
         * each value parsed, with null or non-numeric text handled.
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
    }
}
