/*
 * Holds a search result as message, result, total and a data list of DataBean entries. Each entry
 * has a discussid, author and adder ids, a title, summary and content, an attachjson string, a
 * reply count, and the time and user of a reply. Every method just stores or returns a field, so
 * the counts and times are taken as given, with no parsing or consistency check.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 查询讨论实体类
 */

public class SearchZlun {

    private String message;
    private int result;
    private int total;
    /**
     * May be null or empty; the int total next to it is independent of its size.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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

    public static class DataBean {

        private String addtime;
        /**
         * adduser and authorid are separate ints, and nothing here requires them to be equal.
         */
        private int adduser;
        private String attachjson;
        private int authorid;
        private String content;
        private int discussid;
        /**
         * replynum is not derived from any list here; a record can report a replynum of 3 while
         * replytime and replyuser are still null and 0.
         */
        private int replynum;
        /**
         * replytime is a raw String, so comparing two of them compares text rather than instants
         * unless the caller parses them.
         */
        private String replytime;
        private int replyuser;
        private String summary;
        private String title;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public String getAttachjson() {
            return attachjson;
        }

        public int getAuthorid() {
            return authorid;
        }

        public String getContent() {
            return content;
        }

        public int getDiscussid() {
            return discussid;
        }

        public int getReplynum() {
            return replynum;
        }

        public String getReplytime() {
            return replytime;
        }

        public int getReplyuser() {
            return replyuser;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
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

        public void setAuthorid(int authorid) {
            this.authorid = authorid;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDiscussid(int discussid) {
            this.discussid = discussid;
        }

        public void setReplynum(int replynum) {
            this.replynum = replynum;
        }

        public void setReplytime(String replytime) {
            this.replytime = replytime;
        }

        public void setReplyuser(int replyuser) {
            this.replyuser = replyuser;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
