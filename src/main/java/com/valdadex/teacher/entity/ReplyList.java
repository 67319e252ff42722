/*
 * Holds one record as a flat bean of nine fields with plain getters and setters; despite the List
 * name, it wraps no collection.
 */
package com.valdadex.teacher.entity;

public class ReplyList {

    /**
     * addtime stays an unparsed String; nothing here checks its format.
     */
    private String addtime;
    private int adduser;
    private String addusername;
    private String content;
    /**
     * parentid, parentuserid and parentusername are set separately, so nothing keeps the name
     * consistent with the ids; each int defaults to 0 when never set.
     */
    private int parentid;
    private int parentuserid;
    private String parentusername;
    /**
     * replyid and showid are independent ints with no uniqueness check in this class.
     */
    private int replyid;
    private int showid;

    public String getAddtime() {
        return addtime;
    }

    public int getAdduser() {
        return adduser;
    }

    public String getAddusername() {
        return addusername;
    }

    public String getContent() {
        return content;
    }

    public int getParentid() {
        return parentid;
    }

    public int getParentuserid() {
        return parentuserid;
    }

    public String getParentusername() {
        return parentusername;
    }

    public int getReplyid() {
        return replyid;
    }

    public int getShowid() {
        return showid;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setAdduser(int adduser) {
        this.adduser = adduser;
    }

    public void setAddusername(String addusername) {
        this.addusername = addusername;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public void setParentuserid(int parentuserid) {
        this.parentuserid = parentuserid;
    }

    public void setParentusername(String parentusername) {
        this.parentusername = parentusername;
    }

    public void setReplyid(int replyid) {
        this.replyid = replyid;
    }

    public void setShowid(int showid) {
        this.showid = showid;
    }
}
