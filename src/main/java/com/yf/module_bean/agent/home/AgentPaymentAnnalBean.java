/*
 * Pairs a PARAMBean of four int values with a list of RepaymentListBean records, each exposed
 * through public fields plus getters and setters. Both nested classes are static, so they can be
 * created without an outer instance. None of the classes carries logic or serialization code. The
 * amount fields here are int, whereas AgentLoanBean.LoanListBean keeps its Amount fields as long,
 * so values beyond the int range cannot be held in this bean.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentPaymentAnnalBean {

    /**
     * The field is named PARAM in upper case, with accessors getPARAM and setPARAM. Anything that
     * maps values by name has to match that exact spelling.
     */
    public PARAMBean PARAM;
    public List<RepaymentListBean> repaymentList;

    public PARAMBean getPARAM() {
        return PARAM;
    }

    /**
     * Returns the stored list reference, or null if it was never set. Callers iterating it have to
     * handle null.
     */
    public List<RepaymentListBean> getRepaymentList() {
        return repaymentList;
    }

    public void setPARAM(PARAMBean PARAM) {
        this.PARAM = PARAM;
    }

    public void setRepaymentList(List<RepaymentListBean> repaymentList) {
        this.repaymentList = repaymentList;
    }

    /**
     * One repayment record. It carries loan identifiers (loanId, loanDetailId, loanOrderNo) and
     * two agent id and name pairs (fromAgent and agent), together with its term, amounts, state
     * and deal type.
     */
    public static class RepaymentListBean {

        public int loanDealId;
        public int loanId;
        public int fromAgentId;
        public String fromAgentName;
        public int agentId;
        public String agentName;
        public int loanDetailId;
        public String loanOrderNo;
        public int term;
        /**
         * actualAmount and amount are both int. Each is limited to the int range and reads 0 when
         * unset, which cannot be told apart from a real zero.
         */
        public int actualAmount;
        public int amount;
        public String orderNo;
        public int state;
        public int dealType;
        /**
         * createTime is kept as raw text, and nothing here parses or validates it.
         */
        public String createTime;

        public int getLoanDealId() {
            return loanDealId;
        }

        public int getLoanId() {
            return loanId;
        }

        public int getFromAgentId() {
            return fromAgentId;
        }

        public String getFromAgentName() {
            return fromAgentName;
        }

        public int getAgentId() {
            return agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public int getLoanDetailId() {
            return loanDetailId;
        }

        public String getLoanOrderNo() {
            return loanOrderNo;
        }

        public int getTerm() {
            return term;
        }

        public int getActualAmount() {
            return actualAmount;
        }

        public int getAmount() {
            return amount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getState() {
            return state;
        }

        public int getDealType() {
            return dealType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setLoanDealId(int loanDealId) {
            this.loanDealId = loanDealId;
        }

        public void setLoanId(int loanId) {
            this.loanId = loanId;
        }

        public void setFromAgentId(int fromAgentId) {
            this.fromAgentId = fromAgentId;
        }

        public void setFromAgentName(String fromAgentName) {
            this.fromAgentName = fromAgentName;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setLoanDetailId(int loanDetailId) {
            this.loanDetailId = loanDetailId;
        }

        public void setLoanOrderNo(String loanOrderNo) {
            this.loanOrderNo = loanOrderNo;
        }

        public void setTerm(int term) {
            this.term = term;
        }

        public void setActualAmount(int actualAmount) {
            this.actualAmount = actualAmount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setDealType(int dealType) {
            this.dealType = dealType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * All four fields are int and read 0 if never set. The setters for M, N and T can assign
     * without this because their parameters are lower case. setTP needs this.TP because its
     * parameter has the same name as the field.
     */
    public static class PARAMBean {

        public int M;
        public int N;
        public int T;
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

        public void setM(int m) {
            M = m;
        }

        public void setN(int n) {
            N = n;
        }

        public void setT(int t) {
            T = t;
        }

        public void setTP(int TP) {
            this.TP = TP;
        }
    }
}
