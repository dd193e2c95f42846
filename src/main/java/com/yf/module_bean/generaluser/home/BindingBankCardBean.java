/*
 * Carries one int bankState with accessors; it reads 0 when never set.
 */
package com.yf.module_bean.generaluser.home;

public class BindingBankCardBean {

    public int bankState;

    public int getBankState() {
        return bankState;
    }

    public void setBankState(int bankState) {
        this.bankState = bankState;
    }
}
