/*
 * Holds one string, orderCustomerId, with a getter and setter; it is null until set.
 */
package com.yf.module_bean.generaluser.home;

public class UpdateVipBean {

    public String orderCustomerId;

    public String getOrderCustomerId() {
        return orderCustomerId;
    }

    public void setOrderCustomerId(String orderCustomerId) {
        this.orderCustomerId = orderCustomerId;
    }
}
