/*
 * Holds a serial range as start and end strings plus a quantity string. All three are set by the
 * constructor; nothing checks that start comes before end.
 */
package com.yf.module_bean.publicbean;

public class TestTransSpaceBean {
    public String startSn;
    public String endSn;
    public String quality;

    public TestTransSpaceBean(String startSn, String endSn, String quality) {
        this.startSn = startSn;
        this.endSn = endSn;
        this.quality = quality;
    }

    public String getStartSn() {
        return startSn;
    }

    public void setStartSn(String startSn) {
        this.startSn = startSn;
    }

    public String getEndSn() {
        return endSn;
    }

    public void setEndSn(String endSn) {
        this.endSn = endSn;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
