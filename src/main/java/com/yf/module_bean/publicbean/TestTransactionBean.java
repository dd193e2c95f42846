/*
 * Same fields and constructors as TestBean: an int type, a check flag and a text that only the
 * one-argument constructor sets.
 */
package com.yf.module_bean.publicbean;

public class TestTransactionBean {
    public int bankType;
    public boolean check;
    public String test;

    public int getBankType() {
        return bankType;
    }

    public void setBankType(int bankType) {
        this.bankType = bankType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }

    public TestTransactionBean() {
    }

    public TestTransactionBean(String test) {
        this.test = test;
    }
}
