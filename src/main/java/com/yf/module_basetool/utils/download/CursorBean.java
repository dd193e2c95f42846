/*
 * A mutable holder with a getter and setter per field and no logic or validation. status keeps the
 * record's status code as an int and timeStamp a long, both set by whatever fills the bean.
 */
package com.yf.module_basetool.utils.download;

/**
 * One DownloadManager record: id, title, local file, status and last-modified time.
 */
public class CursorBean {
    public long id;
    public String title;
    public String file;
    public int status;
    public long timeStamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
