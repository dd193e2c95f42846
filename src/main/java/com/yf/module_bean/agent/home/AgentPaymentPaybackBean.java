/*
 * Carries a list of detail rows, each a flat record of int amounts, fees, rates and ids, an
 * Object-typed deductAmount, dates kept as strings, a state code and a term. Both the outer class
 * and the row class implement Serializable, so the whole structure can go through Java
 * serialization together. Rows are reached only through the detailList field or its accessor.
 */
package com.yf.module_bean.agent.home;

import java.io.Serializable;
import java.util.List;

public class AgentPaymentPaybackBean implements Serializable {


    /**
     * May be null until set; the getter returns this same reference with no copy and no empty-list
     * default.
     */
    public List<DetailListBean> detailList;

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Static and Serializable, so rows need no enclosing instance and are serialized along with
     * the list; a row type that was not Serializable would make serializing the list fail.
     */
    public static class DetailListBean implements Serializable {

        /**
         * Every int field reads as 0 when never set, so a stored 0 cannot be told apart from a
         * missing value.
         */
        public int agentId;
        public int amount;
        public int dealAmount;
        /**
         * Typed Object rather than int, so whatever is stored here, null included, must have its
         * runtime type checked before it is used as a number.
         */
        public Object deductAmount;
        /**
         * lastDay and repaymentTime stay as raw strings; this class applies no parsing or date
         * format to them.
         */
        public String lastDay;
        public int lateFee;
        public int lateRate;
        public int loanDetailId;
        public int loanId;
        public String orderNo;
        public int remainAmount;
        public String repaymentTime;
        public int state;
        public int term;

        public int getAgentId() {
            return agentId;
        }

        public int getAmount() {
            return amount;
        }

        public int getDealAmount() {
            return dealAmount;
        }

        public Object getDeductAmount() {
            return deductAmount;
        }

        public String getLastDay() {
            return lastDay;
        }

        public int getLateFee() {
            return lateFee;
        }

        public int getLateRate() {
            return lateRate;
        }

        public int getLoanDetailId() {
            return loanDetailId;
        }

        public int getLoanId() {
            return loanId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getRemainAmount() {
            return remainAmount;
        }

        public String getRepaymentTime() {
            return repaymentTime;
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

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setDealAmount(int dealAmount) {
            this.dealAmount = dealAmount;
        }

        public void setDeductAmount(Object deductAmount) {
            this.deductAmount = deductAmount;
        }

        public void setLastDay(String lastDay) {
            this.lastDay = lastDay;
        }

        public void setLateFee(int lateFee) {
            this.lateFee = lateFee;
        }

        public void setLateRate(int lateRate) {
            this.lateRate = lateRate;
        }

        public void setLoanDetailId(int loanDetailId) {
            this.loanDetailId = loanDetailId;
        }

        public void setLoanId(int loanId) {
            this.loanId = loanId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setRemainAmount(int remainAmount) {
            this.remainAmount = remainAmount;
        }

        public void setRepaymentTime(String repaymentTime) {
            this.repaymentTime = repaymentTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTerm(int term) {
            this.term = term;
        }
    }
}
