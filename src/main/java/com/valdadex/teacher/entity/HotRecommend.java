/*
 * Wraps a recommendations response: result, message, total and a list of DataBean entries. Each
 * entry holds a knowledge item's id, name and summary, plus a feedback count and its adder's name
 * and head picture. Nothing is derived here.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 热门推荐 list.
 */
public class HotRecommend {

    private int result;
    private String message;
    private int total;
    /**
     * Returned by reference and null until set; total is set independently of this list.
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

    public static class DataBean {

        private String knowledgename;
        private String summary;
        /**
         * An int count, so an entry without it reads as 0 feedback rather than as unknown.
         */
        private int feedbacknum;
        private String addusername;
        /**
         * A full image address.
         */
        private String adduserheadpic;
        /**
         * This field has the same name as the one in FocusKnowledgeTheme.DataBean, but the two
         * bean types are unrelated classes, so one cannot be passed where the other is expected.
         */
        private int knowledgeid;

        public int getKnowledgeid() {
            return knowledgeid;
        }

        public String getKnowledgename() {
            return knowledgename;
        }

        public String getSummary() {
            return summary;
        }

        public int getFeedbacknum() {
            return feedbacknum;
        }

        public String getAddusername() {
            return addusername;
        }

        public String getAdduserheadpic() {
            return adduserheadpic;
        }

        public void setKnowledgename(String knowledgename) {
            this.knowledgename = knowledgename;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setFeedbacknum(int feedbacknum) {
            this.feedbacknum = feedbacknum;
        }

        public void setAddusername(String addusername) {
            this.addusername = addusername;
        }

        public void setAdduserheadpic(String adduserheadpic) {
            this.adduserheadpic = adduserheadpic;
        }
    }
}
