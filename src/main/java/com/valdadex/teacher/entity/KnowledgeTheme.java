/*
 * Holds the detail response of one knowledge theme: result, message and total beside the theme's
 * id, name, summary, favorid and tag list. Every field has a plain getter and setter, and nothing
 * is validated, so any object field may be null when absent. Only the nested TagsBean is
 * Serializable; the outer class and DataBean are not.
 */
package com.valdadex.teacher.entity;

import java.util.List;
import java.io.Serializable;

/**
 * 知识主题 detail. data is a single DataBean.
 */
public class KnowledgeTheme {

    private int result;
    private String message;
    /**
     * total is kept as sent beside a single data object, and the class never relates the two.
     */
    private int total;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The theme. A positive favorid means the user already follows it.
     */
    public static class DataBean {

        /**
         * knowledgeid is an int, so a theme sent without an id reads as 0 rather than null.
         */
        private int knowledgeid;
        private String knowledgename;
        private String summary;
        private int favorid;
        /**
         * tags is null, not an empty list, when no list was set, so check it before iterating.
         */
        private List<TagsBean> tags;

        public int getKnowledgeid() {
            return knowledgeid;
        }

        public String getKnowledgename() {
            return knowledgename;
        }

        public String getSummary() {
            return summary;
        }

        public int getFavorid() {
            return favorid;
        }

        public List<TagsBean> getTags() {
            return tags;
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

        public void setFavorid(int favorid) {
            this.favorid = favorid;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        /**
         * A tag of the theme. Serializable: the tag list is put in a Bundle.
         */
        public static class TagsBean implements Serializable {

            /**
             * Only the tag id is kept; a tag sent without one reads as 0.
             */
            private int tagid;

            public int getTagid() {
                return tagid;
            }

            public void setTagid(int tagid) {
                this.tagid = tagid;
            }
        }
    }
}
