/*
 * Holds per-teacher monthly attendance figures under a message and an int result. Each entry pairs
 * a teacher id and name with three double counts. The counts are doubles, so fractional values
 * such as 0.5 fit, and nothing relates days, leaves and absences to each other.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class TeacherMonthAtt {

    private String message;
    private int result;
    /**
     * Null until setData runs. getData returns this same list object.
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
         * A double rather than an int, so a value like 1.5 is kept exactly as set; no range is
         * checked.
         */
        private double absences;
        private double days;
        private double leaves;
        /**
         * Plain int id with no check that it is positive or unique across entries.
         */
        private int teacherId;
        private String teacherName;

        public double getAbsences() {
            return absences;
        }

        public void setAbsences(double absences) {
            this.absences = absences;
        }

        public double getDays() {
            return days;
        }

        public void setDays(double days) {
            this.days = days;
        }

        public double getLeaves() {
            return leaves;
        }

        public void setLeaves(double leaves) {
            this.leaves = leaves;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
