/*
 * Holds a search result: message, result and total at the top, and a data list of DataBean
 * entries. Each entry has a knowledgeid, knowledgename and summary, several int counts and the
 * recommend fields. Setters store values unchecked and getters return them as stored, so the data
 * list handed out is the same one held inside. Reference fields remain null until set.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 查询知识寻觅实体类
 */

public class SearchKnowledgeTheme {

    private String message;
    private int result;
    private int total;
    /**
     * total and data are set separately, so total may differ from data.size(), for example a total
     * of 50 with 10 entries in data; nothing here reconciles them.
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
        private int adduser;
        /**
         * clicknum, feedbacknum and referencenum are ints with no range checks, so a negative
         * value is stored as readily as a positive one.
         */
        private int clicknum;
        private int feedbacknum;
        private int knowledgeid;
        private String knowledgename;
        /**
         * recommend is an int while recommendtime is a String; they are set independently, so one
         * may be filled while the other is left at 0 or null.
         */
        private int recommend;
        private String recommendtime;
        private int referencenum;
        private String summary;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public int getClicknum() {
            return clicknum;
        }

        public int getFeedbacknum() {
            return feedbacknum;
        }

        public int getKnowledgeid() {
            return knowledgeid;
        }

        public String getKnowledgename() {
            return knowledgename;
        }

        public int getRecommend() {
            return recommend;
        }

        public String getRecommendtime() {
            return recommendtime;
        }

        public int getReferencenum() {
            return referencenum;
        }

        public String getSummary() {
            return summary;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAdduser(int adduser) {
            this.adduser = adduser;
        }

        public void setClicknum(int clicknum) {
            this.clicknum = clicknum;
        }

        public void setFeedbacknum(int feedbacknum) {
            this.feedbacknum = feedbacknum;
        }

        public void setKnowledgeid(int knowledgeid) {
            this.knowledgeid = knowledgeid;
        }

        public void setKnowledgename(String knowledgename) {
            this.knowledgename = knowledgename;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public void setRecommendtime(String recommendtime) {
            this.recommendtime = recommendtime;
        }

        public void setReferencenum(int referencenum) {
            this.referencenum = referencenum;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
