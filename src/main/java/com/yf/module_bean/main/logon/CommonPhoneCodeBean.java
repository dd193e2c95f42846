/*
 * Keeps a single int code field, with a getter and setter, from the answer.
 */
package com.yf.module_bean.main.logon;

/**
 * The answer to an SMS code request (api_002).
 */
public class CommonPhoneCodeBean {
    public int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
