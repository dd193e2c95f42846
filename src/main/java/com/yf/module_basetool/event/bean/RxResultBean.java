/*
 * Event payload of an int status plus optional content; each constructor sets only its own fields,
 * leaving contentStr null or contentInt 0.
 */
package com.yf.module_basetool.event.bean;

public class RxResultBean {
    public int status;
    public String contentStr;
    public int contentInt;

    public RxResultBean(int statusA) {
        status = statusA;
    }

    public RxResultBean(int statusA, String contentStrA) {
        status = statusA;
        contentStr = contentStrA;
    }

    public RxResultBean(int statusA, int contentIntA) {
        status = statusA;
        contentInt = contentIntA;
    }
}
