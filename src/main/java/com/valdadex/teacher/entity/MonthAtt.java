/*
 * Holds a list of per-day attendance rows. Each row stores separate before-noon and after-noon
 * times and picture strings, plus user, class and card values. Dates and times stay unparsed
 * strings, and the int codes are stored without any range check. Unset fields read as 0 or null.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 月度考勤卡 信息
 */


public class MonthAtt {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;
    private int result;
    /**
     * Stored apart from data; nothing here makes it equal to the list length.
     */
    private int total;

    /**
     * One row per user and date. The two halves of the day are held in separate fields, so either
     * can be null while the other is set.
     */
    public static class DataBean {
        private int userid;
        private String username;
        private String addtime;
        /**
         * Kept as text; comparing or sorting dates needs the caller to parse it.
         */
        private String checkdate;
        private int classid;
        private String classname;
        private int gartenid;
        /**
         * Time as a string; null when never set.
         */
        private String beforenoontime;
        private String afternoontime;
        /**
         * leavetype, cardtype and status are bare ints with no set of allowed values defined here.
         */
        private int leavetype;
        /**
         * Picture references stay plain strings, one for each half of the day.
         */
        private String beforenoonpic;
        private String afternoonpic;
        private int cardtype;
        private int status;

        public String getAddtime() {
            return addtime;
        }

        public String getAfternoonpic() {
            return afternoonpic;
        }

        public String getAfternoontime() {
            return afternoontime;
        }

        public String getBeforenoonpic() {
            return beforenoonpic;
        }

        public String getBeforenoontime() {
            return beforenoontime;
        }

        public int getCardtype() {
            return cardtype;
        }

        public String getCheckdate() {
            return checkdate;
        }

        public int getClassid() {
            return classid;
        }

        public String getClassname() {
            return classname;
        }

        public int getGartenid() {
            return gartenid;
        }

        public int getLeavetype() {
            return leavetype;
        }

        public int getStatus() {
            return status;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setAfternoonpic(String afternoonpic) {
            this.afternoonpic = afternoonpic;
        }

        public void setAfternoontime(String afternoontime) {
            this.afternoontime = afternoontime;
        }

        public void setBeforenoonpic(String beforenoonpic) {
            this.beforenoonpic = beforenoonpic;
        }

        public void setBeforenoontime(String beforenoontime) {
            this.beforenoontime = beforenoontime;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }

        public void setCheckdate(String checkdate) {
            this.checkdate = checkdate;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        public void setLeavetype(int leavetype) {
            this.leavetype = leavetype;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Returns the stored list reference, not a copy.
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
