/*
 * Holds a message, a result value and a list of DataBean entries, each describing one teacher with
 * an id, names, a picture path and a selection flag. toString renders every field of an entry as
 * one line of text.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class AttTeachers {


    private String message;
    private int result;
    /**
     * Null until setData runs; the getter returns this same list, not a copy.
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {

        private String configName;
        private int id;
        private String stationName;
        private String userName;
        private String headpic;
        /**
         * Explicitly starts at 0 for each new DataBean, the same as the int default; setIsSelect
         * is the only way it changes.
         */
        private int isSelect = 0;


        public String getConfigName() {
            return configName;
        }

        public String getHeadpic() {
            return headpic;
        }

        public int getId() {
            return id;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public String getStationName() {
            return stationName;
        }

        public String getUserName() {
            return userName;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Concatenates fields in the order id, userName, configName, stationName, headpic,
         * isSelect; a null String shows as null inside the quotes, so id 3 with no name gives
         * DataBean{id=3, userName='null', ...}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", userName='" + userName + '\'' +
                    ", configName='" + configName + '\'' +
                    ", stationName='" + stationName + '\'' +
                    ", headpic='" + headpic + '\'' +
                    ", isSelect=" + isSelect +
                    '}';
        }
    }
}
