/*
 * Pairs a user id (a long) with a name; the no-argument constructor leaves them at 0 and null
 * until the setters fill them.
 */
package com.valdadex.teacher.entity;

/**
 * 未打卡表
 */

public class DbUnCheck {
    private long userid;
    private String name;

    public DbUnCheck() {
    }

    public DbUnCheck(long userid, String name) {
        this.userid = userid;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public long getUserid() {
        return this.userid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }
}
