/*
 * Holds a list response of hot search words: a result code, a message, a total and the words, each
 * a DataBean with only its wordname. Every field has a plain getter and setter, and nothing is
 * checked or derived.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 热门搜索词 list.
 */
public class HotSearchWord {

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
     * One word. Its wordname stays null until it is set or filled in from the response.
     */
    public static class DataBean {

        private String wordname;

        public String getWordname() {
            return wordname;
        }

        public void setWordname(String wordname) {
            this.wordname = wordname;
        }
    }
}
