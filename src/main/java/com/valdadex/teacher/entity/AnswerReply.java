/*
 * Holds a list of replies with a total and a result value; each nested DataBean keeps one reply's
 * ids, author, text, time and like figures. All members are plain fields with getters and setters
 * and no validation.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class AnswerReply {


    /**
     * Both counters default to 0; total is set independently of data, so it may differ from the
     * list size.
     */
    private int total;
    private int result;
    private List<DataBean> data;

    /**
     * Returns the stored list reference, or null when none was set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public int getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {

        /**
         * addtime is a String, so no date parsing or format check takes place here.
         */
        private String addtime;
        private int adduser;
        private String content;
        private int discussid;
        private int likeid;
        /**
         * likenum is only stored: nothing here increments it or keeps it in line with likeid, and
         * negative values are kept as given.
         */
        private int likenum;
        private int replyid;
        private String username;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getContent() {
            return content;
        }

        public int getDiscussid() {
            return discussid;
        }

        public int getLikeid() {
            return likeid;
        }

        public int getLikenum() {
            return likenum;
        }

        public int getReplyid() {
            return replyid;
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

        public void setContent(String content) {
            this.content = content;
        }

        public void setDiscussid(int discussid) {
            this.discussid = discussid;
        }

        public void setLikeid(int likeid) {
            this.likeid = likeid;
        }

        public void setLikenum(int likenum) {
            this.likenum = likenum;
        }

        public void setReplyid(int replyid) {
            this.replyid = replyid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
