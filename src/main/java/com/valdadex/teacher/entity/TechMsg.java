/*
 * Pairs a long notice id with an int notice type. The no-argument constructor leaves both at 0,
 * and the two-argument one sets both at once.
 */
package com.valdadex.teacher.entity;

public class TechMsg {
    private long noticeid;
    private int noticetype;

    public TechMsg() {
    }

    public TechMsg(long noticeid, int noticetype) {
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
