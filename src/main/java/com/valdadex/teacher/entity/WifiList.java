/*
 * Holds a result code, a message and a list of network entries. Each entry pairs an ssid and a
 * mark with a nested id object made of a bssid and a gartenId. All members only store and return
 * values, with null and 0 as the unset defaults.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * wifi列表实体类
 */

public class WifiList {

    private int result;
    private String message;
    /**
     * Null until set; guard before iterating.
     */
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A composite id object rather than a scalar. Two entries with the same ssid can still
         * differ by bssid or gartenId, and getId() is null if never set.
         */
        private IdBean id;
        private String mark;
        private String ssid;

        public IdBean getId() {
            return id;
        }

        public String getMark() {
            return mark;
        }

        public String getSsid() {
            return ssid;
        }

        public void setId(IdBean id) {
            this.id = id;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        /**
         * Holds the two parts of an entry's id; nothing here defines equals or hashCode, so two
         * IdBeans with equal fields are not equal as objects.
         */
        public static class IdBean {

            private String bssid;
            private int gartenId;

            public String getBssid() {
                return bssid;
            }

            public int getGartenId() {
                return gartenId;
            }

            public void setBssid(String bssid) {
                this.bssid = bssid;
            }

            public void setGartenId(int gartenId) {
                this.gartenId = gartenId;
            }
        }
    }
}
