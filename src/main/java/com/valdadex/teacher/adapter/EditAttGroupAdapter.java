/*
 * Binds each attendance group entry to a list row, showing its name, member count and working
 * hours, and registers three child views so taps on them reach the adapter's child-click listener.
 * The library calls convert for each row, which casts the item and hands it to bindGroup.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.SettingAtt;

import java.util.List;

public class EditAttGroupAdapter extends BaseQuickAdapter {
    public EditAttGroupAdapter( int layoutResId, List data) {
        super( layoutResId, data);
    }

    protected void bindGroup(BaseViewHolder holder, SettingAtt.DataBean att) {
        holder.addOnClickListener(R.id.image_delte_);
        holder.addOnClickListener(R.id.rlayout);
        holder.addOnClickListener(R.id.btn_edit);
        // The two times drop their last three characters, so "08:30:00" shows as "08:30"; a value
        // shorter than three characters throws StringIndexOutOfBoundsException.
        holder.setText(R.id.tv_group_name,att.getConfigName())
                .setText(R.id.tv_att_mums,"成员："+att.getAttendanceUsers().size()+"人")
                .setText(R.id.tv_time,"上下班时间："+att.getForenoonStart().substring(0,att.getForenoonStart().length()-3)
                        +"~"+att.getAfternoonEnd().substring(0,att.getAfternoonEnd().length()-3));
    }
    @Override
    protected void convert( BaseViewHolder holder, Object item) {
        SettingAtt.DataBean att = (SettingAtt.DataBean) item;
        bindGroup(holder, att);
    }
}
