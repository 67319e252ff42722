/*
 * Pairs a long id with an int type code, and can be built either empty or with both values at
 * once.
 */
package com.valdadex.teacher.entity;

public class ZlunReply {

    /**
     * A long, unlike the int ids in the other holders here, so values above the int range fit
     * without overflow.
     */
    private long noticeid;
    private int noticetype;

    /**
     * Leaves noticeid and noticetype at 0 until the setters are called.
     */
    public ZlunReply() {
    }

    public ZlunReply(long noticeid, int noticetype) {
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
