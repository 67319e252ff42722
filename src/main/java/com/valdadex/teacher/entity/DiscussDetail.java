/*
 * Holds one discussion's detail: the usual result, message and total, beside a single DataBean
 * with a title, content and a follow marker. The class has only getters and setters, and no field
 * is validated.
 */
package com.valdadex.teacher.entity;

/**
 * 智库讨论 detail. data is a single DataBean.
 */
public class DiscussDetail {

    private int result;
    private String message;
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
     * A positive favorid means the user already follows the discussion.
     */
    public static class DataBean {

        private String title;
        private String content;
        /**
         * Defaults to 0, so a bean built without it reads as not followed. A value such as 1 or 57
         * reads as followed.
         */
        private int favorid;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getFavorid() {
            return favorid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFavorid(int favorid) {
            this.favorid = favorid;
        }
    }
}
