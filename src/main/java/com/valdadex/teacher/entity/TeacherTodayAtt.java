/*
 * Holds per-day attendance rows for teachers under a message and an int result. Each row keeps its
 * identity in a nested IdBean made of a date string, a garten id and a teacher id. That identity
 * is separate from the row's other fields, such as year, month and teacherName. Times are unparsed
 * Strings, lengths and leave amounts are doubles, and flags and types are ints, with no checks or
 * derived values.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class TeacherTodayAtt {

    private String message;
    private int result;
    /**
     * Null until setData runs, and returned by reference.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * afterLackCard and foreLackCard are plain ints. Nothing derives them from the start and
         * end time strings below.
         */
        private int afterLackCard;
        /**
         * The getter and setter names follow this spelling, so renaming the field means renaming
         * getAfternootEnd, setAfternootEnd and every caller.
         */
        private String afternootEnd;
        private String afternootStart;
        private int comeOut;
        private String createTime;
        private int foreLackCard;
        private String forenoonEnd;
        private String forenoonStart;
        /**
         * Composite key object. It is null until setId runs, so getId().getDate() throws a
         * NullPointerException on a fresh row.
         */
        private IdBean id;
        private int isLeave;
        /**
         * Doubles, so half values such as 0.5 are stored exactly. leaveDay and leaveLength are not
         * derived from each other or from isLeave.
         */
        private double leaveDay;
        private double leaveLength;
        private int leaveType;
        /**
         * year and month are separate ints, not checked against the date string in id. A row that
         * was never set reads month 0.
         */
        private int month;
        private String phoneUuid;
        /**
         * Declared as Object, so a value of any type can be stored. Readers must check the runtime
         * type before casting.
         */
        private Object remark;
        private int status;
        private String teacherName;
        private String updateTime;
        private String workEnd;
        /**
         * Stored as given, not computed from workStart and workEnd.
         */
        private double workLength;
        private String workStart;
        private int year;

        public int getAfterLackCard() {
            return afterLackCard;
        }

        public void setAfterLackCard(int afterLackCard) {
            this.afterLackCard = afterLackCard;
        }

        public String getAfternootEnd() {
            return afternootEnd;
        }

        public void setAfternootEnd(String afternootEnd) {
            this.afternootEnd = afternootEnd;
        }

        public String getAfternootStart() {
            return afternootStart;
        }

        public void setAfternootStart(String afternootStart) {
            this.afternootStart = afternootStart;
        }

        public int getComeOut() {
            return comeOut;
        }

        public void setComeOut(int comeOut) {
            this.comeOut = comeOut;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getForeLackCard() {
            return foreLackCard;
        }

        public void setForeLackCard(int foreLackCard) {
            this.foreLackCard = foreLackCard;
        }

        public String getForenoonEnd() {
            return forenoonEnd;
        }

        public void setForenoonEnd(String forenoonEnd) {
            this.forenoonEnd = forenoonEnd;
        }

        public String getForenoonStart() {
            return forenoonStart;
        }

        public void setForenoonStart(String forenoonStart) {
            this.forenoonStart = forenoonStart;
        }

        public IdBean getId() {
            return id;
        }

        public void setId(IdBean id) {
            this.id = id;
        }

        public int getIsLeave() {
            return isLeave;
        }

        public void setIsLeave(int isLeave) {
            this.isLeave = isLeave;
        }

        public double getLeaveDay() {
            return leaveDay;
        }

        public void setLeaveDay(double leaveDay) {
            this.leaveDay = leaveDay;
        }

        public double getLeaveLength() {
            return leaveLength;
        }

        public void setLeaveLength(double leaveLength) {
            this.leaveLength = leaveLength;
        }

        public int getLeaveType() {
            return leaveType;
        }

        public void setLeaveType(int leaveType) {
            this.leaveType = leaveType;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public String getPhoneUuid() {
            return phoneUuid;
        }

        public void setPhoneUuid(String phoneUuid) {
            this.phoneUuid = phoneUuid;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getWorkEnd() {
            return workEnd;
        }

        public void setWorkEnd(String workEnd) {
            this.workEnd = workEnd;
        }

        public double getWorkLength() {
            return workLength;
        }

        public void setWorkLength(double workLength) {
            this.workLength = workLength;
        }

        public String getWorkStart() {
            return workStart;
        }

        public void setWorkStart(String workStart) {
            this.workStart = workStart;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        /**
         * Three-part identity for a row: a date string plus garten and teacher ids. There is no
         * equals or hashCode, so two IdBean instances with the same three values compare unequal
         * and will not match as map keys.
         */
        public static class IdBean {

            /**
             * Kept as an unparsed String; comparing or ordering dates needs parsing by the caller.
             */
            private String date;
            private int gartenId;
            private int teacherId;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getGartenId() {
                return gartenId;
            }

            public void setGartenId(int gartenId) {
                this.gartenId = gartenId;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(int teacherId) {
                this.teacherId = teacherId;
            }
        }
    }
}
