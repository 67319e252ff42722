/*
 * Holds a list response whose rows are DataBean items of mixed kinds, each tagged by itemType.
 * DataBean implements the adapter library's MultiItemEntity, so a multi-type adapter calls
 * getItemType on each item to choose its row layout. Each row also carries a title, a summary, an
 * add time, a video flag, a picture key and three ids, of which the row's kind picks one.
 */
package com.valdadex.teacher.entity;

import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 最新 list mixing themes, discussions and recommendations.
 */
public class Multiple {

    private int result;
    private String message;
    private int total;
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
     * getItemType is the only MultiItemEntity method here, and it returns itemType as stored, with
     * no mapping or range check.
     */
    public static class DataBean implements MultiItemEntity {

        /**
         * 1 and 2 show as themes, 3 as a recommendation.
         */
        private int itemType;
        private String title;
        private String summary;
        private String addtime;
        /**
         * 1 has a video, 2 has none.
         */
        private int havevideo;
        /**
         * A key on the picture host, or empty.
         */
        private String picture;
        /**
         * The theme (1), discussion (2) or article (3) the row opens.
         */
        private int knowledgeid;
        /**
         * discussid and articleid have getters but no setters, like knowledgeid, so nothing in
         * this class sets them; they stay 0 unless something writes the fields directly.
         */
        private int discussid;
        private int articleid;

        public int getKnowledgeid() {
            return knowledgeid;
        }

        public int getDiscussid() {
            return discussid;
        }

        public int getArticleid() {
            return articleid;
        }

        /**
         * An itemType outside 1 to 3 is not rejected here; it reaches the adapter unchanged.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getHavevideo() {
            return havevideo;
        }

        public String getPicture() {
            return picture;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setHavevideo(int havevideo) {
            this.havevideo = havevideo;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }
}
