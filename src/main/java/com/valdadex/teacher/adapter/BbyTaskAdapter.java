/*
 * Binds one task row: the title, a line with class name, author and trimmed time, a status label,
 * and a completion figure worked out from finished and total counts. convert hands each item to
 * bindTask.
 */
package com.valdadex.teacher.adapter;

import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.TaskList;

import java.math.BigDecimal;
import java.util.List;

public class BbyTaskAdapter extends BaseQuickAdapter<TaskList.DataBean> {
    public BbyTaskAdapter(int layoutResId, List<TaskList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskList.DataBean item) {
        bindTask(helper, item);
    }

    protected void bindTask(BaseViewHolder helper, TaskList.DataBean data) {
        // The last three characters of addtime are dropped, so a value ending in hh:mm:ss shows as
        // hh:mm. addtime must have at least three characters or substring throws.
        helper.setText(R.id.tv_title, data.getTitle()).setText(R.id.tv_class_name, data.getClassname() + "  " + data.getAddusername() + " " + data.getAddtime().substring(0,data.getAddtime().length()-3));
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_progress = helper.getView(R.id.tv_progress);
        // Status 1 gets an orange label and status 2 a red one. Any other value leaves tv_state as
        // it was.
        if (data.getStatus() == 1) {
            tv_state.setText("进行中");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.text_color_orange));
        } else if (data.getStatus() == 2) {
            tv_state.setText("已截止");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.text_color_red_));
        }

        //进度
        if (data.getTotalnum() > 0) {
            // Example: 1 finished of 3 gives 33.333…, which setScale rounds half-up to 33.33 and
            // shows as 完成度33.33%.
            double result = (double) (data.getFinishnum()) / (data.getTotalnum()) * 100;
            BigDecimal b = new BigDecimal(result);
            double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Log.e("cx","result="+result);
            if (data.getFinishnum() == 0) {
                tv_progress.setText("完成度" + 0 + "%");
            } else if (data.getFinishnum() == data.getTotalnum() || data.getFinishnum() > data.getTotalnum()) {
                tv_progress.setText("全部完成");
                tv_state.setText("已结束");
                tv_state.setTextColor(mContext.getResources().getColor(R.color.text_color_green));
            } else {
                tv_progress.setText("完成度" + f1 + "%");
            }
        } else {
            tv_progress.setText("完成度" + 0 + "%");
        }
    }
}
