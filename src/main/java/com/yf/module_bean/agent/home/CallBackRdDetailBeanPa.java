/*
 * ROWS holds one CallBackRdDetailBean object, not a list, read and set through getROWS and
 * setROWS.
 */
package com.yf.module_bean.agent.home;

public class CallBackRdDetailBeanPa {

    public CallBackRdDetailBean ROWS;

    public CallBackRdDetailBean getROWS() {
        return ROWS;
    }

    public void setROWS(CallBackRdDetailBean ROWS) {
        this.ROWS = ROWS;
    }
}
