/*
 * Holds a search result whose data list contains DataBean entries of sixteen fields each: ids, an
 * author name, title, summary, content, a picture string, several int codes and counts, and a
 * reviewreason string. The classes do no work beyond storing and returning values. Any meaning of
 * the int codes, any check of status against reviewreason and any parsing of addtime therefore
 * happens in the caller.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 查询搜索资源馆实体类
 */

public class SearchLibrary {

    private String message;
    private int result;
    private int total;
    /**
     * The getter and setter pass the list reference through, so modifying a list obtained from
     * getData() changes this object; null is returned until setData runs.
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
        private int articleid;
        private int authorid;
        private String authorname;
        private int clicknum;
        private String content;
        private int expert;
        private int favornum;
        /**
         * havevideo is an int, not a boolean, so any int value can be stored, and callers decide
         * which values to test for.
         */
        private int havevideo;
        /**
         * picture is a plain String; nothing here checks that it is a usable path or address.
         */
        private String picture;
        private String reviewreason;
        /**
         * source, status and expert are bare ints with no constants or validation; an unset field
         * reads 0, the same as an explicit 0.
         */
        private int source;
        private int status;
        /**
         * summary and content are separate strings, and nothing derives one from the other, so
         * either may be null while the other is set.
         */
        private String summary;
        private String title;

        public String getAddtime() {
            return addtime;
        }

        public int getAdduser() {
            return adduser;
        }

        public int getArticleid() {
            return articleid;
        }

        public int getAuthorid() {
            return authorid;
        }

        public String getAuthorname() {
            return authorname;
        }

        public int getClicknum() {
            return clicknum;
        }

        public String getContent() {
            return content;
        }

        public int getExpert() {
            return expert;
        }

        public int getFavornum() {
            return favornum;
        }

        public int getHavevideo() {
            return havevideo;
        }

        public String getPicture() {
            return picture;
        }

        public String getReviewreason() {
            return reviewreason;
        }

        public int getSource() {
            return source;
        }

        public int getStatus() {
            return status;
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

        public void setArticleid(int articleid) {
            this.articleid = articleid;
        }

        public void setAuthorid(int authorid) {
            this.authorid = authorid;
        }

        public void setAuthorname(String authorname) {
            this.authorname = authorname;
        }

        public void setClicknum(int clicknum) {
            this.clicknum = clicknum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExpert(int expert) {
            this.expert = expert;
        }

        public void setFavornum(int favornum) {
            this.favornum = favornum;
        }

        public void setHavevideo(int havevideo) {
            this.havevideo = havevideo;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setReviewreason(String reviewreason) {
            this.reviewreason = reviewreason;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
