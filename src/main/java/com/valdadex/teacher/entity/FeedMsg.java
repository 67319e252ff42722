/*
 * One locally kept message record: notice id, user id, type, text and a read flag. The fields are
 * set either all at once through the five-argument constructor or one at a time through the
 * setters.
 */
package com.valdadex.teacher.entity;

/**
 * 本地保存的班级圈消息
 */

public class FeedMsg {
    private long noticeid;
    private int userid;
    private int noticetype;
    private String content;
    private boolean isread;

    public FeedMsg() {
    }

    /**
     * The argument order is noticeid, userid, noticetype, content, isread. userid and noticetype
     * are both ints, so swapping them still compiles and stores the wrong values without any
     * error.
     */
    public FeedMsg(long noticeid, int userid, int noticetype, String content, boolean isread) {
        this.noticeid = noticeid;
        this.userid = userid;
        this.noticetype = noticetype;
        this.content = content;
        this.isread = isread;
    }

    public String getContent() {
        return this.content;
    }

    public boolean getIsread() {
        return this.isread;
    }

    public long getNoticeid() {
        return this.noticeid;
    }

    public int getNoticetype() {
        return this.noticetype;
    }

    public int getUserid() {
        return this.userid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    public void setNoticeid(long noticeid) {
        this.noticeid = noticeid;
    }

    public void setNoticetype(int noticetype) {
        this.noticetype = noticetype;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
