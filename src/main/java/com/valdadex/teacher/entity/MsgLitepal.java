/*
 * Holds one message record as plain values, built either empty and then filled through setters, or
 * in one step by the all-fields constructor. Nothing is validated or derived. The read flag
 * defaults to false and the ids to 0.
 */
package com.valdadex.teacher.entity;

/***********************************
 * 本地保存的消息记录
 ******************************************/

public class MsgLitepal {

    /**
     * Own long id, separate from noticeid; the two are never linked by this code.
     */
    private long id;
    private long noticeid;
    private int noticetype;
    private String content;
    private String addtime;
    /**
     * Defaults to false, so a record built with the empty constructor counts as unread until
     * setIsread(true).
     */
    private boolean isread;
    private String title;
    private String username;
    private int userid;

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public long getId() {
        return id;
    }

    /**
     * Named getIsread rather than isIsread, matching the field name.
     */
    public boolean getIsread() {
        return isread;
    }

    public long getNoticeid() {
        return noticeid;
    }

    public int getNoticetype() {
        return noticetype;
    }

    public String getTitle() {
        return title;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(long id) {
        this.id = id;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Leaves every field at its default (ids 0, isread false, strings null) for the setters to
     * fill.
     */
    public MsgLitepal() {

    }

    /**
     * Arguments are taken in position order. id and noticeid are both long, and content, addtime,
     * title and username are all strings, so swapping two of them still compiles and stores wrong
     * values.
     */
    public MsgLitepal(long id, long noticeid, int noticetype, String content, String addtime, boolean isread, String title, String username, int userid) {
        this.id = id;
        this.noticeid = noticeid;
        this.noticetype = noticetype;
        this.content = content;
        this.addtime = addtime;
        this.isread = isread;
        this.title = title;
        this.username = username;
        this.userid = userid;
    }
}
