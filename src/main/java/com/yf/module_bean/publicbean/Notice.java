/*
 * Holds one server notice as public fields read through getters. There are no setters, so whatever
 * fills a Notice writes the fields directly. The meaning of state is not set here.
 */
package com.yf.module_bean.publicbean;

/**
 * A notice or message from the server (home notices, pop-ups, the news list).
 */
public class Notice {
    public String messageId;
    public String content;
    public String createTime;
    public String title;
    public int state;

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
