/*
 * Holds a search result response: result, message, total and a list of DataBean rows, each with an
 * int zhidianid and a title. Every field has a plain getter and setter.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 知典 search result.
 */
public class SearchWisdom {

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

    public static class DataBean {

        /**
         * zhidianid is an int, so a row sent without an id reads as 0 rather than null, and 0
         * cannot be told apart from a missing id.
         */
        private int zhidianid;
        private String title;

        public int getZhidianid() {
            return zhidianid;
        }

        public String getTitle() {
            return title;
        }

        public void setZhidianid(int zhidianid) {
            this.zhidianid = zhidianid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
