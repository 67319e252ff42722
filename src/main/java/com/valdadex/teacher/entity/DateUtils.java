/*
 * Holds a response with message, result and a DataBean that keeps holiday and workday lists of
 * strings. Despite the class name, it contains no date logic.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 获取月份信息
 */

public class DateUtils {

    private DataBean data;
    private String message;
    private int result;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {
        /**
         * Both lists are null until set and are kept by reference. Nothing stops one string from
         * appearing in both lists.
         */
        private List<String> holiday;
        private List<String> workday;

        public List<String> getHoliday() {
            return holiday;
        }

        public List<String> getWorkday() {
            return workday;
        }

        public void setHoliday(List<String> holiday) {
            this.holiday = holiday;
        }

        public void setWorkday(List<String> workday) {
            this.workday = workday;
        }
    }
}
