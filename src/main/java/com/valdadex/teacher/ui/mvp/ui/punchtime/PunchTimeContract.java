/*
 * Declares the presenter and view contracts for the punch-time screen: the presenter adds nothing
 * to Callback, while the view, a BaseView of that presenter, receives saved punches, check
 * results, records, server time, the Wi-Fi list and whether punching is enabled.
 */
package com.valdadex.teacher.ui.mvp.ui.punchtime;

import com.valdadex.teacher.entity.AttendanceRecordList;
import com.valdadex.teacher.entity.DateUtils;
import com.valdadex.teacher.entity.WifiList;
import com.valdadex.teacher.ui.mvp.BaseView;
import com.valdadex.teacher.ui.mvp.Callback;

public interface PunchTimeContract {
    interface PunchTimePresenter extends Callback {
    }

    interface PunchTimeView extends BaseView<PunchTimePresenter> {
        void showPunchSaved();

        void showCheckResult(int result);

        void showRecords(AttendanceRecordList records);

        void showServerTime(DateUtils.DataBean dateData);

        void showWifiList(WifiList wifiList);

        void setPunchEnabled(boolean enable);

        void showMoreRecords(AttendanceRecordList moreRecords);
    }
}
