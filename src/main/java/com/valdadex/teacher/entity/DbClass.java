/*
 * Pairs a long classid with a className. The camelCase field gives getClassName, unlike the
 * getClassname of ClassPhone, Classdata and DbBByCheck.
 */
package com.valdadex.teacher.entity;

public class DbClass {
    private long classid;
    private String className;
    /**
     * Leaves classid at 0 and className null until the setters run.
     */
    public DbClass() {
    }
    public DbClass(long classid, String className) {
        this.classid = classid;
        this.className = className;
    }
    public String getClassName() {
        return this.className;
    }
    public long getClassid() {
        return this.classid;
    }
    public void setClassName(String className) {
        this.className = className;
    }
    public void setClassid(long classid) {
        this.classid = classid;
    }

}
