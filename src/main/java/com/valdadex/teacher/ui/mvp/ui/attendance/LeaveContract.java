package com.valdadex.teacher.ui.mvp.ui.attendance;

import com.valdadex.teacher.entity.SettingAtt;
import com.valdadex.teacher.entity.TeachersLeaveList;
import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.View2;

import java.util.List;

/**
 * Contract for the leave screen: leave settings, a page of the leave list, and approving a leave
 * with a callback when it succeeds.
 */
public interface LeaveContract {

    interface LeavePresenter extends Callback {
        void loadSettings();

        void loadLeaveList(int page,int size);

        void approveLeave(int leaveId, int flag, String remark);
    }

    interface LeaveView extends View2<LeavePresenter> {
        void showSettings(List<SettingAtt.DataBean> datas);

        void showLeaveList(List<TeachersLeaveList.DataBean.ContentBean> datas, TeachersLeaveList bean);

        void onLeaveApproved();
    }

}
