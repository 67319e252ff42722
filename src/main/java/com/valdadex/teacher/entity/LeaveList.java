package com.valdadex.teacher.entity;

import java.util.List;

/**
 * One page of the leave requests parents sent for the children of a class (AskForLeaveActivity):
 * the paged shape of TeachersLeaveList, with last set on the final page.
 */
public class LeaveList {
    private int result;
    private String message;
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

    public static class DataBean {
        private List<ContentBean> content;
        private boolean last;

        public List<ContentBean> getContent() {
            return content;
        }

        public boolean isLast() {
            return last;
        }

        /**
         * One request: the child, the parent who sent it, leave type (2 病假, 3 事假, as the
         * children's leavetype), first and last day ("yyyy-MM-dd") and the reason.
         */
        public static class ContentBean {
            private int id;
            private int studentId;
            private String studentName;
            private String parentName;
            private int leaveType;
            private String startDate;
            private String endDate;
            private String remark;
            private String createTime;

            public int getId() {
                return id;
            }

            public int getStudentId() {
                return studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getParentName() {
                return parentName;
            }

            public int getLeaveType() {
                return leaveType;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
