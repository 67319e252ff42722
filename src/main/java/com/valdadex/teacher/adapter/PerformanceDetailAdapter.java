/*
 * Binds performance detail rows, each with a type name and its percentage weight, plus a leader
 * score. How that score is shown depends on a mode fixed in the constructor.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Performance;

import java.util.List;

public class PerformanceDetailAdapter extends BaseQuickAdapter<Performance.DataBean.InfosBean> {
    /**
     * Mode 1 shows the leader score and mode 2 shows "未评分". Any other value writes neither text
     * view, so a recycled row keeps its earlier text.
     */
    private int scoreMode;

    public PerformanceDetailAdapter(int layoutResId, List<Performance.DataBean.InfosBean> data,int s) {
        super(layoutResId, data);
        this.scoreMode=s;
    }

    @Override
    protected void convert(BaseViewHolder helper, Performance.DataBean.InfosBean item) {
        bindDetailItem(helper, item);
    }

    protected void bindDetailItem(BaseViewHolder holder, final Performance.DataBean.InfosBean data) {
        if(scoreMode==1){
            // A typeName with total 40 shows as "name: 40%".
            holder.setText(R.id.tv_type, data.getTypeName() + ": " + data.getTotal()+"%");
            holder.setText(R.id.tv_point, data.getLeadScore() + "");
        }else if(scoreMode==2){
            holder.setText(R.id.tv_type, data.getTypeName() + ": " + data.getTotal()+"%");
            holder.setText(R.id.tv_point, "未评分");
        }
    }
}
