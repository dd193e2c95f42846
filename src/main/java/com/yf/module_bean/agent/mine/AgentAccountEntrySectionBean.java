/*
 * Wraps either one header string or one account transaction entry for a sectioned list; the
 * constructor chosen decides which kind the item is. monthStr is extra state set only through its
 * setter.
 */
package com.yf.module_bean.agent.mine;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 代理商历史账户Bean
 *      分组显示信息
 */
public class AgentAccountEntrySectionBean extends SectionEntity<AgentAccountEntryBean.DetailListBean> {

    public String monthStr;  // 月份时间
    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public AgentAccountEntrySectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AgentAccountEntrySectionBean(AgentAccountEntryBean.DetailListBean data) {
        super(data);
    }

}
