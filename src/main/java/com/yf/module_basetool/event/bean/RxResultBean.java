package com.yf.module_basetool.event.bean;

public class RxResultBean {
    public int status;
    public String contentStr;

    /**
     * contentStr stays null with this constructor.
     */
    public RxResultBean(int statusA) {
        status = statusA;
    }

    public RxResultBean(int statusA, String contentStrA) {
        status = statusA;
        contentStr = contentStrA;
    }
}
