/*
 * Generic response envelope: HEAD carries a status CODE and MSG, and BODY carries the typed
 * payload that RxResultHelper unwraps once CODE matches the success code.
 */
package com.yf.module_basetool.http.request;

/**
 * note：Base HttpResult
 */

public class BaseHttpResultBean<T> {

    public HEADBean HEAD;

    public T BODY;

    public T getBODY() {
        return BODY;
    }

    public HEADBean getHEAD() {
        return HEAD;
    }

    public void setBODY(T BODY) {
        this.BODY = BODY;
    }

    public void setHEAD(HEADBean HEAD) {
        this.HEAD = HEAD;
    }

    public static class HEADBean {

        /**
         * CODE and MSG are kept as strings, and RxResultHelper joins them into its error messages.
         */
        public String CODE;
        public String MSG;

        public String getCODE() {
            return CODE;
        }

        public String getMSG() {
            return MSG;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        public void setMSG(String MSG) {
            this.MSG = MSG;
        }
    }


}
