/*
 * Holds one page of leave requests: result and message beside a DataBean with the page's content
 * list and a last flag. Each ContentBean describes one request: who asked, their head picture, the
 * leave type, start and end dates each with a half-day marker, the length, a remark and the
 * approval state. Every field has a plain getter and setter. TeaLeaveList extends this class, so
 * its nested types are these same ones.
 */
package com.valdadex.teacher.entity;

import java.util.List;

/**
 * 请假列表, one page of leave requests. TeaLeaveList has the same shape.
 */
public class TeachersLeaveList {

    private int result;
    private String message;
    /**
     * data may be null when the response carries none, and getData returns it unchecked.
     */
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A page: its requests, and last set on the final page.
     */
    public static class DataBean {

        private List<ContentBean> content;
        /**
         * last is a primitive boolean, so a page sent without the flag reads as false, the same as
         * a page with more after it.
         */
        private boolean last;

        public List<ContentBean> getContent() {
            return content;
        }

        public boolean isLast() {
            return last;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public void setLast(boolean last) {
            this.last = last;
        }

        /**
         * One leave request.
         */
        public static class ContentBean {

            /**
             * id is an int, so a request sent without one reads as 0.
             */
            private int id;
            private String teacherName;
            private String headpic;
            /**
             * 1 to 7: 病假, 事假, 年假, 婚假, 产假, 陪产假, 其他.
             */
            private int leaveType;
            /**
             * startDate and endDate are kept as the strings sent; nothing here parses or orders
             * them.
             */
            private String startDate;
            private String endDate;
            /**
             * startTime and endTime: 1 morning (上午), 2 afternoon (下午).
             */
            private int startTime;
            /**
             * Each date pairs with its half-day marker. For example, startTime 2 and endTime 1
             * across two dates cover the afternoon of the first day through the morning of the
             * second.
             */
            private int endTime;
            /**
             * Length in days, as sent (for example 1 or 1.5).
             */
            private Number leaveLenth;
            private String remark;
            /**
             * 0 pending, 1 agreed, 2 refused, 3 revoked.
             */
            private int approveResult;

            public int getId() {
                return id;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getHeadpic() {
                return headpic;
            }

            /**
             * leaveType is not range-checked, so values outside 1 to 7 pass through as sent.
             */
            public int getLeaveType() {
                return leaveType;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getStartTime() {
                return startTime;
            }

            public int getEndTime() {
                return endTime;
            }

            /**
             * Returns the Number as parsed. Read it with doubleValue, because intValue turns 1.5
             * into 1.
             */
            public Number getLeaveLenth() {
                return leaveLenth;
            }

            public String getRemark() {
                return remark;
            }

            /**
             * An int, so a request sent with no state reads as 0, the same as pending.
             */
            public int getApproveResult() {
                return approveResult;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            public void setLeaveType(int leaveType) {
                this.leaveType = leaveType;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public void setLeaveLenth(Number leaveLenth) {
                this.leaveLenth = leaveLenth;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setApproveResult(int approveResult) {
                this.approveResult = approveResult;
            }
        }
    }
}
