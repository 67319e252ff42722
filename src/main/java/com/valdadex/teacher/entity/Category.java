/*
 * Wraps a categories response: result, message, total and a list of DataBean entries, each holding
 * only an id and a name. The fields are plain, with getters and setters; nothing is checked or
 * derived.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 宝宝任务 categories.
 */
public class Category {

    private int result;
    private String message;
    private int total;
    /**
     * total is set by its own setter and is not kept in step with the size of data. data is null
     * until set.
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

        private int categoryid;
        private String categoryname;

        public int getCategoryid() {
            return categoryid;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }
    }
}
