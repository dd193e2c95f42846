/*
 * Wraps a TestTransactionBean as a SectionEntity so a sectioned list can mix month headers with
 * transaction rows.
 */
package com.yf.module_bean.publicbean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TestTransactionSectionBean extends SectionEntity<TestTransactionBean> {

    public String monthStr;

    /**
     * Builds an item row; monthStr stays null for these.
     */
    public TestTransactionSectionBean(TestTransactionBean t) {
        super(t);
    }

    /**
     * Builds a header row and copies the header text into monthStr, so header rows expose it
     * through getMonthStr.
     */
    public TestTransactionSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
        setMonthStr(header);
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

}
