/*
 * Describes a range of serial numbers with a start, an end and a total. It implements the adapter
 * library's MultiItemEntity so a multi-type list can pick its row layout from getItemType.
 */
package com.yf.module_bean.agent.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SnGroup implements MultiItemEntity {
    /**
     * Defaults to 0; a different value must be set before display for the adapter to choose
     * another row type.
     */
    public int itemType = 0;
    /**
     * Serials are held as long numbers here, whereas TerminalQueryBean keeps its range bounds as
     * strings.
     */
    public long startSn;
    public long endSn;
    public int total;


    public long getEndSn() {
        return endSn;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public long getStartSn() {
        return startSn;
    }

    public int getTotal() {
        return total;
    }

    public void setEndSn(long endSn) {
        this.endSn = endSn;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setStartSn(long startSn) {
        this.startSn = startSn;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
