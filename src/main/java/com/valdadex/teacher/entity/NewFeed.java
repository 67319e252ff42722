/*
 * Holds a count, text and raw attachment string for one item; each value is set and read back
 * unchanged.
 */
package com.valdadex.teacher.entity;

/**
 * 新消息的首页通知
 */

public class NewFeed {

    /**
     * Camel-cased showId, unlike the lower-case showid in LikeList, so the two fields are not
     * named the same.
     */
    private int showId;
    private int msgsize;
    private String content;
    private String attachjson;

    public String getAttachjson() {
        return attachjson;
    }

    public String getContent() {
        return content;
    }

    public int getMsgsize() {
        return msgsize;
    }

    public int getShowId() {
        return showId;
    }

    public void setAttachjson(String attachjson) {
        this.attachjson = attachjson;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgsize(int msgsize) {
        this.msgsize = msgsize;
    }

    public void setShowId(int showId) {
        this.showId = showId;
    }
}
