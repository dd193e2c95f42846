/*
 * Stores five plain values: ints amout, day, remainingDay and state, and a double rate. None of
 * them is computed or validated here, and each reads 0 until it is set.
 */
package com.yf.module_bean.generaluser.home;

public class MyVipBean {

    public int amout;
    public int day;
    /**
     * Stored as a double, so a rate such as 0.1 is held only approximately and exact equality
     * tests can fail.
     */
    public double rate;
    public int remainingDay;
    public int state;

    public int getAmout() {
        return amout;
    }

    public int getDay() {
        return day;
    }

    public double getRate() {
        return rate;
    }

    public int getRemainingDay() {
        return remainingDay;
    }

    public int getState() {
        return state;
    }

    public void setAmout(int amout) {
        this.amout = amout;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setRemainingDay(int remainingDay) {
        this.remainingDay = remainingDay;
    }

    public void setState(int state) {
        this.state = state;
    }
}
