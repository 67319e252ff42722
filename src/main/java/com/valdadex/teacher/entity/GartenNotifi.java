/*
 * Carries a notice list response: result, message, the overall total and a list of DataBean
 * notices. Each notice keeps its id, title, sender name, send time, status, delay flag and delay
 * time, plus its own receiver total and read count. Two fields are named total: the outer one
 * counts notices and the nested one counts receivers, and neither is derived from the other.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 公告列表 (garten and class notices). total counts all notices, not the size of data.
 */
public class GartenNotifi {

    private int result;
    private String message;
    private int total;
    /**
     * Returned by reference, and null until set.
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
     * One notice. delaysend is 1 for a delayed send (delaysendtime "yyyy-MM-dd HH:mm:ss") and 0
     * otherwise; status 2 marks a notice that is not opened. total and readcount are the receivers
     * and how many of them have read it.
     */
    public static class DataBean {

        private int noticeid;
        private String title;
        private String username;
        private String sendtime;
        private int status;
        /**
         * delaysend and delaysendtime are set independently, so nothing here stops a 0 flag from
         * sitting beside a filled-in time.
         */
        private int delaysend;
        private String delaysendtime;
        private int total;
        /**
         * No ratio or unread figure is stored. A notice sent to 30 receivers and read by 12
         * carries total 30 and readcount 12; the 18 unread have to be worked out by the code that
         * reads the bean.
         */
        private int readcount;

        public int getNoticeid() {
            return noticeid;
        }

        public String getTitle() {
            return title;
        }

        public String getUsername() {
            return username;
        }

        public String getSendtime() {
            return sendtime;
        }

        public int getStatus() {
            return status;
        }

        public int getDelaysend() {
            return delaysend;
        }

        public String getDelaysendtime() {
            return delaysendtime;
        }

        public int getTotal() {
            return total;
        }

        public int getReadcount() {
            return readcount;
        }

        public void setNoticeid(int noticeid) {
            this.noticeid = noticeid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDelaysend(int delaysend) {
            this.delaysend = delaysend;
        }

        public void setDelaysendtime(String delaysendtime) {
            this.delaysendtime = delaysendtime;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setReadcount(int readcount) {
            this.readcount = readcount;
        }
    }
}
