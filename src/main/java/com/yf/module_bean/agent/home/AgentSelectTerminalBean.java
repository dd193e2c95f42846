/*
 * Pairs a serial string sn with a checked flag. Both must be given to the only constructor, and
 * checked can later be changed with setChecked.
 */
package com.yf.module_bean.agent.home;

public class AgentSelectTerminalBean {

    public String sn;
    public boolean checked;

    public AgentSelectTerminalBean(String sn, boolean checked) {
        this.sn = sn;
        this.checked = checked;
    }

    public String getSn() {
        return sn;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
