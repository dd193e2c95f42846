/*
 * Holds account text, a bank name, a bank logo URL string, a current balance and a minimum
 * withdrawal balance as plain fields with accessors.
 */
package com.yf.module_bean.agent.home;

public class AgentPullCashBean {


    public String account;
    /**
     * balance and minWithDrawBalance are both ints that the bean stores without comparing; either
     * reads as 0 when never set.
     */
    public int balance;
    public String bankLogUrl;
    public String bankName;
    public int minWithDrawBalance;

    public String getAccount() {
        return account;
    }

    public int getBalance() {
        return balance;
    }

    public String getBankLogUrl() {
        return bankLogUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public int getMinWithDrawBalance() {
        return minWithDrawBalance;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBankLogUrl(String bankLogUrl) {
        this.bankLogUrl = bankLogUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setMinWithDrawBalance(int minWithDrawBalance) {
        this.minWithDrawBalance = minWithDrawBalance;
    }
}
