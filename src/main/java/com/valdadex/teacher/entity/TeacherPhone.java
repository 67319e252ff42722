/*
 * Holds a message, an int result, an int total and a list of teacher records, each of which can
 * carry a list of card entries. The record mirrors the one in TeacherList but has no cardno field;
 * card numbers live in each CardlistBean of its cardlist instead. Its classlist also has no
 * declared element type. All classes only store values: unset ints read 0, unset Strings and lists
 * read null, and nothing ties total to data.size() or checks any field.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class TeacherPhone {

    private String message;
    private int result;
    /**
     * Independent of data. For example, a total of 5 with an empty data list is kept as is.
     */
    private int total;

    /**
     * Null until setData runs. getData hands back this same list object, not a copy.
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
     * Teacher record. Unlike TeacherList.DataBean it carries no single cardno, so code moving
     * between the two types must read card numbers from getCardlist() instead.
     */
    public static class DataBean {
        private String addtime;
        private int adduser;
        private String birthday;
        private int certificate;
        private int degree;
        /**
         * Plain int, not linked to dimissiontime; changing one leaves the other as it was.
         */
        private int dimissionstatus;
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
        private int teacherrole;
        /**
         * Held as a plain String and returned unchanged; nothing here checks its form.
         */
        private String token;
        private int userid;
        private String username;
        private int usertype;
        /**
         * Element type is not declared here, unlike TeacherList where classlist holds
         * ClasslistBean. Elements come back as Object and need a cast or conversion.
         */
        private List<?> classlist;
        private List<?> gartenlist;

        /**
         * Typed list of card entries. It is null until setCardlist runs, so check for null before
         * iterating.
         */
        private List<CardlistBean> cardlist;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getBirthday() {
            return birthday;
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
         * Returns the wildcard list as stored; callers cannot add elements other than null through
         * it.
         */
        public List<?> getClasslist() {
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

        public void setClasslist(List<?> classlist) {
            this.classlist = classlist;
        }

        public void setGartenlist(List<?> gartenlist) {
            this.gartenlist = gartenlist;
        }

        /**
         * Returns the stored list by reference, so changes made through it show up in this record.
         */
        public List<CardlistBean> getCardlist() {
            return cardlist;
        }

        public void setCardlist(List<CardlistBean> cardlist) {
            this.cardlist = cardlist;
        }

        /**
         * One card entry. It repeats gartenid and gartenname, which the enclosing record also
         * holds, and nothing keeps the two copies equal.
         */
        public static class CardlistBean {
            private String addtime;
            private int adduser;
            /**
             * Held as a String, so leading zeros or letters survive exactly as stored.
             */
            private String cardno;
            private int gartenid;
            private String gartenname;
            /**
             * The entry's own int id, separate from ownerid. ownerid and ownertype are plain ints
             * and are not checked against the enclosing record's userid.
             */
            private int id;
            private int ownerid;
            private String ownername;
            private int ownertype;
            private int status;
            /**
             * Wildcard list with no declared element type, so items read back as Object. It is
             * null until set.
             */
            private List<?> cardnolist;

            public String getAddtime() {
                return addtime;
            }

            public int getAdduser() {
                return adduser;
            }

            public String getCardno() {
                return cardno;
            }

            public int getGartenid() {
                return gartenid;
            }

            public String getGartenname() {
                return gartenname;
            }

            public int getId() {
                return id;
            }

            public int getOwnerid() {
                return ownerid;
            }

            public String getOwnername() {
                return ownername;
            }

            public int getOwnertype() {
                return ownertype;
            }

            public int getStatus() {
                return status;
            }

            public List<?> getCardnolist() {
                return cardnolist;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setAdduser(int adduser) {
                this.adduser = adduser;
            }

            public void setCardno(String cardno) {
                this.cardno = cardno;
            }

            public void setGartenid(int gartenid) {
                this.gartenid = gartenid;
            }

            public void setGartenname(String gartenname) {
                this.gartenname = gartenname;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOwnerid(int ownerid) {
                this.ownerid = ownerid;
            }

            public void setOwnername(String ownername) {
                this.ownername = ownername;
            }

            public void setOwnertype(int ownertype) {
                this.ownertype = ownertype;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setCardnolist(List<?> cardnolist) {
                this.cardnolist = cardnolist;
            }
        }
    }
}
