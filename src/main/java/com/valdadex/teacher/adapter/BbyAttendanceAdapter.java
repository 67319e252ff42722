package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.DbBByCheck;

import java.util.List;

/**
 * 宝贝考勤: one row per class from DB_BBY_CHECK, with its attendance rate and its absent, sick and
 * personal-leave counts.
 */
public class BbyAttendanceAdapter extends BaseQuickAdapter<DbBByCheck> {

    public BbyAttendanceAdapter(int layoutResId, List<DbBByCheck> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DbBByCheck item) {
        helper.setText(R.id.tv_class_name, item.getClassname());
        helper.setText(R.id.tv_rate, "出勤率 " + item.getAttendanceRate());
        helper.setText(R.id.tv_absent, "缺勤 " + item.getAbsenteeism());
        helper.setText(R.id.tv_sick, "病假 " + item.getSick());
        helper.setText(R.id.tv_leave, "事假 " + item.getLeave());
    }
}
