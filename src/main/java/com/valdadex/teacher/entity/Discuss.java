/*
 * Carries a discussions response: result, message, total and a list of DataBean entries. Each
 * entry holds an int taskid, the adder's id and name, the add time, a title, a status and two time
 * strings. None of these values is parsed or checked here, so turning deadline or endtime into
 * dates is left to the code that reads them.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 园所讨论 list.
 */
public class Discuss {

    private int result;
    private String message;
    private int total;
    /**
     * getData returns this very list, so sorting or filtering it in place changes the stored
     * response. It is null until set.
     */
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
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

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One discussion. status 1 is running, anything else ended; deadline and endtime are "yyyy-MM-
     * dd HH:mm:ss" strings.
     */
    public static class DataBean {

        private int taskid;
        /**
         * adduser is a numeric id and addusername a display name. The two are set independently,
         * so nothing here keeps them consistent.
         */
        private int adduser;
        private String addusername;
        private String addtime;
        private String title;
        /**
         * A bean whose status was never set reads 0, so it counts as ended rather than running.
         */
        private int status;
        private String deadline;
        private String endtime;

        public int getTaskid() {
            return taskid;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getAddusername() {
            return addusername;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public String getDeadline() {
            return deadline;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setTaskid(int taskid) {
            this.taskid = taskid;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setAddusername(String addusername) {
            this.addusername = addusername;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }
}
