/*
 * Flat holder of three values, a parent id, a second id and its name, with plain accessors and no
 * checks; the int fields read 0 until set.
 */
package com.valdadex.teacher.entity;

public class Skilljson {

    private int parentid;
    private String secondname;
    private int secondid;

    public int getParentid() {
        return parentid;
    }

    public String getSecondname() {
        return secondname;
    }

    public int getSecondid() {
        return secondid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public void setSecondname(String secondname) {
        this.secondname = secondname;
    }

    public void setSecondid(int secondid) {
        this.secondid = secondid;
    }
}
