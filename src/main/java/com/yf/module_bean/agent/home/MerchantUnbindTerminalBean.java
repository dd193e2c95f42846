/*
 * Holds one page of terminals with their policy, parent name, rate, fee and serial number, plus
 * the PageBean paging info. The terminal rows are a plain inner class with public fields only.
 */
package com.yf.module_bean.agent.home;

import com.yf.module_bean.publicbean.PageBean;

import java.util.List;

public class MerchantUnbindTerminalBean {

    /**
     * param : {"endRow":10,"isNextPage":0,"nextPage":1,"page":1,"startRow":1,"totalPage":1}
     * agentPosList : [{"parentName":"","policyName":"政策啊分派","txnRate":"0.60","txnFee":"1","sn":"39201799938"}]
     */

    public PageBean param;
    /**
     * Entries for the current page; each is a UnbindTerminal.
     */
    public List<UnbindTerminal> agentPosList;

    public List<UnbindTerminal> getAgentPosList() {
        return agentPosList;
    }

    public PageBean getParam() {
        return param;
    }

    public void setAgentPosList(List<UnbindTerminal> agentPosList) {
        this.agentPosList = agentPosList;
    }

    public void setParam(PageBean param) {
        this.param = param;
    }

    /**
     * A non-static inner class, so creating one directly with new needs an enclosing
     * MerchantUnbindTerminalBean instance. It has no accessors; callers read the public fields.
     */
    public class UnbindTerminal{
        /**
         * parentName :
         * policyName : 政策啊分派
         * txnRate : 0.60
         * txnFee : 1
         * sn : 39201799938
         */

        public String parentName;
        public String policyName;
        public String txnRate;
        public String txnFee;
        public String sn;

    }
}
