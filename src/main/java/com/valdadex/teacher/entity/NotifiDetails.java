/*
 * Holds one detail result as a three-level tree of plain mutable beans. The outer object carries a
 * result code, a total and a single DataBean. DataBean carries the entry's own fields plus an
 * unReaded list of UnReadedBean groups, and each group carries a users list of UsersBean rows. No
 * method computes or checks anything: every setter stores its argument as given, and every getter
 * returns the stored value or reference. A caller therefore walks data, then unReaded, then users,
 * and must check each level for null, because reference fields stay null until set.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class NotifiDetails {

    /**
     * A single object rather than a list, unlike the data fields of the other response classes
     * here; it stays null when never set, so getData() can return null.
     */
    private DataBean data;
    /**
     * result and total are ints that default to 0 when unset, so an unset value cannot be told
     * apart from an explicit 0.
     */
    private int result;
    private int total;

    public DataBean getData() {
        return data;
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

    public void setResult(int result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so it can be created without an outer NotifiDetails instance; its total field
     * is separate from the outer total, and nothing keeps the two in step.
     */
    public static class DataBean {

        /**
         * Time values such as addtime, delaysendtime and sendtime are kept as raw strings; nothing
         * here parses or validates their format.
         */
        private String addtime;
        private int adduser;
        private String attachjson;
        private int classid;
        private String classname;
        private String content;
        private int delaysend;
        private String delaysendtime;
        private int gartenid;
        private String gartenname;
        private int needreach;
        private int noticeid;
        private int noticetype;
        /**
         * The only boolean in this bean; its getter uses the is-prefix form isNotify rather than
         * getNotify, which is the form bean introspection looks for to find a boolean notify
         * property.
         */
        private boolean notify;
        private int readcount;
        /**
         * Wildcard element type: callers can read elements only as Object and cannot add anything
         * but null through this reference, unlike the typed unReaded list below.
         */
        private List<?> readed;
        private String sendtime;
        private int sms;
        private int status;
        private String task1;
        private String task2;
        private String title;
        private int total;
        /**
         * The getter and setter pass this list reference through unchanged, so edits made to the
         * list returned by getUnReaded() alter this bean's contents.
         */
        private List<UnReadedBean> unReaded;
        private String username;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getAttachjson() {
            return attachjson;
        }

        public int getClassid() {
            return classid;
        }

        public String getClassname() {
            return classname;
        }

        public String getContent() {
            return content;
        }

        public int getDelaysend() {
            return delaysend;
        }

        public String getDelaysendtime() {
            return delaysendtime;
        }

        public int getGartenid() {
            return gartenid;
        }

        public String getGartenname() {
            return gartenname;
        }

        public int getNeedreach() {
            return needreach;
        }

        public int getNoticeid() {
            return noticeid;
        }

        public int getNoticetype() {
            return noticetype;
        }

        public int getReadcount() {
            return readcount;
        }

        public List<?> getReaded() {
            return readed;
        }

        public String getSendtime() {
            return sendtime;
        }

        public int getSms() {
            return sms;
        }

        public int getStatus() {
            return status;
        }

        public String getTask1() {
            return task1;
        }

        public String getTask2() {
            return task2;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public List<UnReadedBean> getUnReaded() {
            return unReaded;
        }

        public String getUsername() {
            return username;
        }

        public boolean isNotify() {
            return notify;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setAttachjson(String attachjson) {
            this.attachjson = attachjson;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDelaysend(int delaysend) {
            this.delaysend = delaysend;
        }

        public void setDelaysendtime(String delaysendtime) {
            this.delaysendtime = delaysendtime;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        public void setGartenname(String gartenname) {
            this.gartenname = gartenname;
        }

        public void setNeedreach(int needreach) {
            this.needreach = needreach;
        }

        public void setNoticeid(int noticeid) {
            this.noticeid = noticeid;
        }

        public void setNoticetype(int noticetype) {
            this.noticetype = noticetype;
        }

        public void setNotify(boolean notify) {
            this.notify = notify;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }

        public void setReaded(List<?> readed) {
            this.readed = readed;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public void setSms(int sms) {
            this.sms = sms;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTask1(String task1) {
            this.task1 = task1;
        }

        public void setTask2(String task2) {
            this.task2 = task2;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUnReaded(List<UnReadedBean> unReaded) {
            this.unReaded = unReaded;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * One group in unReaded, pairing a classid and classname with the users in that group;
         * nothing checks that this classid matches DataBean's own classid.
         */
        public static class UnReadedBean {

            private int classid;
            private String classname;
            /**
             * Null until setUsers is called; an empty list and null are both possible and
             * distinct.
             */
            private List<UsersBean> users;

            public int getClassid() {
                return classid;
            }

            public String getClassname() {
                return classname;
            }

            public List<UsersBean> getUsers() {
                return users;
            }

            public void setClassid(int classid) {
                this.classid = classid;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public void setUsers(List<UsersBean> users) {
                this.users = users;
            }

            /**
             * Leaf row of the tree; it holds one user's ids and codes and has no link back to its
             * group.
             */
            public static class UsersBean {

                private int degree;
                /**
                 * Kept as a String, so leading zeros or a plus sign survive that an int field
                 * would lose.
                 */
                private String mobileno;
                private int role;
                private int schoolage;
                private int userid;
                private String username;
                /**
                 * role, usertype, degree and schoolage are bare ints with no range checks, and 0
                 * is also their unset default.
                 */
                private int usertype;

                public int getDegree() {
                    return degree;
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

                public int getUserid() {
                    return userid;
                }

                public String getUsername() {
                    return username;
                }

                public int getUsertype() {
                    return usertype;
                }

                public void setDegree(int degree) {
                    this.degree = degree;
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

                public void setUserid(int userid) {
                    this.userid = userid;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public void setUsertype(int usertype) {
                    this.usertype = usertype;
                }
            }
        }
    }
}
