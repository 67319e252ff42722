/*
 * Holds an attendance settings response as plain data: an outer object with a result code, a
 * message and a list of configurations, and for each configuration the users attached to it. Every
 * class here only stores and returns fields; no method checks, converts or copies a value. All
 * three levels implement Serializable, so a whole tree can be passed through Java serialization
 * when the lists it holds are Serializable too.
 */
package com.valdadex.teacher.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 考勤设置
 */

public class SettingAtt implements Serializable {

    /**
     * Stored as given: getData returns this same list reference, so changes made through it are
     * seen by every holder; it is null until setData is called.
     */
    private List<DataBean> data;
    private String message;
    /**
     * An int, so it reads 0 until set; nothing in this class gives any value a meaning.
     */
    private int result;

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

    public static class DataBean implements Serializable{

        /**
         * The start and end times of both halves of the day are kept as raw strings; nothing here
         * parses or orders them, so a caller comparing times must parse them first.
         */
        private String afternoonEnd;
        private String afternoonStart;
        private String configName;
        private String forenoonEnd;
        private String forenoonStart;
        private int gartenId;
        private int id;
        /**
         * Users tied to this configuration; the list reference is stored and returned unchanged,
         * and it is null when never set.
         */
        private List<AttendanceUsersBean> attendanceUsers;

        public String getAfternoonEnd() {
            return afternoonEnd;
        }

        public String getAfternoonStart() {
            return afternoonStart;
        }

        public List<AttendanceUsersBean> getAttendanceUsers() {
            return attendanceUsers;
        }

        public String getConfigName() {
            return configName;
        }

        public String getForenoonEnd() {
            return forenoonEnd;
        }

        public String getForenoonStart() {
            return forenoonStart;
        }

        public int getGartenId() {
            return gartenId;
        }

        public int getId() {
            return id;
        }

        public void setAfternoonEnd(String afternoonEnd) {
            this.afternoonEnd = afternoonEnd;
        }

        public void setAfternoonStart(String afternoonStart) {
            this.afternoonStart = afternoonStart;
        }

        public void setAttendanceUsers(List<AttendanceUsersBean> attendanceUsers) {
            this.attendanceUsers = attendanceUsers;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public void setForenoonEnd(String forenoonEnd) {
            this.forenoonEnd = forenoonEnd;
        }

        public void setForenoonStart(String forenoonStart) {
            this.forenoonStart = forenoonStart;
        }

        public void setGartenId(int gartenId) {
            this.gartenId = gartenId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public static class AttendanceUsersBean implements Serializable{
            public String getConfigName() {
                return configName;
            }

            public int getId() {
                return id;
            }

            /**
             * Returns Object, not String, so a caller must test the type before casting; a cast to
             * String throws ClassCastException if another type was stored.
             */
            public Object getStationName() {
                return stationName;
            }

            public Object getUserName() {
                return userName;
            }

            public void setConfigName(String configName) {
                this.configName = configName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStationName(Object stationName) {
                this.stationName = stationName;
            }

            public void setUserName(Object userName) {
                this.userName = userName;
            }

            private String configName;
            private int id;
            private Object stationName;
            private Object userName;
        }
    }
}
