/*
 * Holds a plain string array under posList; the getter and setter pass the array through without
 * copying.
 */
package com.yf.module_bean.agent.home;

public class AgentPosSelectListBean {

    public String[] posList;

    public String[] getPosList() {
        return posList;
    }

    public void setPosList(String[] posList) {
        this.posList = posList;
    }
}
