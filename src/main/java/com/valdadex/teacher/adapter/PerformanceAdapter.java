/*
 * Binds one performance summary row per entry: a month heading built from createDate and the
 * leader total shown as text.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Performance;

import java.util.List;

public class PerformanceAdapter extends BaseQuickAdapter<Performance.DataBean> {
    public PerformanceAdapter(int layoutResId, List<Performance.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Performance.DataBean item) {
        bindPerformanceItem(helper, item);
    }

    protected void bindPerformanceItem(BaseViewHolder holder, final Performance.DataBean data) {
        // createDate is split on "-" and its first two parts become the year and month, e.g. parts
        // Y and M give "Y年M月绩效". Fewer than two parts throws ArrayIndexOutOfBoundsException.
        String[] months = data.getCreateDate().split("-");
        holder.setText(R.id.tv_month, months[0] + "年" + months[1] + "月绩效");
        holder.setText(R.id.tv_num, data.getLeaderTotal() + "");
    }

}
