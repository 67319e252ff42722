/*
 * Fetches punch-time data through ApiService and pushes each result to the PunchTimeView given at
 * construction. Each public method starts one ApiService request, and its result comes back
 * through a ResultCallback or SettingListener that calls into the view. Where a failure callback
 * is passed, it shows a fixed error message; loadWifiList passes none.
 */
package com.valdadex.teacher.ui.mvp.ui.punchtime;

import com.valdadex.teacher.entity.AttendanceRecordList;
import com.valdadex.teacher.entity.DateUtils;
import com.valdadex.teacher.entity.SettingAtt;
import com.valdadex.teacher.entity.WifiList;
import com.valdadex.teacher.ui.mvp.remote.ApiService;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.utils.ResponseUtils;

public class PunchTimePresenterImpl implements PunchTimeContract.PunchTimePresenter {
    private PunchTimeContract.PunchTimeView view;
    private ApiService model;

    public PunchTimePresenterImpl(PunchTimeContract.PunchTimeView view, ApiService model) {
        this.view = view;
        this.model = model;
    }

    /**
     * onSuccess from Callback is left empty, because each request here reports through its own
     * callbacks.
     */
    @Override
    public void onSuccess(Object o) {
    }

    /**
     * No error callback is passed, so a failed Wi-Fi list request brings no view update from here.
     */
    public void loadWifiList() {
        model.getWifiList(new ApiService.ResultCallback<WifiList>() {
            @Override
            public void onResult(WifiList data) {
                view.showWifiList(data);
            }
        });
    }

    /**
     * uid is not used in the request. A loaded setting is ignored; only an empty result acts,
     * disabling punching through setPunchEnabled(false), and nothing in this class turns it back
     * on.
     */
    public void checkSetting(int uid) {
        model.loadAttendanceConfigs(new ApiService.SettingListener() {
            @Override
            public void onSettingLoaded(SettingAtt setting) {

            }

            @Override
            public void onEmpty() {
                view.setPunchEnabled(false);
            }
        });
    }

    /**
     * Same request as loadMoreRecords, but the result goes to showRecords instead of
     * showMoreRecords.
     */
    public void loadRecords(int useId, String startTime, String endTime) {
        model.listAttendanceRecords(useId, startTime, endTime, new ApiService.ResultCallback<AttendanceRecordList>() {
            @Override
            public void onResult(AttendanceRecordList data) {
                view.showRecords(data);
            }
        }, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String data) {
                // The error text in data is not shown; the view gets only the fixed error message.
                view.showMessage("服务器异常");
            }
        });
    }

    /**
     * All nine values go to savePunchRecord in the same order, and the view hears only of success,
     * a message-bearing failure or the fixed error text.
     */
    public void submitPunch(String bssid, String date, int gartenId, int teacherId, int year, int month, String phoneUuid, String recordTime, String teacherName) {
        model.savePunchRecord(bssid, date, gartenId, teacherId, year, month, phoneUuid, recordTime, teacherName, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String data) {
                // Success shows the punch-saved dialog through showPunchSaved(). A failed response
                // shows its own message only when its result field is 1. Any other value is
                // dropped without feedback.
                if (ResponseUtils.isSuccess(data)) {
                    view.showPunchSaved();
                } else {
                    // The body is parsed again to read message, so result and message come from
                    // two separate parses of the same string.
                    if (JsonWrapper.parse(data).getInt("result") == 1) {
                        view.showMessage(JsonWrapper.parse(data).getString("message"));
                    }
                }
            }
        }, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String data) {
                view.showMessage("服务器异常");
            }
        });
    }

    /**
     * The server date from getServerDate goes straight to showServerTime; a failure shows the
     * fixed error message.
     */
    public void loadServerTime() {
        model.getServerDate(new ApiService.ResultCallback<DateUtils.DataBean>() {
            @Override
            public void onResult(DateUtils.DataBean data) {
                view.showServerTime(data);
            }
        }, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String data) {
                view.showMessage("服务器异常");
            }
        });
    }

    /**
     * tillMonth and onTime fill the start and end arguments of listAttendanceRecords, in the same
     * positions loadRecords uses.
     */
    public void loadMoreRecords(int uid, String tillMonth, String onTime) {
        model.listAttendanceRecords(uid, tillMonth, onTime, new ApiService.ResultCallback<AttendanceRecordList>() {
            @Override
            public void onResult(AttendanceRecordList data) {
                view.showMoreRecords(data);
            }
        }, new ApiService.ResultCallback<String>() {
            @Override
            public void onResult(String data) {
                view.showMessage("服务器异常");
            }
        });
    }
}
