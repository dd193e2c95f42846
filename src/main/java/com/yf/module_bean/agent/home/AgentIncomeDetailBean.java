/*
 * Holds one income detail: a PARAMBean of four int values, a total profit, and a list of
 * ProfitListBean rows, one per profit record. Every field is public with a plain getter and
 * setter, so reads and writes go straight to the stored value. Lists are kept by reference.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentIncomeDetailBean {

    public PARAMBean PARAM;
    /**
     * sumProfit is an int, while each row's shareAmount and txnAmount are strings. The total
     * cannot be checked against the rows without first parsing those strings.
     */
    public int sumProfit;
    public List<ProfitListBean> profitList;

    public PARAMBean getPARAM() {
        return PARAM;
    }

    public List<ProfitListBean> getProfitList() {
        return profitList;
    }

    public int getSumProfit() {
        return sumProfit;
    }

    public void setPARAM(PARAMBean PARAM) {
        this.PARAM = PARAM;
    }

    public void setProfitList(List<ProfitListBean> profitList) {
        this.profitList = profitList;
    }

    public void setSumProfit(int sumProfit) {
        this.sumProfit = sumProfit;
    }

    /**
     * Holds four int fields, T, N, M and TP, each with a matching getter and setter. All four stay
     * 0 unless set.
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
     * One profit row: identifiers are ints, the amounts shareAmount and txnAmount and the dates
     * are strings, and rate and toRate are doubles.
     */
    public static class ProfitListBean {

        public String shareAmount;
        public int targetId;
        public int profitTxnId;
        public int profitOrderId;
        /**
         * profitDate and createTime are plain strings. No date parsing happens here, so their
         * format is whatever was stored.
         */
        public String profitDate;
        public int toAgentId;
        public int profitLevel;
        public int txnType;
        /**
         * rate and toRate are doubles and carry binary floating-point rounding. fee and toFee are
         * ints and cannot hold fractions.
         */
        public double rate;
        public int toFee;
        /**
         * sn is a String, so serial numbers with leading zeros or letters are kept exactly as
         * given.
         */
        public String sn;
        public double toRate;
        public String createTime;
        public int fee;
        public String txnAmount;

        public String getCreateTime() {
            return createTime;
        }

        public int getFee() {
            return fee;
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

        public int getProfitTxnId() {
            return profitTxnId;
        }

        public double getRate() {
            return rate;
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

        public int getToFee() {
            return toFee;
        }

        public double getToRate() {
            return toRate;
        }

        public String getTxnAmount() {
            return txnAmount;
        }

        public int getTxnType() {
            return txnType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFee(int fee) {
            this.fee = fee;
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

        public void setProfitTxnId(int profitTxnId) {
            this.profitTxnId = profitTxnId;
        }

        public void setRate(double rate) {
            this.rate = rate;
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

        public void setToFee(int toFee) {
            this.toFee = toFee;
        }

        public void setToRate(double toRate) {
            this.toRate = toRate;
        }

        public void setTxnAmount(String txnAmount) {
            this.txnAmount = txnAmount;
        }

        public void setTxnType(int txnType) {
            this.txnType = txnType;
        }
    }
}
