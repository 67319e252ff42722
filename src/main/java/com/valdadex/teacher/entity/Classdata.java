/*
 * Holds a class list response with the same top-level shape as ClassPhone: total, message, result
 * and a data list. Here each DataBean describes one class: name, grade, graduation fields, id,
 * name and mobile for four teacher slots, a TeacherlistBean list and an untyped users list. All
 * members are plain stored fields; setters assign and getters return, with no checks or copies.
 * Unset ints read 0 and unset strings and lists read null, so the nested lists need null checks
 * before use.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 班级列表
 */

public class Classdata {

    /**
     * Not derived from data: total 12 with a data list of 5 entries is stored as is.
     */
    private int total;
    private String message;
    private int result;

    /**
     * setData keeps the caller's list reference, so getData returns the very object that was
     * passed in, or null if none was.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public String getMessage() {
        return message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getResult() {
        // No result values are defined here; the int is returned exactly as set.
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry of data. The slots come as id, name and mobile triples (major, minor, life,
     * doctor), each set separately, so nothing ties an id to its name or mobile.
     */
    public static class DataBean {
        /**
         * An id of 0 reads the same as an unset one, so this class alone cannot tell an empty slot
         * from an id of 0.
         */
        private int majorteacherid;
        private String addtime;
        private int adduser;
        /**
         * graduatedtime is a raw string and graduated an int. No check ties them, so graduated 0
         * can sit beside a non-null graduatedtime.
         */
        private String graduatedtime;
        private String classname;
        /**
         * Stored independently of users and teacherlist; for example, students can be 25 while
         * users is null.
         */
        private int students;
        private int doctorteacherid;
        private int minorteacherid;
        private String majorname;
        private String minorname;
        private String doctormobile;
        /**
         * No values for grade are defined in this class; it is returned as set.
         */
        private int grade;
        private String lifename;
        private int lifeteacherid;
        /**
         * An int here, while DbClass and DbBByCheck hold classid as long. Assigning into those
         * widens implicitly; the reverse needs a cast and truncates values above
         * Integer.MAX_VALUE.
         */
        private int classid;
        private String lifemobile;
        private String doctorname;
        private int graduated;
        private String minormobile;
        private String majormobile;
        /**
         * gartenid is held on this entry and again on each TeacherlistBean; nothing checks that
         * the two match.
         */
        private int gartenid;
        /**
         * Null until setTeacherlist runs; the setter keeps the given list reference.
         */
        private List<TeacherlistBean> teacherlist;
        /**
         * Wildcard element type: reads give Object, so callers cast, and the compiler allows
         * nothing but null to be added through this reference.
         */
        private List<?> users;

        public void setMajorteacherid(int majorteacherid) {
            this.majorteacherid = majorteacherid;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setGraduatedtime(String graduatedtime) {
            this.graduatedtime = graduatedtime;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public void setStudents(int students) {
            this.students = students;
        }

        public void setDoctorteacherid(int doctorteacherid) {
            this.doctorteacherid = doctorteacherid;
        }

        public void setMinorteacherid(int minorteacherid) {
            this.minorteacherid = minorteacherid;
        }

        public void setMajorname(String majorname) {
            this.majorname = majorname;
        }

        public void setMinorname(String minorname) {
            this.minorname = minorname;
        }

        public void setDoctormobile(String doctormobile) {
            this.doctormobile = doctormobile;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setLifename(String lifename) {
            this.lifename = lifename;
        }

        public void setLifeteacherid(int lifeteacherid) {
            this.lifeteacherid = lifeteacherid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public void setLifemobile(String lifemobile) {
            this.lifemobile = lifemobile;
        }

        public void setDoctorname(String doctorname) {
            this.doctorname = doctorname;
        }

        public void setGraduated(int graduated) {
            this.graduated = graduated;
        }

        public void setMinormobile(String minormobile) {
            this.minormobile = minormobile;
        }

        public void setMajormobile(String majormobile) {
            this.majormobile = majormobile;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        /**
         * A null argument clears teacherlist back to null, not to an empty list.
         */
        public void setTeacherlist(List<TeacherlistBean> teacherlist) {
            this.teacherlist = teacherlist;
        }

        public void setUsers(List<?> users) {
            this.users = users;
        }

        public int getMajorteacherid() {
            return majorteacherid;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getGraduatedtime() {
            return graduatedtime;
        }

        public String getClassname() {
            return classname;
        }

        public int getStudents() {
            return students;
        }

        public int getDoctorteacherid() {
            return doctorteacherid;
        }

        public int getMinorteacherid() {
            return minorteacherid;
        }

        public String getMajorname() {
            return majorname;
        }

        public String getMinorname() {
            return minorname;
        }

        public String getDoctormobile() {
            return doctormobile;
        }

        public int getGrade() {
            return grade;
        }

        public String getLifename() {
            return lifename;
        }

        public int getLifeteacherid() {
            return lifeteacherid;
        }

        public int getClassid() {
            return classid;
        }

        public String getLifemobile() {
            return lifemobile;
        }

        public String getDoctorname() {
            return doctorname;
        }

        public int getGraduated() {
            return graduated;
        }

        public String getMinormobile() {
            return minormobile;
        }

        public String getMajormobile() {
            return majormobile;
        }

        public int getGartenid() {
            return gartenid;
        }

        public List<TeacherlistBean> getTeacherlist() {
            return teacherlist;
        }

        /**
         * Returns exactly the reference passed to setUsers, or null if it was never called.
         */
        public List<?> getUsers() {
            return users;
        }

        /**
         * One entry of teacherlist. Its fields match ClassPhone's FamilylistBean plus cardno, but
         * the types are unrelated, so converting between them means copying field by field.
         */
        public static class TeacherlistBean {
            private int usertype;
            private String token;
            private int userid;
            private String username;
            private int role;
            private String mobileno;
            private int status;
            private int gartenid;
            private String loginip;
            private int gender;
            /**
             * Like the other time fields here, an unparsed string; no order between updatetime,
             * logintime, addtime, entrytime and dimissiontime is enforced.
             */
            private String updatetime;
            private int certificate;
            private int degree;
            private String logintime;
            private int updateuser;
            private int adduser;
            private int schoolage;
            private String addtime;
            /**
             * studentid is present here as in FamilylistBean; this class does not relate it to the
             * enclosing entry's classid or users.
             */
            private int studentid;
            private String specialskill;
            private int logins;
            private String birthday;
            private String appellation;
            private String newpassword;
            private String entrytime;
            private String dimissiontime;
            private String headpic;
            /**
             * A single string here, unlike ClassPhone's CardlistBean list; nothing checks it
             * against any card list.
             */
            private String cardno;
            private int dimissionstatus;

            public void setUsertype(int usertype) {
                this.usertype = usertype;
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

            public void setRole(int role) {
                this.role = role;
            }

            public void setMobileno(String mobileno) {
                this.mobileno = mobileno;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setGartenid(int gartenid) {
                this.gartenid = gartenid;
            }

            public void setLoginip(String loginip) {
                this.loginip = loginip;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setCertificate(int certificate) {
                this.certificate = certificate;
            }

            public void setDegree(int degree) {
                this.degree = degree;
            }

            public void setLogintime(String logintime) {
                this.logintime = logintime;
            }

            public void setUpdateuser(int updateuser) {
                this.updateuser = updateuser;
            }

            public void setAdduser(int adduser) {
                this.adduser = adduser;
            }

            public void setSchoolage(int schoolage) {
                this.schoolage = schoolage;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setStudentid(int studentid) {
                this.studentid = studentid;
            }

            public void setSpecialskill(String specialskill) {
                this.specialskill = specialskill;
            }

            public void setLogins(int logins) {
                this.logins = logins;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setAppellation(String appellation) {
                this.appellation = appellation;
            }

            public void setNewpassword(String newpassword) {
                this.newpassword = newpassword;
            }

            public void setEntrytime(String entrytime) {
                this.entrytime = entrytime;
            }

            public void setDimissiontime(String dimissiontime) {
                this.dimissiontime = dimissiontime;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            /**
             * Stores any string, including null, with no format check.
             */
            public void setCardno(String cardno) {
                this.cardno = cardno;
            }

            public void setDimissionstatus(int dimissionstatus) {
                this.dimissionstatus = dimissionstatus;
            }

            public int getUsertype() {
                return usertype;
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

            public int getRole() {
                return role;
            }

            public String getMobileno() {
                return mobileno;
            }

            public int getStatus() {
                return status;
            }

            public int getGartenid() {
                return gartenid;
            }

            public String getLoginip() {
                return loginip;
            }

            public int getGender() {
                return gender;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public int getCertificate() {
                return certificate;
            }

            public int getDegree() {
                return degree;
            }

            public String getLogintime() {
                return logintime;
            }

            public int getUpdateuser() {
                return updateuser;
            }

            public int getAdduser() {
                return adduser;
            }

            public int getSchoolage() {
                return schoolage;
            }

            public String getAddtime() {
                return addtime;
            }

            public int getStudentid() {
                return studentid;
            }

            public String getSpecialskill() {
                return specialskill;
            }

            public int getLogins() {
                return logins;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getAppellation() {
                return appellation;
            }

            public String getNewpassword() {
                return newpassword;
            }

            public String getEntrytime() {
                return entrytime;
            }

            public String getDimissiontime() {
                return dimissiontime;
            }

            public String getHeadpic() {
                return headpic;
            }

            public String getCardno() {
                return cardno;
            }

            /**
             * Returns 0 both when set to 0 and when never set.
             */
            public int getDimissionstatus() {
                return dimissionstatus;
            }
        }
    }
}
