/*
 * Holds one cash-back income detail: a four-int PARAMBean of the same shape as the profit
 * detail's, a total profit, and a list of LoanListBean rows. Fields are public with pass-through
 * getters and setters. Lists are stored by reference.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentIncomeDetailCashBackBean {

    public PARAMBean PARAM;
    /**
     * sumProfit is an int total while the row amounts are strings, so summing rows to compare with
     * it needs parsing first.
     */
    public int sumProfit;
    public List<LoanListBean> loanList;

    public List<LoanListBean> getLoanList() {
        return loanList;
    }

    public PARAMBean getPARAM() {
        return PARAM;
    }

    public int getSumProfit() {
        return sumProfit;
    }

    public void setLoanList(List<LoanListBean> loanList) {
        this.loanList = loanList;
    }

    public void setPARAM(PARAMBean PARAM) {
        this.PARAM = PARAM;
    }

    public void setSumProfit(int sumProfit) {
        this.sumProfit = sumProfit;
    }

    /**
     * This PARAMBean is a separate nested type from the one in AgentIncomeDetailBean, though it
     * has the same four int fields. The two are not interchangeable, and a change to one does not
     * reach the other.
     */
    public static class PARAMBean {

        public int T;
        public int N;
        public int M;
        public int TP;

        public int getM() {
            return M;
        }

        public int getN() {
            return N;
        }

        public int getT() {
            return T;
        }

        public int getTP() {
            return TP;
        }

        public void setM(int M) {
            this.M = M;
        }

        public void setN(int N) {
            this.N = N;
        }

        public void setT(int T) {
            this.T = T;
        }

        public void setTP(int TP) {
            this.TP = TP;
        }
    }

    /**
     * One cash-back row. Unlike the profit rows it has payCardNo, profitType, price and toPrice,
     * and it has no rate or fee fields.
     */
    public static class LoanListBean {

        public String createTime;
        /**
         * payCardNo is a String, so card numbers keep leading zeros and are not limited to int
         * range.
         */
        public String payCardNo;
        public int profitLevel;
        public String shareAmount;
        public String sn;
        public int toAgentId;
        public int profitOrderId;
        public String txnAmount;
        public int profitType;
        /**
         * price and toPrice are ints and hold whole numbers only. shareAmount and txnAmount are
         * strings that keep whatever text was stored.
         */
        public int toPrice;
        public int targetId;
        public int profitCashbackId;
        public int price;
        /**
         * profitDate and createTime are unparsed strings; this class does no date handling.
         */
        public String profitDate;

        public String getCreateTime() {
            return createTime;
        }

        public String getPayCardNo() {
            return payCardNo;
        }

        public int getPrice() {
            return price;
        }

        public int getProfitCashbackId() {
            return profitCashbackId;
        }

        public String getProfitDate() {
            return profitDate;
        }

        public int getProfitLevel() {
            return profitLevel;
        }

        public int getProfitOrderId() {
            return profitOrderId;
        }

        public int getProfitType() {
            return profitType;
        }

        public String getShareAmount() {
            return shareAmount;
        }

        public String getSn() {
            return sn;
        }

        public int getTargetId() {
            return targetId;
        }

        public int getToAgentId() {
            return toAgentId;
        }

        public int getToPrice() {
            return toPrice;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPayCardNo(String payCardNo) {
            this.payCardNo = payCardNo;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setProfitCashbackId(int profitCashbackId) {
            this.profitCashbackId = profitCashbackId;
        }

        public void setProfitDate(String profitDate) {
            this.profitDate = profitDate;
        }

        public void setProfitLevel(int profitLevel) {
            this.profitLevel = profitLevel;
        }

        public void setProfitOrderId(int profitOrderId) {
            this.profitOrderId = profitOrderId;
        }

        public void setProfitType(int profitType) {
            this.profitType = profitType;
        }

        public void setShareAmount(String shareAmount) {
            this.shareAmount = shareAmount;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public void setToAgentId(int toAgentId) {
            this.toAgentId = toAgentId;
        }

        public void setToPrice(int toPrice) {
            this.toPrice = toPrice;
        }

        public void setTxnAmount(String txnAmount) {
            this.txnAmount = txnAmount;
        }
    }
}
