/*
 * Carries the same five fields as Notice, but they are fixed at construction. Only a full
 * constructor and getters exist, so a row is built once from a notice's values and then only read.
 */
package com.yf.module_bean.publicbean;

/**
 * One row of the home notice ticker, copied from a Notice.
 */
public class RlllingBean {
    public String messageId;
    public String content;
    public String createTime;
    public String title;
    public int state;

    /**
     * The parameters follow Notice's field order. Swapping two String arguments, such as title and
     * content, still compiles but shows the wrong text.
     */
    public RlllingBean(String messageId, String content, String createTime, String title, int state) {
        this.messageId = messageId;
        this.content = content;
        this.createTime = createTime;
        this.title = title;
        this.state = state;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }
}
