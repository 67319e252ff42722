/*
 * Holds a list response of discussions: result, message, total and DataBean rows. Each row has the
 * discussion id, the adding user's id and name, a title, a summary, the full content, an add time,
 * a status and a reply count, all with plain getters and setters. Only DataBean is Serializable,
 * so a single row can travel as an Intent extra while the outer response cannot.
 */
package com.valdadex.teacher.entity;

import java.util.List;
import java.io.Serializable;

/**
 * 智库讨论 (and question) list.
 */
public class Zlun {

    private int result;
    private String message;
    private int total;
    /**
     * total is kept as sent and is never compared with the size of data.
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
     * One discussion. Serializable: it is passed to AnswerDetailActivity as the "answer" extra.
     */
    public static class DataBean implements Serializable {

        /**
         * The int ids default to 0 when a row lacks them, so 0 cannot be told apart from an absent
         * id.
         */
        private int discussid;
        private int adduser;
        private String username;
        private String title;
        private String summary;
        /**
         * content and summary are separate fields; setting one never fills the other.
         */
        private String content;
        private String addtime;
        /**
         * status and replynum are ints taken as sent, and no range is checked here.
         */
        private int status;
        private int replynum;

        public int getDiscussid() {
            return discussid;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getUsername() {
            return username;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getStatus() {
            return status;
        }

        public int getReplynum() {
            return replynum;
        }

        public void setDiscussid(int discussid) {
            this.discussid = discussid;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setReplynum(int replynum) {
            this.replynum = replynum;
        }
    }
}
