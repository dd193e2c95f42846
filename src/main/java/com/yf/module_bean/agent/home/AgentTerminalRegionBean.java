/*
 * Pairs a PageBean under param with a list of SnNumber entries. SnNumber is a static nested class
 * carrying only a public sn string.
 */
package com.yf.module_bean.agent.home;

import com.yf.module_bean.publicbean.PageBean;

import java.util.List;

public class AgentTerminalRegionBean {
    public PageBean param;
    public List<SnNumber> snList;

    public PageBean getParam() {
        return param;
    }

    public void setParam(PageBean param) {
        this.param = param;
    }

    public List<SnNumber> getSnList() {
        return snList;
    }

    public void setSnList(List<SnNumber> snList) {
        this.snList = snList;
    }

    public static class SnNumber {
        public String sn;
    }
}
