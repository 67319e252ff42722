/*
 * Holds attendance figures for one class: a class name, counts for sick, leave and no_come, and a
 * rate, all set through the constructor or setters.
 */
package com.valdadex.teacher.entity;

public class BbyAttendance {

    private String class_name;
    private int sick;
    private int leave;
    private int no_come;
    /**
     * Stored as given; it is never computed from sick, leave or no_come, so the four values can
     * disagree.
     */
    private int attendace_rate;

    /**
     * The only constructor takes all five values, so no instance can be made without them.
     */
    public BbyAttendance(String class_name, int sick, int leave, int no_come, int attendace_rate) {
        this.class_name = class_name;
        this.sick = sick;
        this.leave = leave;
        this.no_come = no_come;
        this.attendace_rate = attendace_rate;
    }

    public int getAttendace_rate() {
        return attendace_rate;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getLeave() {
        return leave;
    }

    public int getNo_come() {
        return no_come;
    }

    public int getSick() {
        return sick;
    }

    public void setAttendace_rate(int attendace_rate) {
        this.attendace_rate = attendace_rate;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public void setNo_come(int no_come) {
        this.no_come = no_come;
    }

    public void setSick(int sick) {
        this.sick = sick;
    }

}
