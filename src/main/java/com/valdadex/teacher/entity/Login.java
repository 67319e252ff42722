/*
 * Holds the reply to a login call. The top level carries result, message and total plus a single
 * DataBean, not a list, and that bean holds the user profile, a token and two nested lists of
 * GartenListBean and ClasslistBean entries. Every value passes through its setter and getter
 * unchanged, with no validation. Unset ints read as 0 and unset strings and lists as null, so
 * callers reading getData() or either list must check for null first.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 老师登录接口
 *
 */
public class Login {

    private int result;
    private String message;
    private int total;

    /**
     * One object rather than a list; it stays null until setData is called, so
     * getData().getToken() throws a NullPointerException on an unfilled reply.
     */
    private DataBean data;

    public static class DataBean {
        private String addtime;
        private int adduser;
        private int userid;
        private String username;
        private String mobileno;
        private int schoolage;
        private String cardno;
        private int degree;
        private String entrytime;
        private String dimissiontime;
        private int logins;
        private String logintime;
        private int status;
        /**
         * Single id and name held beside gartenlist; nothing here checks that this id appears in
         * that list.
         */
        private int gartenid;
        /**
         * role, teacherrole and usertype are three separate ints; no rule here ties their values
         * together.
         */
        private int role;
        private String gartenname;
        private String headpic;
        /**
         * Plain string returned unchanged by getToken; nothing here clears, expires or checks it.
         */
        private String token;

        private String birthday;

        private int certificate;
        private int dimissionstatus;
        private int gender;
        private String specialskill;
        /**
         * Kept apart from the teacherrole inside each ClasslistBean; the two are never synced by
         * this code.
         */
        private int teacherrole;
        private int usertype;

        /**
         * The setter and getter sit among the field declarations, but member order has no effect
         * on behavior in Java.
         */
        public void setUsertype(int usertype) {
            this.usertype = usertype;
        }

        public int getUsertype() {
            return usertype;
        }

        /**
         * Null until setGartenlist is called.
         */
        private List<GartenListBean> gartenlist;

        /**
         * Null until setClasslist is called; each entry carries its own class id, name and role.
         */
        private List<ClasslistBean> classlist;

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

        /**
         * Returns the stored list reference, so caller changes reach this profile.
         */
        public List<ClasslistBean> getClasslist() {
            return classlist;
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

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<GartenListBean> getGartenlist() {
            return gartenlist;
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

        /**
         * Stores the caller's list by reference without copying it.
         */
        public void setClasslist(List<ClasslistBean> classlist) {
            this.classlist = classlist;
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

        /**
         * Stores the given list by reference; a null argument is kept as null.
         */
        public void setGartenlist(List<GartenListBean> gartenlist) {
            this.gartenlist = gartenlist;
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

        /**
         * Pairs one id with one name; both are read and written as given.
         */
        public static class GartenListBean {
            private int gartenid;
            private String gartenname;

            public int getGartenid() {
                return gartenid;
            }

            public String getGartenname() {
                return gartenname;
            }

            public void setGartenid(int gartenid) {
                this.gartenid = gartenid;
            }

            public void setGartenname(String gartenname) {
                this.gartenname = gartenname;
            }
        }

        /**
         * Per-class entry whose teacherrole is separate from the profile-level teacherrole.
         */
        public static class ClasslistBean {
            private int classid;
            private String classname;
            private int teacherrole;

            public int getClassid() {
                return classid;
            }

            public String getClassname() {
                return classname;
            }

            public int getTeacherrole() {
                return teacherrole;
            }

            public void setClassid(int classid) {
                this.classid = classid;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public void setTeacherrole(int teacherrole) {
                this.teacherrole = teacherrole;
            }
        }
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Text returned as set; it stays null if the reply never filled it.
     */
    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
