/*
 * Holds one task-bank response: a result number, a message, a total and the list of tasks. Each
 * task is a DataBean with two ids, a title, content and an attachment string. No logic runs here,
 * because every member is a plain getter or setter over its field. Unset ints read 0, and unset
 * references read null.
 */
package com.valdadex.teacher.entity;

import java.util.List;
import java.io.Serializable;

/**
 * 宝宝任务题库 (task bank) of one category. Not to be confused with BbytaskDetails.
 */
public class BbayTaskDetails {

    private int result;
    private String message;
    private int total;
    /**
     * getData returns this same list rather than a copy, so changes made through it show up in
     * this object. It is null until set.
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
     * One task of the bank. Serializable: it travels in Bundles and in saved instance state.
     */
    public static class DataBean implements Serializable {

        /**
         * Both ids are ints, so each reads 0 in a bean built without it.
         */
        private int warehouseid;
        private int categoryid;
        private String title;
        private String content;
        /**
         * A JSON array string of the task's attachments, not parsed here.
         */
        private String attachjson;

        public int getWarehouseid() {
            return warehouseid;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAttachjson() {
            return attachjson;
        }

        public void setWarehouseid(int warehouseid) {
            this.warehouseid = warehouseid;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setAttachjson(String attachjson) {
            this.attachjson = attachjson;
        }
    }
}
