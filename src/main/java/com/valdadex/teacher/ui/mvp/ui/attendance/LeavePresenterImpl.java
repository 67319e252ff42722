/*
 * Serves the leave screen: each method starts one model request and forwards its result to the
 * view. The requests load the attendance settings, fetch a page of the teachers' leave list, and
 * approve a leave.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import com.valdadex.teacher.entity.SettingAtt;
import com.valdadex.teacher.entity.TeachersLeaveList;
import com.valdadex.teacher.ui.mvp.remote.ApiService;
import com.valdadex.teacher.utils.JsonWrapper;

public class LeavePresenterImpl implements LeaveContract.LeavePresenter {
    private LeaveContract.LeaveView view;
    private ApiService model;
    public LeavePresenterImpl(LeaveContract.LeaveView view, ApiService model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadSettings() {
        model.loadAttendanceConfigs(new ApiService.SettingListener() {
            // An empty settings result leaves the view untouched.
            @Override
            public void onEmpty() {
            }

            @Override
            public void onSettingLoaded(SettingAtt setting) {
                view.showSettings(setting.getData());
            }
        });
    }

    @Override
    public void loadLeaveList(int page, int size) {
        model.listTeachersLeave(page, size, new ApiService.ResultCallback<TeachersLeaveList>() {
            @Override
            public void onResult(TeachersLeaveList teachersLeaveList) {
                // Passes the page's content list together with the whole response object.
                view.showLeaveList(teachersLeaveList.getData().getContent(),teachersLeaveList);
            }
        });
    }

    @Override
    public void approveLeave(int leaveId, int flag, String remark) {
        model.approveLeave(leaveId, flag, remark, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String s) {
                // Only a response whose result field is 0 triggers onLeaveApproved; any other
                // value leaves the view unchanged.
                if (JsonWrapper.parse(s).getInt("result") == 0)
                    view.onLeaveApproved();
            }
        });
    }
    /**
     * Unlike the other presenters here, onSuccess does nothing, so no requests are cancelled.
     */
    @Override
    public void onSuccess(Object object) {
    }
}
