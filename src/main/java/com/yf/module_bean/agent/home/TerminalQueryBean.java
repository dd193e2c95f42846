/*
 * Holds a start and end serial number as plain strings with getters and setters; nothing checks
 * their order or format.
 */
package com.yf.module_bean.agent.home;

public class TerminalQueryBean {

    /**
     * endSn : 99999999
     * startSn : 66666666
     */

    public String endSn;
    public String startSn;

    public String getEndSn() {
        return endSn;
    }

    public String getStartSn() {
        return startSn;
    }

    public void setEndSn(String endSn) {
        this.endSn = endSn;
    }

    public void setStartSn(String startSn) {
        this.startSn = startSn;
    }
}
