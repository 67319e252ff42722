/*
 * Holds an id and a type, set either through the two-argument constructor or the setters; the
 * empty constructor leaves both at 0.
 */
package com.valdadex.teacher.entity;

/**
 * 新消息的最新的资料回复列表通知
 */

public class NewZlun {

    private long noticeid;
    private int noticetype;

    public NewZlun() {

    }

    /**
     * Stores both values as given, with no range check.
     */
    public NewZlun(long noticeid, int noticetype) {
        this.noticeid = noticeid;
        this.noticetype = noticetype;
    }

    public long getNoticeid() {
        return noticeid;
    }

    public int getNoticetype() {
        return noticetype;
    }

    public void setNoticeid(long noticeid) {
        this.noticeid = noticeid;
    }

    public void setNoticetype(int noticetype) {
        this.noticetype = noticetype;
    }
}
