/*
 * Holds a task list response: an outer result code, total and message, and a list of DataBean
 * rows, each carrying task ids, class and author fields, counts, times as strings and an untyped
 * unfinishlist. Every class here is Serializable and only stores values: accessors do no checks,
 * counts are not recomputed from lists, and unset fields read 0 or null.
 */
package com.valdadex.teacher.entity;

import java.io.Serializable;
import java.util.List;

public class TaskList implements Serializable {

    private int result;
    /**
     * Not derived from data; a caller that needs the row count should use getData().size() after
     * checking data for null.
     */
    private int total;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable{

        /**
         * status and tasktype are raw ints with no constants here; any value, negative ones
         * included, is accepted.
         */
        private int status;
        private int taskid;
        /**
         * totalnum and finishnum are independent ints: nothing enforces finishnum <= totalnum or
         * ties either one to unfinishlist, so a ratio such as 3 finished of 10 (0.3) must check
         * that totalnum is not 0 before dividing.
         */
        private int totalnum;
        private String addtime;
        /**
         * classid and classname are stored separately and never checked against each other.
         */
        private int classid;
        /**
         * One unparsed string; any structure inside is left to the reader.
         */
        private String attachjson;
        private int studentid;
        private int adduser;
        private String addusername;
        private int tasktype;
        private int finishnum;
        private String classname;
        private int warehouseid;
        private int gartenid;
        /**
         * deadline and addtime are text, not dates; comparing them needs parsing by the caller.
         */
        private String deadline;
        private String title;
        private String content;
        /**
         * Typed List<?>: elements come back as Object and must be cast by the caller; the list is
         * returned by reference and is null until set.
         */
        private List<?> unfinishlist;

        public int getStatus() {
            return status;
        }

        public int getTaskid() {
            return taskid;
        }

        public int getTotalnum() {
            return totalnum;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getClassid() {
            return classid;
        }

        public String getAttachjson() {
            return attachjson;
        }

        public int getStudentid() {
            return studentid;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getAddusername() {
            return addusername;
        }

        public int getTasktype() {
            return tasktype;
        }

        public int getFinishnum() {
            return finishnum;
        }

        public String getClassname() {
            return classname;
        }

        public int getWarehouseid() {
            return warehouseid;
        }

        public int getGartenid() {
            return gartenid;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public List<?> getUnfinishlist() {
            return unfinishlist;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public void setTotalnum(int totalnum) {
            this.totalnum = totalnum;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public void setAttachjson(String attachjson) {
            this.attachjson = attachjson;
        }

        public void setStudentid(int studentid) {
            this.studentid = studentid;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setAddusername(String addusername) {
            this.addusername = addusername;
        }

        public void setTasktype(int tasktype) {
            this.tasktype = tasktype;
        }

        public void setFinishnum(int finishnum) {
            this.finishnum = finishnum;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public void setWarehouseid(int warehouseid) {
            this.warehouseid = warehouseid;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUnfinishlist(List<?> unfinishlist) {
            this.unfinishlist = unfinishlist;
        }
    }
}
