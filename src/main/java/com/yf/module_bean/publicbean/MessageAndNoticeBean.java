/*
 * Groups two lists of Notice items, one for messages and one for notices. The setters store the
 * given list references as they are.
 */
package com.yf.module_bean.publicbean;

import java.util.List;

public class MessageAndNoticeBean {

    public List<Notice> messageList;
    public List<Notice> noticeList;

    public List<Notice> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<Notice> messageList) {
        this.messageList = messageList;
    }

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<Notice> noticeList) {
        this.noticeList = noticeList;
    }
}
