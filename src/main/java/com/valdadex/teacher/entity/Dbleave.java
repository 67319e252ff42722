/*
 * Holds one leave note as userid, name and leavetype, filled through the three-argument
 * constructor or the setters.
 */
package com.valdadex.teacher.entity;

/**
 * 请假表笔记
 */

public class Dbleave {
    private long userid;
    private String name;
    /**
     * An int with no defined values in this class; the no-arg constructor leaves it 0, the same as
     * an explicit 0.
     */
    private int leavetype;

    public Dbleave() {
    }

    public Dbleave(long userid, String name, int leavetype) {
        this.userid = userid;
        this.name = name;
        this.leavetype = leavetype;
    }

    public int getLeavetype() {
        return this.leavetype;
    }

    public String getName() {
        return this.name;
    }

    public long getUserid() {
        return this.userid;
    }

    public void setLeavetype(int leavetype) {
        this.leavetype = leavetype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}
