/*
 * Holds a garten detail response with a single DataBean: a teacher count, an SMS balance, an SMS
 * mode and a class list whose entries carry only a baby count. The class has getters and setters
 * only, and no totals are computed here.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 园所详情. data is a single DataBean.
 */
public class GartenInfo {

    private int result;
    private String message;
    private int total;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int teachernum;
        /**
         * An int that reads 0 when unset. A balance of 0 under mode 2 means guaranteed delivery is
         * not used.
         */
        private int smsbalance;
        /**
         * The SMS send mode: 1 never uses guaranteed delivery, 2 uses it while smsbalance is
         * positive.
         */
        private int smsnotice;
        /**
         * For example, two classes of 20 and 25 babies arrive as two ClasslistBean entries with
         * babynum 20 and 25. Any garten-wide sum, 45 in this case, has to be added up by the code
         * that reads the list.
         */
        private List<ClasslistBean> classlist;

        public int getTeachernum() {
            return teachernum;
        }

        public int getSmsbalance() {
            return smsbalance;
        }

        public int getSmsnotice() {
            return smsnotice;
        }

        public List<ClasslistBean> getClasslist() {
            return classlist;
        }

        public void setTeachernum(int teachernum) {
            this.teachernum = teachernum;
        }

        public void setSmsbalance(int smsbalance) {
            this.smsbalance = smsbalance;
        }

        public void setSmsnotice(int smsnotice) {
            this.smsnotice = smsnotice;
        }

        public void setClasslist(List<ClasslistBean> classlist) {
            this.classlist = classlist;
        }

        public static class ClasslistBean {

            /**
             * This is the only per-class field kept; class names and ids are not stored in this
             * bean.
             */
            private int babynum;

            public int getBabynum() {
                return babynum;
            }

            public void setBabynum(int babynum) {
                this.babynum = babynum;
            }
        }
    }
}
