/*
 * Holds attendance records returned with a message and a result value: each DataBean is one entry
 * with time strings, afterLackCard and foreLackCard counts, status codes, year and month, and a
 * nested IdBean grouping a date, a garten id and a teacher id. The types are linked only by
 * containment, list to DataBean to IdBean, with plain getters and setters and no logic.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class AttendanceRecordList {


    private String message;
    private int result;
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

    /**
     * One record: the start and end fields are Strings, so no time parsing, ordering check or
     * format rule is applied, and comparing them is left to callers.
     */
    public static class DataBean {

        /**
         * afterLackCard and foreLackCard are separate ints defaulting to 0; nothing here adds them
         * or relates them to status.
         */
        private int afterLackCard;
        private String afternootEnd;
        private String afternootStart;
        private int comeOut;
        private int foreLackCard;
        private String forenoonEnd;
        private String forenoonStart;
        /**
         * The key is an object, not an int: it stays null until setId, so getId().getTeacherId()
         * throws NullPointerException on a record built without it.
         */
        private IdBean id;
        private int isLeave;
        /**
         * month and year are stored without range checks, so a month of 0 or 13 is kept as given;
         * nothing ties them to the date String inside IdBean.
         */
        private int month;
        private String phoneUuid;
        /**
         * status, comeOut and isLeave are raw int codes with default 0; this class gives them no
         * meaning.
         */
        private int status;
        private String teacherName;
        private String workEnd;
        private String workStart;
        private int year;

        public int getAfterLackCard() {
            return afterLackCard;
        }

        public String getAfternootEnd() {
            return afternootEnd;
        }

        public String getAfternootStart() {
            return afternootStart;
        }

        public int getComeOut() {
            return comeOut;
        }

        public int getForeLackCard() {
            return foreLackCard;
        }

        public String getForenoonEnd() {
            return forenoonEnd;
        }

        public String getForenoonStart() {
            return forenoonStart;
        }

        public IdBean getId() {
            return id;
        }

        public int getIsLeave() {
            return isLeave;
        }

        public int getMonth() {
            return month;
        }

        public String getPhoneUuid() {
            return phoneUuid;
        }

        public int getStatus() {
            return status;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getWorkEnd() {
            return workEnd;
        }

        public String getWorkStart() {
            return workStart;
        }

        public int getYear() {
            return year;
        }

        public void setAfterLackCard(int afterLackCard) {
            this.afterLackCard = afterLackCard;
        }

        public void setAfternootEnd(String afternootEnd) {
            this.afternootEnd = afternootEnd;
        }

        public void setAfternootStart(String afternootStart) {
            this.afternootStart = afternootStart;
        }

        public void setComeOut(int comeOut) {
            this.comeOut = comeOut;
        }

        public void setForeLackCard(int foreLackCard) {
            this.foreLackCard = foreLackCard;
        }

        public void setForenoonEnd(String forenoonEnd) {
            this.forenoonEnd = forenoonEnd;
        }

        public void setForenoonStart(String forenoonStart) {
            this.forenoonStart = forenoonStart;
        }

        public void setId(IdBean id) {
            this.id = id;
        }

        public void setIsLeave(int isLeave) {
            this.isLeave = isLeave;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setPhoneUuid(String phoneUuid) {
            this.phoneUuid = phoneUuid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setWorkEnd(String workEnd) {
            this.workEnd = workEnd;
        }

        public void setWorkStart(String workStart) {
            this.workStart = workStart;
        }

        public void setYear(int year) {
            this.year = year;
        }

        /**
         * Groups date, gartenId and teacherId as one value but does not override equals or
         * hashCode, so two IdBeans with the same three fields are unequal and both stay in a
         * HashSet.
         */
        public static class IdBean {

            /**
             * date is a String; no format is enforced.
             */
            private String date;
            private int gartenId;
            private int teacherId;

            public String getDate() {
                return date;
            }

            public int getGartenId() {
                return gartenId;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setGartenId(int gartenId) {
                this.gartenId = gartenId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }
        }
    }
}
