/*
 * Wraps a followed-themes response: result, message, total and a list of DataBean entries, each
 * holding a theme id, a name and a summary. The class has getters and setters only.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 关注的知识主题 list.
 */
public class FocusKnowledgeTheme {

    private int result;
    private String message;
    private int total;
    /**
     * The list getter returns the stored list itself, and the list is null until set. total is set
     * on its own and is not tied to the list's size.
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

        /**
         * An int, so an entry built without it reads 0.
         */
        private int knowledgeid;
        private String knowledgename;
        private String summary;

        public int getKnowledgeid() {
            return knowledgeid;
        }

        public String getKnowledgename() {
            return knowledgename;
        }

        public String getSummary() {
            return summary;
        }

        public void setKnowledgeid(int knowledgeid) {
            this.knowledgeid = knowledgeid;
        }

        public void setKnowledgename(String knowledgename) {
            this.knowledgename = knowledgename;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
