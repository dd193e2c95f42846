/*
 * One child row in an expandable multi-type list, holding four long amounts with getters and
 * setters. getItemType returns the fixed value 1, which differs from the 0 returned by
 * AgentPaymentDeductionHeadBean.DeductDetailBean. An adapter switching on that value can therefore
 * bind the two kinds to different layouts.
 */
package com.yf.module_bean.agent.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AgentPaymentDeductionChildBean implements MultiItemEntity {

    public long HuoDongAmount;
    public long JiHuoAmount;
    public long JiaoYiAmount;
    public long VIPAmount;

    public long getHuoDongAmount() {
        return HuoDongAmount;
    }

    public long getJiHuoAmount() {
        return JiHuoAmount;
    }

    public long getJiaoYiAmount() {
        return JiaoYiAmount;
    }

    public long getVIPAmount() {
        return VIPAmount;
    }

    public void setHuoDongAmount(long huoDongAmount) {
        HuoDongAmount = huoDongAmount;
    }

    public void setJiHuoAmount(long jiHuoAmount) {
        JiHuoAmount = jiHuoAmount;
    }

    public void setJiaoYiAmount(long jiaoYiAmount) {
        JiaoYiAmount = jiaoYiAmount;
    }

    public void setVIPAmount(long VIPAmount) {
        this.VIPAmount = VIPAmount;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
