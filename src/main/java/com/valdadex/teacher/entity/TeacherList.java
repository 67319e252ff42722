/*
 * Holds a list of teacher records along with a message, an int result and an int total, and each
 * record can carry its own list of classes. Every type here only stores values. A getter returns
 * exactly what its setter last stored, and nothing checks, converts or relates one field to
 * another. Until a setter runs, int fields read 0 and String and List fields read null, so callers
 * must guard against a null data or classlist before iterating.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * Outer holder for the records. getData returns the stored list itself, so a caller that changes
 * that list changes what this object holds.
 */
public class TeacherList {

    private String message;
    private int result;
    /**
     * Stored separately from data, and nothing here keeps it equal to data.size(). For example, a
     * total of 30 with three records in data is accepted as is.
     */
    private int total;

    /**
     * Null until setData is called. A null list and an empty list are different states, and
     * readers must handle each one.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One teacher record. Apart from classlist and gartenlist, every field is a plain String or
     * int with no validation. Codes such as gender, role or status hold whatever int was set, and
     * date-like fields such as birthday or entrytime stay unparsed Strings.
     */
    public static class DataBean {
        private String addtime;
        private int adduser;
        private String birthday;
        private String cardno;
        private int certificate;
        private int degree;
        private int dimissionstatus;
        /**
         * Kept as a String with no link to dimissionstatus; setting one does not change the other.
         */
        private String dimissiontime;
        private String entrytime;
        private int gartenid;
        private String gartenname;
        private int gender;
        private String headpic;
        private int logins;
        private String logintime;
        private String mobileno;
        private int role;
        private int schoolage;
        private String specialskill;
        private int status;
        /**
         * A single value for the whole record, separate from the teacherrole in each ClasslistBean
         * entry. Nothing keeps them in step.
         */
        private int teacherrole;
        /**
         * Held as a plain String and returned unchanged by getToken; nothing here checks or
         * expires it.
         */
        private String token;
        private int userid;
        private String username;
        private int usertype;
        /**
         * Typed list, so elements read back as ClasslistBean without casts. It is null until
         * setClasslist runs.
         */
        private List<ClasslistBean> classlist;
        /**
         * Wildcard list with no declared element type. Elements can only be read as Object, and
         * nothing but null can be added through this reference.
         */
        private List<?> gartenlist;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCardno() {
            return cardno;
        }

        public int getCertificate() {
            return certificate;
        }

        public int getDegree() {
            return degree;
        }

        public int getDimissionstatus() {
            return dimissionstatus;
        }

        public String getDimissiontime() {
            return dimissiontime;
        }

        public String getEntrytime() {
            return entrytime;
        }

        public int getGartenid() {
            return gartenid;
        }

        public String getGartenname() {
            return gartenname;
        }

        public int getGender() {
            return gender;
        }

        public String getHeadpic() {
            return headpic;
        }

        public int getLogins() {
            return logins;
        }

        public String getLogintime() {
            return logintime;
        }

        public String getMobileno() {
            return mobileno;
        }

        public int getRole() {
            return role;
        }

        public int getSchoolage() {
            return schoolage;
        }

        public String getSpecialskill() {
            return specialskill;
        }

        public int getStatus() {
            return status;
        }

        public int getTeacherrole() {
            return teacherrole;
        }

        public String getToken() {
            return token;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public int getUsertype() {
            return usertype;
        }

        /**
         * Returns the stored list, not a copy, so edits made through it show up in this record.
         */
        public List<ClasslistBean> getClasslist() {
            return classlist;
        }

        public List<?> getGartenlist() {
            return gartenlist;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public void setCertificate(int certificate) {
            this.certificate = certificate;
        }

        public void setDegree(int degree) {
            this.degree = degree;
        }

        public void setDimissionstatus(int dimissionstatus) {
            this.dimissionstatus = dimissionstatus;
        }

        public void setDimissiontime(String dimissiontime) {
            this.dimissiontime = dimissiontime;
        }

        public void setEntrytime(String entrytime) {
            this.entrytime = entrytime;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        public void setGartenname(String gartenname) {
            this.gartenname = gartenname;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setLogins(int logins) {
            this.logins = logins;
        }

        public void setLogintime(String logintime) {
            this.logintime = logintime;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setSchoolage(int schoolage) {
            this.schoolage = schoolage;
        }

        public void setSpecialskill(String specialskill) {
            this.specialskill = specialskill;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTeacherrole(int teacherrole) {
            this.teacherrole = teacherrole;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUsertype(int usertype) {
            this.usertype = usertype;
        }

        public void setClasslist(List<ClasslistBean> classlist) {
            this.classlist = classlist;
        }

        public void setGartenlist(List<?> gartenlist) {
            this.gartenlist = gartenlist;
        }

        /**
         * One class linked to the teacher: an int id, a name, and the teacher's role in that class
         * as an int.
         */
        public static class ClasslistBean {

            private int classid;
            private String classname;
            /**
             * Per-class value, independent of the record-level teacherrole field of the enclosing
             * DataBean.
             */
            private int teacherrole;

            public int getClassid() {
                return classid;
            }

            public void setClassid(int classid) {
                this.classid = classid;
            }

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public int getTeacherrole() {
                return teacherrole;
            }

            public void setTeacherrole(int teacherrole) {
                this.teacherrole = teacherrole;
            }
        }
    }
}
