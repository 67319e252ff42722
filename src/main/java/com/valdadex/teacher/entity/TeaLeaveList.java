package com.valdadex.teacher.entity;

/**
 * 我的请假列表 (the teacher's own leave requests). The response has the same shape as
 * TeachersLeaveList, so its DataBean and ContentBean are used here as they are:
 * TeaLeaveList.DataBean.ContentBean names TeachersLeaveList.DataBean.ContentBean.
 */
public class TeaLeaveList extends TeachersLeaveList {
}
