/*
 * Describes a discount card: amount, days, unused amount, expiry text and an enabled flag. All
 * five are set together by the only constructor.
 */
package com.yf.module_bean.publicbean;

public class TestDiscountCard {
    /**
     * Money values are doubles, so sums of them can pick up binary rounding error, for example 0.1
     * + 0.2 giving 0.30000000000000004.
     */
    public double amount;
    public int days;
    public double leftAmount;//未使用费用
    public String passDate;//过期时间
    public boolean enable;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public double getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(double leftAmount) {
        this.leftAmount = leftAmount;
    }

    public String getPassDate() {
        return passDate;
    }

    public void setPassDate(String passDate) {
        this.passDate = passDate;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * There is no no-arg constructor, so every card must be built with all five values.
     */
    public TestDiscountCard(double amount, int days, double leftAmount, String passDate, boolean enable) {
        this.amount = amount;
        this.days = days;
        this.leftAmount = leftAmount;
        this.passDate = passDate;
        this.enable = enable;
    }
}
