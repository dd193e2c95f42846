/*
 * Describes one channel row using only strings: name, join date, transaction amount and two
 * totals. The constructor fills all five, and the accessors only read or write them.
 */
package com.yf.module_bean.publicbean;

public class TestChanelManageBean {

    public String name;
    public String joinDate;
    public String transAmount;
    public String terminalTotal;
    public String activeTotal;

    /**
     * Amount and totals are taken as display strings, so no parsing or arithmetic happens here; a
     * caller needing numbers must parse them and handle bad text itself.
     */
    public TestChanelManageBean(String name, String joinDate, String transAmount, String terminalTotal, String activeTotal) {

        this.name = name;
        this.joinDate = joinDate;
        this.transAmount = transAmount;
        this.terminalTotal = terminalTotal;
        this.activeTotal = activeTotal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getTerminalTotal() {
        return terminalTotal;
    }

    public void setTerminalTotal(String terminalTotal) {
        this.terminalTotal = terminalTotal;
    }

    public String getActiveTotal() {
        return activeTotal;
    }

    public void setActiveTotal(String activeTotal) {
        this.activeTotal = activeTotal;
    }
}
