/*
 * Describes an available app update: a creation time, a display version string, a download URL, a
 * forced-update flag, an integer version for comparison, and a list of strings named record. It
 * has a no-argument constructor and one that sets all six fields.
 */
package com.yf.module_bean.main.home;

import java.util.List;

public class UpdateApkBean {

    public String createTime;
    /**
     * A display string only; comparing version strings lexically gives wrong results, for example
     * "1.10" sorts before "1.9".
     */
    public String versionNum;
    public String url;
    public int isForced;//是否需要强制更新  ，1：强制更新
    /**
     * Because this is an int, the comparison is numeric. For example, 12 against an installed 11
     * means newer, with no string parsing.
     */
    public int intVersionNum;//通过判断这个值 是不是大于当前版本的值
    public List<String> record;


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsForced() {
        return isForced;
    }

    public void setIsForced(int isForced) {
        this.isForced = isForced;
    }

    public int getIntVersionNum() {
        return intVersionNum;
    }

    public void setIntVersionNum(int intVersionNum) {
        this.intVersionNum = intVersionNum;
    }

    public List<String> getRecord() {
        return record;
    }

    public void setRecord(List<String> record) {
        this.record = record;
    }

    public UpdateApkBean() {
    }

    /**
     * Assigns each argument directly. The record list is stored as the same reference, so later
     * changes to the caller's list show up here.
     */
    public UpdateApkBean(String createTime, String versionNum, String url, int isForced, int intVersionNum, List<String> record) {
        this.createTime = createTime;
        this.versionNum = versionNum;
        this.url = url;
        this.isForced = isForced;
        this.intVersionNum = intVersionNum;
        this.record = record;
    }
}
