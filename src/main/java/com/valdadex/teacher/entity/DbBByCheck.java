/*
 * A per-class holder of sick, leave and absenteeism counts with an attendanceRate string, filled
 * by the six-argument constructor or by setters.
 */
package com.valdadex.teacher.entity;

public class DbBByCheck {
    private long classid;
    private String classname;
    private int sick;
    private int leave;
    private int absenteeism;
    /**
     * Stored as given and never computed from the counts, so changing sick from 2 to 5 through
     * setSick leaves it unchanged. Its text format is whatever the caller supplies.
     */
    private String attendanceRate;

    public DbBByCheck() {
    }

    /**
     * Arguments are assigned to the fields of the same name. sick, leave and absenteeism are all
     * int, so swapping two of them at a call site still compiles.
     */
    public DbBByCheck(long classid, String classname, int sick, int leave,
            int absenteeism, String attendanceRate) {
        this.classid = classid;
        this.classname = classname;
        this.sick = sick;
        this.leave = leave;
        this.absenteeism = absenteeism;
        this.attendanceRate = attendanceRate;
    }

    public int getAbsenteeism() {
        return this.absenteeism;
    }

    public String getAttendanceRate() {
        return this.attendanceRate;
    }

    public long getClassid() {
        return this.classid;
    }

    public String getClassname() {
        return this.classname;
    }

    public int getLeave() {
        return this.leave;
    }

    public int getSick() {
        return this.sick;
    }

    public void setAbsenteeism(int absenteeism) {
        this.absenteeism = absenteeism;
    }

    public void setAttendanceRate(String attendanceRate) {
        this.attendanceRate = attendanceRate;
    }

    public void setClassid(long classid) {
        this.classid = classid;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setLeave(int leave) {
        this.leave = leave;
    }

    public void setSick(int sick) {
        this.sick = sick;
    }

}
