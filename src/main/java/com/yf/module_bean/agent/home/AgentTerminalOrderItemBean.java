/*
 * Holds one order row's number, date, sender and status as strings and its amount and count as
 * ints. The fields are filled through a single six-argument constructor and can be changed
 * afterwards through setters.
 */
package com.yf.module_bean.agent.home;

public class AgentTerminalOrderItemBean {

    public String date;
    public String orderNo;
    public String sender;
    public String status;
    public int amount;
    public int number;

    /**
     * Arguments come as orderNo, date, sender, status, amount, number, which differs from the
     * field declaration order. Swapping orderNo and date at a call site still compiles, since both
     * are strings, but stores each in the other's field. There is no no-argument constructor.
     */
    public AgentTerminalOrderItemBean(String orderNo, String date, String sender, String status, int amount, int number) {
        this.orderNo = orderNo;
        this.date = date;
        this.sender = sender;
        this.status = status;
        this.amount = amount;
        this.number = number;
    }

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public int getNumber() {
        return number;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSender() {
        return sender;
    }

    public String getStatus() {
        return status;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
