/*
 * Turns each record of the month into a row: the check date goes in the name column, and a mark
 * goes under the column that matches the record's status. On every bind, rlayout_earyle is hidden
 * and the three status columns are forced visible.
 */
package com.valdadex.teacher.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.MonthAtt;
import com.valdadex.teacher.session.AppConstants;

import java.util.List;

/**
 * One row per check record of the month (AttendanceRecordActivity): the day, and the record's
 * status marked under the screen's 迟到 / 早退 / 缺勤 columns (status 4 counts as 缺勤 there).
 */
public class AttRecordAdapter extends BaseQuickAdapter<MonthAtt.DataBean> {

    public AttRecordAdapter(int layoutResId, List<MonthAtt.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthAtt.DataBean item) {
        TextView name = helper.getView(R.id.tv_name);
        TextView late = helper.getView(R.id.tv_late);
        TextView goEarly = helper.getView(R.id.tv_go_early);
        TextView noCome = helper.getView(R.id.tv_no_come);
        RelativeLayout rl = helper.getView(R.id.rlayout_earyle);
        // Visibility is reset on each bind because rows are recycled; without these calls, one
        // record's visibility would leak into another row.
        rl.setVisibility(View.GONE);
        name.setText(item.getCheckdate());
        late.setVisibility(View.VISIBLE);
        goEarly.setVisibility(View.VISIBLE);
        noCome.setVisibility(View.VISIBLE);
        // Each column gets either its text or an empty string, so a row whose status matches none
        // of the three shows only the date.
        late.setText(item.getStatus() == AppConstants.STATUS_LATE ? "迟到" : "");
        goEarly.setText(item.getStatus() == AppConstants.STATUS_EARLY ? "早退" : "");
        noCome.setText(item.getStatus() == 4 ? "缺勤" : "");
    }
}
