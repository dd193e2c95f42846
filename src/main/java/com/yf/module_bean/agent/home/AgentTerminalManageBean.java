/*
 * Groups an int sum with two PosInfo values, channelPosInfo and myPosInfo, each behind a getter
 * and setter. sum defaults to 0, and either PosInfo stays null until set.
 */
package com.yf.module_bean.agent.home;

public class AgentTerminalManageBean {


    public int sum;
    public PosInfo channelPosInfo;
    public PosInfo myPosInfo;

    public PosInfo getChannelPosInfo() {
        return channelPosInfo;
    }

    public PosInfo getMyPosInfo() {
        return myPosInfo;
    }

    public int getSum() {
        return sum;
    }

    public void setChannelPosInfo(PosInfo channelPosInfo) {
        this.channelPosInfo = channelPosInfo;
    }

    public void setMyPosInfo(PosInfo myPosInfo) {
        this.myPosInfo = myPosInfo;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
