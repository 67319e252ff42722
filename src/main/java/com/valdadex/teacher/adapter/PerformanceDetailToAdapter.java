/*
 * Binds performance detail rows that show, beside each type and its percentage weight, both the
 * self score and the superior's score. The superior column follows scoreMode, which is set once in
 * the constructor.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Performance;

import java.util.List;

public class PerformanceDetailToAdapter extends BaseQuickAdapter<Performance.DataBean.InfosBean> {
    /**
     * Mode 1 shows leadScore and mode 2 shows "未评分"; any other value leaves tv_up_point unset. The
     * type and self score are written in every mode.
     */
    private int scoreMode;

    public PerformanceDetailToAdapter(int layoutResId, List<Performance.DataBean.InfosBean> data,int s) {
        super(layoutResId, data);
        this.scoreMode=s;
    }

    @Override
    protected void convert(BaseViewHolder helper, Performance.DataBean.InfosBean item) {
        bindDetailToItem(helper, item);
    }

    protected void bindDetailToItem(BaseViewHolder holder, final Performance.DataBean.InfosBean data) {
        holder.setText(R.id.tv_type, data.getTypeName() + ": " + data.getTotal()+"%");
        holder.setText(R.id.tv_self_point, data.getSelfScore() + "");
        if(scoreMode==1){
            holder.setText(R.id.tv_up_point, data.getLeadScore() + "");
        }else if(scoreMode==2){
            holder.setText(R.id.tv_up_point, "未评分");
        }
    }
}
