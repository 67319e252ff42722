/*
 * Holds the details of one task: a message, a result value and a total wrap a single DataBean,
 * which keeps the task's ids, texts, deadline, finished and total counts, and a list of
 * UnfinishlistBean student records. Data flows only by containment, from the outer object to
 * DataBean to each student entry, and every member is a plain getter and setter. No count is
 * derived: the numbers and the list are stored as set, so keeping them consistent is up to whoever
 * fills them.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class BbytaskDetails {


    /**
     * Unlike the list-based holders, data is one object, not a list; it is null until setData
     * runs, so getData().getTitle() on an unfilled instance throws.
     */
    private DataBean data;
    private String message;
    private int result;
    /**
     * total is a separate int defaulting to 0 and is not derived from data.
     */
    private int total;

    public DataBean getData() {
        return data;
    }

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

    /**
     * One task; int ids default to 0 and String fields to null until set.
     */
    public static class DataBean {

        private String addtime;
        private int adduser;
        private String addusername;
        /**
         * attachjson is raw text; nothing here parses or validates it.
         */
        private String attachjson;
        private int classid;
        private String content;
        /**
         * deadline and addtime are Strings, so no date check or comparison happens here.
         */
        private String deadline;
        /**
         * finishnum and totalnum are independent ints: a pending count must be computed by the
         * caller, for example 30 - 25 = 5, and that figure is not checked against
         * unfinishlist.size().
         */
        private int finishnum;
        private int gartenid;
        private int status;
        /**
         * studentid and taskid sit on the task itself as well; nothing links them to entries in
         * unfinishlist.
         */
        private int studentid;
        private int taskid;
        /**
         * tasktype and status are raw int codes with default 0.
         */
        private int tasktype;
        private String title;
        private int totalnum;
        private int warehouseid;
        /**
         * Null until setUnfinishlist runs; an empty list and a missing list are different states
         * callers must tell apart.
         */
        private List<UnfinishlistBean> unfinishlist;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getAddusername() {
            return addusername;
        }

        public String getAttachjson() {
            return attachjson;
        }

        public int getClassid() {
            return classid;
        }

        public String getContent() {
            return content;
        }

        public String getDeadline() {
            return deadline;
        }

        public int getFinishnum() {
            return finishnum;
        }

        public int getGartenid() {
            return gartenid;
        }

        public int getStatus() {
            return status;
        }

        public int getStudentid() {
            return studentid;
        }

        public int getTaskid() {
            return taskid;
        }

        public int getTasktype() {
            return tasktype;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalnum() {
            return totalnum;
        }

        public int getWarehouseid() {
            return warehouseid;
        }

        /**
         * Returns the stored list itself, so edits through it change this task.
         */
        public List<UnfinishlistBean> getUnfinishlist() {
            return unfinishlist;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setAddusername(String addusername) {
            this.addusername = addusername;
        }

        public void setAttachjson(String attachjson) {
            this.attachjson = attachjson;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public void setFinishnum(int finishnum) {
            this.finishnum = finishnum;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStudentid(int studentid) {
            this.studentid = studentid;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public void setTasktype(int tasktype) {
            this.tasktype = tasktype;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalnum(int totalnum) {
            this.totalnum = totalnum;
        }

        public void setWarehouseid(int warehouseid) {
            this.warehouseid = warehouseid;
        }

        /**
         * Keeps the caller's list reference; later changes to that list show here.
         */
        public void setUnfinishlist(List<UnfinishlistBean> unfinishlist) {
            this.unfinishlist = unfinishlist;
        }

        /**
         * One student record in unfinishlist; its classid and gartenid are stored separately from
         * the parent task's fields and nothing keeps them equal.
         */
        public static class UnfinishlistBean {

            private String addtime;
            private int adduser;
            /**
             * birthday, addtime and logintime are Strings, so no date parsing or format check
             * takes place.
             */
            private String birthday;
            /**
             * cardno and studentnumber are Strings, so leading zeros are kept as given.
             */
            private String cardno;
            private int classid;
            private String classname;
            private int gartenid;
            /**
             * gender is a raw int defaulting to 0; this class gives the values no meaning.
             */
            private int gender;
            private String headpic;
            /**
             * loginip and loginmobile are stored as text with no format check.
             */
            private String loginip;
            private String loginmobile;
            private String logintime;
            /**
             * studentid defaults to 0 until set, so 0 cannot be told apart from a missing id here.
             */
            private int studentid;
            private String studentname;
            private String studentnumber;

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

            public int getClassid() {
                return classid;
            }

            public String getClassname() {
                return classname;
            }

            public int getGartenid() {
                return gartenid;
            }

            public int getGender() {
                return gender;
            }

            public String getHeadpic() {
                return headpic;
            }

            public String getLoginip() {
                return loginip;
            }

            public String getLoginmobile() {
                return loginmobile;
            }

            public String getLogintime() {
                return logintime;
            }

            public int getStudentid() {
                return studentid;
            }

            public String getStudentname() {
                return studentname;
            }

            public String getStudentnumber() {
                return studentnumber;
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

            public void setClassid(int classid) {
                this.classid = classid;
            }

            public void setClassname(String classname) {
                this.classname = classname;
            }

            public void setGartenid(int gartenid) {
                this.gartenid = gartenid;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            public void setLoginip(String loginip) {
                this.loginip = loginip;
            }

            public void setLoginmobile(String loginmobile) {
                this.loginmobile = loginmobile;
            }

            public void setLogintime(String logintime) {
                this.logintime = logintime;
            }

            public void setStudentid(int studentid) {
                this.studentid = studentid;
            }

            public void setStudentname(String studentname) {
                this.studentname = studentname;
            }

            public void setStudentnumber(String studentnumber) {
                this.studentnumber = studentnumber;
            }
        }
    }
}
