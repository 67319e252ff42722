/*
 * Holds a list of per-person day records alongside a result code and a total count. Each record
 * carries morning and afternoon times and pictures, class and leave fields, and its own list of
 * individual punch entries. Nothing here computes or checks a value: each getter returns the field
 * as last set, so ints read 0 and references read null until assigned. Lists are stored and handed
 * back as the same reference, so changing a list after setData or getData changes what this object
 * holds.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 教师打卡情况实体类
 */

public class TodayAttendanceTeachers {

    /**
     * Only stored; no code here ties any particular value to success or failure.
     */
    private int result;
    /**
     * Set separately from data and never derived from it, so it need not equal data.size(); a
     * caller that pages must not infer one from the other.
     */
    private int total;
    /**
     * Null until setData is called, so a caller iterating it has to check for null first.
     */
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record per person, with the same fields as TodayStudentCheck.DataBean plus startdate,
     * enddate and leavetype. The two are separate types, so converting one into the other drops or
     * leaves those three unset.
     */
    public static class DataBean {

        private String addtime;
        private String afternoonpic;
        /**
         * All times and dates in this record are kept as plain strings. Nothing here parses them,
         * so their format is whatever the setter received, and any ordering or comparison is left
         * to the caller.
         */
        private String afternoontime;
        private String beforenoonpic;
        private String beforenoontime;
        /**
         * An int with no range check; an unset record reads 0, which cannot be told apart from an
         * explicit 0.
         */
        private int cardtype;
        private String checkdate;
        private int classid;
        private String classname;
        /**
         * startdate and enddate are stored independently, and no check keeps startdate before
         * enddate.
         */
        private String enddate;
        private int gartenid;
        /**
         * Stored alongside status with no link between them; setting one does not change the
         * other.
         */
        private int leavetype;
        private String startdate;
        private int status;
        private int userid;
        private String username;
        /**
         * Nested punch entries for this record. They may be null or empty regardless of
         * beforenoontime and afternoontime, because neither side is derived from the other.
         */
        private List<PunchlistBean> punchlist;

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

        public String getEnddate() {
            return enddate;
        }

        public int getGartenid() {
            return gartenid;
        }

        public int getLeavetype() {
            return leavetype;
        }

        public String getStartdate() {
            return startdate;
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

        public List<PunchlistBean> getPunchlist() {
            return punchlist;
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

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        public void setLeavetype(int leavetype) {
            this.leavetype = leavetype;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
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

        /**
         * Stores the given list reference without copying.
         */
        public void setPunchlist(List<PunchlistBean> punchlist) {
            this.punchlist = punchlist;
        }

        /**
         * One punch entry with the same fields as TodayStudentCheck's PunchlistBean, but a
         * distinct type, so a list of one cannot be assigned where the other is expected.
         */
        public static class PunchlistBean {

            private String cardno;
            private String checkpic;
            private int checksource;
            private String checktime;
            private String devicecode;
            private String gartenname;
            /**
             * Reads 0 when never set, indistinguishable from a real id of 0.
             */
            private int recordid;

            public String getCardno() {
                return cardno;
            }

            public String getCheckpic() {
                return checkpic;
            }

            public int getChecksource() {
                return checksource;
            }

            public String getChecktime() {
                return checktime;
            }

            public String getDevicecode() {
                return devicecode;
            }

            public String getGartenname() {
                return gartenname;
            }

            public int getRecordid() {
                return recordid;
            }

            public void setCardno(String cardno) {
                this.cardno = cardno;
            }

            public void setCheckpic(String checkpic) {
                this.checkpic = checkpic;
            }

            public void setChecksource(int checksource) {
                this.checksource = checksource;
            }

            public void setChecktime(String checktime) {
                this.checktime = checktime;
            }

            public void setDevicecode(String devicecode) {
                this.devicecode = devicecode;
            }

            public void setGartenname(String gartenname) {
                this.gartenname = gartenname;
            }

            public void setRecordid(int recordid) {
                this.recordid = recordid;
            }
        }
    }
}
