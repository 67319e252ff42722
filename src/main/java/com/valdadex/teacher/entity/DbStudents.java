/*
 * Pairs a long studentid with a studentname; the no-arg constructor leaves them 0 and null.
 */
package com.valdadex.teacher.entity;

public class DbStudents {
    /**
     * A long, so any int studentid from ClassPhone entries fits without a cast.
     */
    private long studentid;
    private String studentname;

    public DbStudents() {
    }

    public DbStudents(long studentid, String studentname) {
        this.studentid = studentid;
        this.studentname = studentname;
    }

    public long getStudentid() {
        return this.studentid;
    }

    public String getStudentname() {
        return this.studentname;
    }

    public void setStudentid(long studentid) {
        this.studentid = studentid;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

}
