/*
 * Holds an int result, an int total and a list of daily check records, each of which can carry a
 * list of punch entries. Unlike the other classes here, it has no message field. Each record
 * starts with attType 0 and absenteeism 4 from field initializers. Every other int reads 0 and
 * Strings and lists read null until set, and no method computes any field from another.
 */
package com.valdadex.teacher.entity;

import java.util.List;

public class TodayAttendance {

    private int result;
    /**
     * Not tied to data.size(). For example, a total of 20 with 10 records is stored unchanged.
     */
    private int total;

    /**
     * Null until setData runs, and returned by reference.
     */
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String addtime;
        private String afternoonpic;
        /**
         * Morning and afternoon times and pictures are separate Strings. Nothing derives them from
         * the punchlist entries.
         */
        private String afternoontime;
        private String beforenoonpic;
        private String beforenoontime;
        private int cardtype;
        private String checkdate;
        private int classid;
        private String classname;
        private int gartenid;
        /**
         * Plain int stored as set; not checked against status or cardtype.
         */
        private int leavetype;
        private int status;
        private int userid;
        private String username;

        /**
         * Typed list of punch entries. It is null until setPunchlist runs, so iterate only after a
         * null check.
         */
        private List<PunchlistBean> punchlist;
        /**
         * Initialized to 0 in the declaration, so a new record reports 0 until setAttType changes
         * it.
         */
        private int attType = 0;
        /**
         * Initialized to 4 rather than 0. getAbsenteeism on a fresh record returns 4 until
         * setAbsenteeism runs, so a hand-built record checked for 0 will show 4 instead.
         */
        private int absenteeism = 4;


        /**
         * Returns the field as stored, including the initial 4 when it was never set.
         */
        public int getAbsenteeism() {
            return absenteeism;
        }

        public void setAbsenteeism(int absenteeism) {
            this.absenteeism = absenteeism;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getAttType() {
            return attType;
        }

        public void setAttType(int attType) {
            this.attType = attType;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAfternoonpic() {
            return afternoonpic;
        }

        public void setAfternoonpic(String afternoonpic) {
            this.afternoonpic = afternoonpic;
        }

        public String getAfternoontime() {
            return afternoontime;
        }

        public void setAfternoontime(String afternoontime) {
            this.afternoontime = afternoontime;
        }

        public String getBeforenoonpic() {
            return beforenoonpic;
        }

        public void setBeforenoonpic(String beforenoonpic) {
            this.beforenoonpic = beforenoonpic;
        }

        public String getBeforenoontime() {
            return beforenoontime;
        }

        public void setBeforenoontime(String beforenoontime) {
            this.beforenoontime = beforenoontime;
        }

        public int getCardtype() {
            return cardtype;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }

        public String getCheckdate() {
            return checkdate;
        }

        public void setCheckdate(String checkdate) {
            this.checkdate = checkdate;
        }

        public int getClassid() {
            return classid;
        }

        public void setClassid(int classid) {
            this.classid = classid;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public int getGartenid() {
            return gartenid;
        }

        public void setGartenid(int gartenid) {
            this.gartenid = gartenid;
        }

        public int getLeavetype() {
            return leavetype;
        }

        public void setLeavetype(int leavetype) {
            this.leavetype = leavetype;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public List<PunchlistBean> getPunchlist() {
            return punchlist;
        }

        public void setPunchlist(List<PunchlistBean> punchlist) {
            this.punchlist = punchlist;
        }

        /**
         * One punch event: card number, picture, time and device as Strings, plus an int source
         * and an int record id.
         */
        public static class PunchlistBean {
            private String cardno;
            private String checkpic;
            private int checksource;
            /**
             * An unparsed String, so sorting punches by time needs parsing or relies on plain
             * string order.
             */
            private String checktime;
            private String devicecode;
            /**
             * Stored per punch; nothing links it to the gartenid of the enclosing record.
             */
            private String gartenname;
            private int recordid;

            public String getCardno() {
                return cardno;
            }

            public void setCardno(String cardno) {
                this.cardno = cardno;
            }

            public String getCheckpic() {
                return checkpic;
            }

            public void setCheckpic(String checkpic) {
                this.checkpic = checkpic;
            }

            public int getChecksource() {
                return checksource;
            }

            public void setChecksource(int checksource) {
                this.checksource = checksource;
            }

            public String getChecktime() {
                return checktime;
            }

            public void setChecktime(String checktime) {
                this.checktime = checktime;
            }

            public String getDevicecode() {
                return devicecode;
            }

            public void setDevicecode(String devicecode) {
                this.devicecode = devicecode;
            }

            public String getGartenname() {
                return gartenname;
            }

            public void setGartenname(String gartenname) {
                this.gartenname = gartenname;
            }

            public int getRecordid() {
                return recordid;
            }

            public void setRecordid(int recordid) {
                this.recordid = recordid;
            }
        }
    }
}
