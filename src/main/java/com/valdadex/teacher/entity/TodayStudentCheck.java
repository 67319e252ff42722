/*
 * Holds a list of per-person day records with a result code and a total count, each record nesting
 * its own list of punch entries. The shape matches TodayAttendanceTeachers except that records
 * here have no start date, end date or leave type. All members only store and return values. Ints
 * default to 0 and references to null until set, and list references are kept as given, with no
 * copying.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 今日考勤实体类
 */

public class TodayStudentCheck {

    private int result;
    /**
     * Independent of data; nothing keeps it equal to the list's size.
     */
    private int total;
    /**
     * Null until setData runs; callers should guard before looping.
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Per-person record; the fields are in a different order from the teacher variant, but that
     * order does not matter to anything in this class.
     */
    public static class DataBean {

        private String addtime;
        private String checkdate;
        private String beforenoonpic;
        private String afternoonpic;
        /**
         * Morning and afternoon times are free-form strings, and no parsing or validation takes
         * place here.
         */
        private String beforenoontime;
        private String afternoontime;
        /**
         * Plain int with no range check; an unset record reads 0.
         */
        private int cardtype;
        private int gartenid;
        private int userid;
        private int classid;
        private String username;
        private String classname;

        /**
         * status is declared after the other scalars, and its accessors come after the setters.
         * Placement has no effect, and status is not derived from the times or punch entries.
         */
        private int status;
        /**
         * May be null, or empty while the time fields are filled, because nothing here keeps them
         * consistent.
         */
        private List<PunchlistBean> punchlist;

        public String getAddtime() {
            return addtime;
        }

        public String getCheckdate() {
            return checkdate;
        }

        public String getBeforenoonpic() {
            return beforenoonpic;
        }

        public String getAfternoonpic() {
            return afternoonpic;
        }

        public String getBeforenoontime() {
            return beforenoontime;
        }

        public String getAfternoontime() {
            return afternoontime;
        }

        public int getCardtype() {
            return cardtype;
        }

        public int getGartenid() {
            return gartenid;
        }

        public int getUserid() {
            return userid;
        }

        public int getClassid() {
            return classid;
        }

        public String getUsername() {
            return username;
        }

        public String getClassname() {
            return classname;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setCheckdate(String checkdate) {
            this.checkdate = checkdate;
        }

        public void setBeforenoonpic(String beforenoonpic) {
            this.beforenoonpic = beforenoonpic;
        }

        public void setAfternoonpic(String afternoonpic) {
            this.afternoonpic = afternoonpic;
        }

        public void setBeforenoontime(String beforenoontime) {
            this.beforenoontime = beforenoontime;
        }

        public void setAfternoontime(String afternoontime) {
            this.afternoontime = afternoontime;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public int getStatus() {
            return status;
        }

        public List<PunchlistBean> getPunchlist() {
            return punchlist;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Stores the caller's list, so later edits to that list show through getPunchlist.
         */
        public void setPunchlist(List<PunchlistBean> punchlist) {
            this.punchlist = punchlist;
        }

        /**
         * One punch entry; a separate type from TodayAttendanceTeachers' PunchlistBean despite
         * identical fields.
         */
        public static class PunchlistBean {
            private int recordid;
            private String cardno;
            private String checktime;
            private String gartenname;
            private String devicecode;
            /**
             * An int with no defined range here; reads 0 when never set.
             */
            private int checksource;
            private String checkpic;

            public int getRecordid() {
                return recordid;
            }

            public String getCardno() {
                return cardno;
            }

            public String getChecktime() {
                return checktime;
            }

            public String getGartenname() {
                return gartenname;
            }

            public String getDevicecode() {
                return devicecode;
            }

            public int getChecksource() {
                return checksource;
            }

            public String getCheckpic() {
                return checkpic;
            }

            public void setRecordid(int recordid) {
                this.recordid = recordid;
            }

            public void setCardno(String cardno) {
                this.cardno = cardno;
            }

            public void setChecktime(String checktime) {
                this.checktime = checktime;
            }

            public void setGartenname(String gartenname) {
                this.gartenname = gartenname;
            }

            public void setDevicecode(String devicecode) {
                this.devicecode = devicecode;
            }

            public void setChecksource(int checksource) {
                this.checksource = checksource;
            }

            public void setCheckpic(String checkpic) {
                this.checkpic = checkpic;
            }
        }
    }
}
