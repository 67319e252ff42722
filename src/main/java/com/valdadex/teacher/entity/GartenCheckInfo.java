/*
 * One stored attendance record. It keeps who (userid, username), where (gartenid, classid,
 * classname), which day (checkdate, as a string) and two int codes, leavetype and status. It is
 * built either through the eight-argument constructor or field by field with setters, and nothing
 * is validated.
 */
package com.valdadex.teacher.entity;

/**
 * 本地保存的园所考勤记录
 */

public class GartenCheckInfo {
    private long userid;
    private String username;
    private int gartenid;
    private int classid;
    private String classname;
    /**
     * checkdate is a plain string, so comparing or sorting records by date depends on its text
     * form.
     */
    private String checkdate;
    private int leavetype;
    private int status;

    public GartenCheckInfo() {
    }

    /**
     * Argument order matters here. gartenid and classid are adjacent ints, and so are leavetype
     * and status, so swapping either pair still compiles and silently stores the wrong value.
     */
    public GartenCheckInfo(long userid, String username, int gartenid, int classid,
            String classname, String checkdate, int leavetype, int status) {
        this.userid = userid;
        this.username = username;
        this.gartenid = gartenid;
        this.classid = classid;
        this.classname = classname;
        this.checkdate = checkdate;
        this.leavetype = leavetype;
        this.status = status;
    }

    public String getCheckdate() {
        return this.checkdate;
    }

    public int getClassid() {
        return this.classid;
    }

    public String getClassname() {
        return this.classname;
    }

    public int getGartenid() {
        return this.gartenid;
    }

    public int getLeavetype() {
        return this.leavetype;
    }

    public int getStatus() {
        return this.status;
    }

    public long getUserid() {
        return this.userid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setGartenid(int gartenid) {
        this.gartenid = gartenid;
    }

    public void setLeavetype(int leavetype) {
        this.leavetype = leavetype;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
