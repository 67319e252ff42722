/*
 * Holds an int result, an int total, a message string and a list of DataBean class records. Each
 * record has four groups of name, mobile string and int teacherid fields, plus counts, grade,
 * graduation state and a user list. Fields are only set and read with no checks, so a group's
 * three values can disagree and students need not match the size of users. Getters return stored
 * references, so edits made through them change the record.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class ClassList {

    private int result;
    private int total;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike the record classes in CategoryFirst and ChildCircle, so it cannot
     * be written with Java object streams.
     */
    public static class DataBean {

        private String addtime;
        private int adduser;
        /**
         * Each of the doctor, life, major and minor groups has its own mobile, name and teacher id
         * fields, set independently, so clearing one name leaves the matching id and mobile in
         * place.
         */
        private String doctormobile;
        private String doctorname;
        private int doctorteacherid;
        private int gartenid;
        /**
         * An int rather than a boolean, and graduatedtime is a separate string; nothing requires a
         * time when graduated is set, or clears the time when it is not.
         */
        private int graduated;
        private String lifemobile;
        private String lifename;
        private int lifeteacherid;
        private String majormobile;
        private String majorname;
        private int majorteacherid;
        private String minormobile;
        private String minorname;
        private int minorteacherid;
        /**
         * Stored as given and never computed from users, so it can differ from users.size().
         */
        private int students;
        /**
         * A String here while gartenid and the teacher ids are ints, so comparing it with an int
         * id needs a conversion, and Integer.parseInt throws NumberFormatException on non-numeric
         * text.
         */
        private String classid;
        private String classname;
        private int grade;
        /**
         * The wildcard type lets setUsers take a list of any element type, but callers can read
         * elements only as Object and cannot add anything except null without a cast.
         */
        private List<?> users;
        private String graduatedtime;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getDoctormobile() {
            return doctormobile;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public int getDoctorteacherid() {
            return doctorteacherid;
        }

        public int getGartenid() {
            return gartenid;
        }

        public int getGraduated() {
            return graduated;
        }

        public String getLifemobile() {
            return lifemobile;
        }

        public String getLifename() {
            return lifename;
        }

        public int getLifeteacherid() {
            return lifeteacherid;
        }

        public String getMajormobile() {
            return majormobile;
        }

        public String getMajorname() {
            return majorname;
        }

        public int getMajorteacherid() {
            return majorteacherid;
        }

        public String getMinormobile() {
            return minormobile;
        }

        public String getMinorname() {
            return minorname;
        }

        public int getMinorteacherid() {
            return minorteacherid;
        }

        public int getStudents() {
            return students;
        }

        public String getClassid() {
            return classid;
        }

        public String getClassname() {
            return classname;
        }

        public int getGrade() {
            return grade;
        }

        public List<?> getUsers() {
            return users;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setDoctormobile(String doctormobile) {
            this.doctormobile = doctormobile;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public void setDoctorteacherid(int doctorteacherid) {
            this.doctorteacherid = doctorteacherid;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        public void setGraduated(int graduated) {
            this.graduated = graduated;
        }

        public void setLifemobile(String lifemobile) {
            this.lifemobile = lifemobile;
        }

        public void setLifename(String lifename) {
            this.lifename = lifename;
        }

        public void setLifeteacherid(int lifeteacherid) {
            this.lifeteacherid = lifeteacherid;
        }

        public void setMajormobile(String majormobile) {
            this.majormobile = majormobile;
        }

        public void setMajorname(String majorname) {
            this.majorname = majorname;
        }

        public void setMajorteacherid(int majorteacherid) {
            this.majorteacherid = majorteacherid;
        }

        public void setMinormobile(String minormobile) {
            this.minormobile = minormobile;
        }

        public void setMinorname(String minorname) {
            this.minorname = minorname;
        }

        public void setMinorteacherid(int minorteacherid) {
            this.minorteacherid = minorteacherid;
        }

        public void setStudents(int students) {
            this.students = students;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setUsers(List<?> users) {
            this.users = users;
        }

        /**
         * These accessors come after the others but work the same way: the value stays null until
         * setGraduatedtime is called.
         */
        public String getGraduatedtime() {
            return graduatedtime;
        }

        public void setGraduatedtime(String graduatedtime) {
            this.graduatedtime = graduatedtime;
        }
    }
}
