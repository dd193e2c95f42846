/*
 * Plain data holder for one record with an amount, a policy, a target agent and ids. It nests a
 * list of LoanVosBean entries, each of which nests its own LoanDetailVosBean terms, giving a
 * three-level tree that callers walk top down. Every field is public and also has a getter and a
 * setter that only read or assign it. No checks or derived values are applied.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class HeXiaoInfo {

    /**
     * amount : 829
     * loanVos : [{"amount":496,"loanDetailVos":[{"amount":53,"remainAmount":53,"term":0,"writeoffAmount":0}],"orderNo":"2009140809281822014415000","remainAmount":496,"writeoffAmount":0}]
     * policyId : 11
     * policyName : 通道政策1
     * revokeId : 7
     * sumWriteoffAmount : 0
     * toAgentId : 58
     * toAgentName : 代理商二级
     */

    public int amount;
    public int policyId;
    public int revokeId;
    public int sumWriteoffAmount;
    public int toAgentId;
    public String policyName;
    public String toAgentName;
    /**
     * Second level of the tree; each entry carries an order number, its own amounts and a list of
     * per-term details. Null when never assigned.
     */
    public List<LoanVosBean> loanVos;

    /**
     * Returns the stored amount as is; nothing here checks it against the amounts in loanVos.
     */
    public int getAmount() {
        return amount;
    }

    public List<LoanVosBean> getLoanVos() {
        return loanVos;
    }

    public int getPolicyId() {
        return policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public int getRevokeId() {
        return revokeId;
    }

    public int getSumWriteoffAmount() {
        return sumWriteoffAmount;
    }

    public int getToAgentId() {
        return toAgentId;
    }

    public String getToAgentName() {
        return toAgentName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Keeps the given list reference itself, so later changes to that list are visible through
     * getLoanVos.
     */
    public void setLoanVos(List<LoanVosBean> loanVos) {
        this.loanVos = loanVos;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public void setRevokeId(int revokeId) {
        this.revokeId = revokeId;
    }

    public void setSumWriteoffAmount(int sumWriteoffAmount) {
        this.sumWriteoffAmount = sumWriteoffAmount;
    }

    public void setToAgentId(int toAgentId) {
        this.toAgentId = toAgentId;
    }

    public void setToAgentName(String toAgentName) {
        this.toAgentName = toAgentName;
    }

}
