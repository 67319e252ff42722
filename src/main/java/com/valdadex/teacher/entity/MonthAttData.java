/*
 * Holds per-user monthly summary counts rather than the per-day rows in MonthAtt. Each DataBean
 * carries counters for absences, lateness and several kinds of leave, and a class id and name. All
 * counts are stored as given; no sum or rate is derived and no count is checked against another.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 月度考勤卡 信息
 */

public class MonthAttData {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;
    private int result;
    private int total;

    public static class DataBean {
        private int userid;
        private String username;
        /**
         * Independent counters; nothing here derives noabsent or noleave from the others or checks
         * that the counts add up.
         */
        private int absent;
        private int late;
        private int earlyleave;
        private int sickleave;
        private int caseleave;
        private int noabsent;
        private int noleave;

        /**
         * Class id and name are a pair that no code here checks against each other.
         */
        private int classid;
        private String classname;

        public int getAbsent() {
            return absent;
        }

        public int getCaseleave() {
            return caseleave;
        }

        public int getClassid() {
            return classid;
        }

        public String getClassname() {
            return classname;
        }

        public int getEarlyleave() {
            return earlyleave;
        }

        public int getLate() {
            return late;
        }

        public int getNoabsent() {
            return noabsent;
        }

        public int getNoleave() {
            return noleave;
        }

        public int getSickleave() {
            return sickleave;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public void setAbsent(int absent) {
            this.absent = absent;
        }

        public void setCaseleave(int caseleave) {
            this.caseleave = caseleave;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public void setEarlyleave(int earlyleave) {
            this.earlyleave = earlyleave;
        }

        public void setLate(int late) {
            this.late = late;
        }

        public void setNoabsent(int noabsent) {
            this.noabsent = noabsent;
        }

        public void setNoleave(int noleave) {
            this.noleave = noleave;
        }

        public void setSickleave(int sickleave) {
            this.sickleave = sickleave;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Returns the held list itself; callers changing it change this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public int getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
