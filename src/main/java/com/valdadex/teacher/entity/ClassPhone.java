/*
 * Holds a class member list response: top-level total, message and result values, plus a data list
 * of DataBean entries. Each entry carries student fields and two nested lists, one of CardlistBean
 * and one of FamilylistBean. Every setter stores its argument directly and every getter returns
 * the stored value, so nothing here validates, copies or derives data. Unset fields keep Java
 * defaults: 0 for ints and null for strings and lists. So callers cannot tell an unset int from a
 * sent 0, and must null-check the lists before iterating.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 班级成员列表
 */

public class ClassPhone {

    /**
     * Stored independently of data, so total and getData().size() can disagree, for example total
     * 30 while data holds 10 entries. Code that counts or pages must choose which of the two it
     * relies on.
     */
    private int total;
    private String message;
    /**
     * The class defines no meaning for result values; whatever int is set is returned unchanged by
     * getResult.
     */
    private int result;

    /**
     * Null until setData runs. setData keeps the caller's List reference, not a copy, so later
     * changes to that list are visible through getData.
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
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One entry of data. Its scalar fields and its two nested lists are independent: nothing
     * checks that this classid matches the class being listed, or that cardlist entries point back
     * at studentid.
     */
    public static class DataBean {
        /**
         * An int with no defined values in this class; an entry built without setGraduated reads
         * 0.
         */
        private int graduated;
        private String studentname;
        private String studentnumber;
        private int adduser;
        /**
         * logintime, addtime and birthday are kept as raw strings with no parsing, so their format
         * is whatever was set. Comparing or sorting them as dates needs parsing by the caller.
         */
        private String logintime;
        private String addtime;
        private String headpic;
        /**
         * classid and studentid are int here, while DbClass and DbStudents hold ids as long.
         * Copying into those widens implicitly, but copying back needs an explicit cast.
         */
        private int classid;
        private String classname;
        private int studentid;
        private String loginmobile;
        private String loginip;
        private String birthday;
        /**
         * An int with no mapping in this class; turning it into a label is up to the caller.
         */
        private int gender;
        /**
         * gartenid appears on this entry, on each CardlistBean and on each FamilylistBean; nothing
         * checks that the values match.
         */
        private int gartenid;

        /**
         * Null until setCardlist runs, which is different from an empty list; iterate only after a
         * null check.
         */
        private List<CardlistBean> cardlist;

        /**
         * Same null-versus-empty rule as cardlist. Each FamilylistBean carries its own studentid,
         * which is never compared with this entry's studentid.
         */
        private List<FamilylistBean> familylist;

        public void setGraduated(int graduated) {
            this.graduated = graduated;
        }

        public void setStudentname(String studentname) {
            this.studentname = studentname;
        }

        public void setStudentnumber(String studentnumber) {
            this.studentnumber = studentnumber;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setLogintime(String logintime) {
            this.logintime = logintime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public void setStudentid(int studentid) {
            this.studentid = studentid;
        }

        public void setLoginmobile(String loginmobile) {
            this.loginmobile = loginmobile;
        }

        public void setLoginip(String loginip) {
            this.loginip = loginip;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        /**
         * Stores the given list reference as is, so a null argument resets the field to null.
         */
        public void setCardlist(List<CardlistBean> cardlist) {
            this.cardlist = cardlist;
        }

        public void setFamilylist(List<FamilylistBean> familylist) {
            this.familylist = familylist;
        }

        public int getGraduated() {
            return graduated;
        }

        public String getStudentname() {
            return studentname;
        }

        public String getStudentnumber() {
            return studentnumber;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getLogintime() {
            return logintime;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getHeadpic() {
            return headpic;
        }

        public int getClassid() {
            return classid;
        }

        public String getClassname() {
            return classname;
        }

        public int getStudentid() {
            return studentid;
        }

        public String getLoginmobile() {
            return loginmobile;
        }

        public String getLoginip() {
            return loginip;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getGender() {
            return gender;
        }

        public int getGartenid() {
            return gartenid;
        }

        /**
         * Returns null when setCardlist was never called, not an empty list.
         */
        public List<CardlistBean> getCardlist() {
            return cardlist;
        }

        public List<FamilylistBean> getFamilylist() {
            return familylist;
        }

        /**
         * One entry of cardlist. ownerid and ownertype are plain ints with no lookup here, so
         * resolving the owner they refer to is left to the caller.
         */
        public static class CardlistBean {
            private int adduser;
            private String cardno;
            private int ownerid;
            private String addtime;
            private String gartenname;
            private int status;
            private int id;
            private int ownertype;
            private int gartenid;
            private String ownername;
            /**
             * Declared with a wildcard element type, so reading elements yields Object and the
             * caller must cast. setCardnolist accepts a list of any element type.
             */
            private List<?> cardnolist;

            public void setAdduser(int adduser) {
                this.adduser = adduser;
            }

            public void setCardno(String cardno) {
                this.cardno = cardno;
            }

            public void setOwnerid(int ownerid) {
                this.ownerid = ownerid;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setGartenname(String gartenname) {
                this.gartenname = gartenname;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOwnertype(int ownertype) {
                this.ownertype = ownertype;
            }

            public void setGartenid(int gartenid) {
                this.gartenid = gartenid;
            }

            public void setOwnername(String ownername) {
                this.ownername = ownername;
            }

            public void setCardnolist(List<?> cardnolist) {
                this.cardnolist = cardnolist;
            }

            public int getAdduser() {
                return adduser;
            }

            public String getCardno() {
                return cardno;
            }

            public int getOwnerid() {
                return ownerid;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getGartenname() {
                return gartenname;
            }

            public int getStatus() {
                return status;
            }

            public int getId() {
                return id;
            }

            public int getOwnertype() {
                return ownertype;
            }

            public int getGartenid() {
                return gartenid;
            }

            public String getOwnername() {
                return ownername;
            }

            /**
             * Because the type is List<?>, the compiler rejects adding any element but null
             * through this reference.
             */
            public List<?> getCardnolist() {
                return cardnolist;
            }
        }

        /**
         * One entry of familylist. Its fields match Classdata.DataBean.TeacherlistBean except that
         * this type has no cardno. The two are separate classes, though, so one cannot be passed
         * where the other is expected; converting means copying field by field.
         */
        public static class FamilylistBean {
            private int usertype;
            private String token;
            private int userid;
            private String username;
            /**
             * role, status and usertype are separate ints with no defined values in this class,
             * and nothing keeps them consistent with each other.
             */
            private int role;
            private String mobileno;
            private int status;
            private int gartenid;
            private String loginip;
            private int gender;
            /**
             * updatetime, logintime, addtime, entrytime and dimissiontime are raw strings. No
             * order between them is checked, so an entrytime later than dimissiontime is stored
             * without complaint.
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
             * Links this record to a student only by value. setStudentid accepts any int,
             * including 0, which is also what an unset record reads.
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

            /**
             * Returns 0 both when set to 0 and when setDimissionstatus was never called.
             */
            public int getDimissionstatus() {
                return dimissionstatus;
            }
        }
    }
}
