/*
 * Bundles a PageBean under param with a list of SnInfo rows. SnInfo is a static nested class with
 * public sn and checked fields and no accessors.
 */
package com.yf.module_bean.agent.home;

import com.yf.module_bean.publicbean.PageBean;

import java.util.List;

public class AgentTerminalBean {
    public PageBean param;
    public List<SnInfo> snList;

    public PageBean getParam() {
        return param;
    }

    public void setParam(PageBean param) {
        this.param = param;
    }

    public List<SnInfo> getSnList() {
        return snList;
    }

    public void setSnList(List<SnInfo> snList) {
        this.snList = snList;
    }

    public static class SnInfo {
        public String sn;
        public boolean checked;
    }
}
