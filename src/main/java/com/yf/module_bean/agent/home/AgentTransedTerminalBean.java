/*
 * Carries a PageBean under PARAM and a list of Terminal rows. Each row holds its amount, creation
 * time, loan code, order number, policy name and target agent name as strings, plus an int count
 * in num.
 */
package com.yf.module_bean.agent.home;

import com.yf.module_bean.publicbean.PageBean;

import java.util.List;

public class AgentTransedTerminalBean {

    public PageBean PARAM;
    public List<Terminal> terminalList;

    public PageBean getPARAM() {
        return PARAM;
    }

    public List<Terminal> getTerminalList() {
        return terminalList;
    }

    public void setPARAM(PageBean PARAM) {
        this.PARAM = PARAM;
    }

    public void setTerminalList(List<Terminal> terminalList) {
        this.terminalList = terminalList;
    }

    /**
     * Terminal is an inner, not static, class, so new Terminal() only compiles inside an instance
     * of the outer class; elsewhere it needs outer.new Terminal().
     */
    public class Terminal{

        /**
         * amount is a String here, unlike the long amounts in AgentTerminalHKZYBean.Loan, so
         * arithmetic needs a parse first, and that parse fails on a non-numeric value.
         */
        public String amount;
        public String createTime;
        public String loanCode;
        /**
         * num is the only numeric field in a row and reads as 0 when never set.
         */
        public int num;
        public String orderNo;
        public String policyName;
        public String toAgentName;

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLoanCode() {
            return loanCode;
        }

        public int getNum() {
            return num;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPolicyName() {
            return policyName;
        }

        public String getToAgentName() {
            return toAgentName;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setLoanCode(String loanCode) {
            this.loanCode = loanCode;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPolicyName(String policyName) {
            this.policyName = policyName;
        }

        public void setToAgentName(String toAgentName) {
            this.toAgentName = toAgentName;
        }
    }
}
