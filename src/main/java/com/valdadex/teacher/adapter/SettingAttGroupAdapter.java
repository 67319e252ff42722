/*
 * Binds attendance-group settings rows: the group's config name, its member count, the morning and
 * afternoon time ranges and a numbered title. Clicks on the person-selection area are registered
 * as child clicks and handled outside the adapter.
 */
package com.valdadex.teacher.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.SettingAtt;

import java.util.List;

public class SettingAttGroupAdapter extends BaseQuickAdapter{
    public SettingAttGroupAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGroup(helper, (SettingAtt.DataBean) item);
    }
    protected void bindGroup(BaseViewHolder holder, SettingAtt.DataBean settingAtt){
        LinearLayout llayoutGroupNums = holder.getView(R.id.llayout_group_nums);
        Log.e("cx", "getLayoutPosition=" + holder.getLayoutPosition());
        // Only the row at layout position 1 hides the member-count block and every other position
        // shows it, so this rule follows the row's position, not its data. Both branches run so
        // that recycled rows are reset.
        if (holder.getLayoutPosition() == 1){
            llayoutGroupNums.setVisibility(View.GONE);
        }else {
            llayoutGroupNums.setVisibility(View.VISIBLE);
        }
        // Delivered through the base adapter's item-child click callback.
        holder.addOnClickListener(R.id.rlayout_select_person);
        // The count is the size of the attendance user list followed by 人, and each range joins
        // start and end with ~. The title number is the layout position, so the row at position 2
        // reads 考勤组2.
        holder.setText(R.id.tv_att_group_name,  settingAtt.getConfigName())
        .setText(R.id.tv_att_nums,settingAtt.getAttendanceUsers().size() + "人")
        .setText(R.id.tv_am_time,settingAtt.getForenoonStart() + "~" + settingAtt.getForenoonEnd())
        .setText(R.id.tv_pm_time, settingAtt.getAfternoonStart() + "~" + settingAtt.getAfternoonEnd())
        .setText(R.id.tv_group_name,"考勤组" + holder.getLayoutPosition());
    }
}
