/*
 * Binds one discussion row: title, author and time, a member line, a status label, and a marker
 * image whose visibility comes from comparing dates. isOverdue applies to discussions in progress,
 * and isExpired to those that have ended.
 */
package com.valdadex.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Discuss;
import com.valdadex.teacher.utils.DateUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DiscussAdapter extends BaseQuickAdapter<Discuss.DataBean> {
    public DiscussAdapter(int layoutResId, List<Discuss.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Discuss.DataBean item) {
        bindDiscuss(helper, item);
    }


    /**
     * Compares at day precision. Today is formatted and parsed back through yyyy-MM-dd, which
     * drops the time of day. It returns true only when the deadline falls on an earlier day than
     * today, so a deadline of today gives false. An unparseable deadline leaves the result at
     * true.
     */
    private boolean isOverdue(String deadline) {
        boolean result = true;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date taskdeadline = sdf.parse(deadline);
            Date now = sdf.parse(DateUtils2.formatDate(new Date()));
            if (taskdeadline.getTime() < now.getTime()) {
                result = true;
            } else {
                result = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * True when the deadline's day is earlier than the end time's day. The same day gives false,
     * and a parse failure leaves true. parse reads only the leading yyyy-MM-dd, so a value with a
     * trailing time still parses to its day.
     */
    private boolean isExpired(String deadline, String endtime) {
        boolean result = true;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date taskdeadline = sdf.parse(deadline);
            Date taskendtime = sdf.parse(endtime);
            if (taskdeadline.getTime() < taskendtime.getTime()) {
                result = true;
            } else {
                result = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void bindDiscuss(BaseViewHolder helper, Discuss.DataBean data) {
        helper.setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_notification_info, data.getAddusername() + "  " + data.getAddtime())
                .setText(R.id.tv_notification_nums, "成员：" + data.getAddusername());
        ImageView tv_image_state = helper.getView(R.id.image_task_state);
        TextView tv_state = helper.getView(R.id.tv_state);
        // Status 1 is treated as in progress, with the marker shown once the deadline has passed.
        // Every other status reads as ended, with the marker shown when it ended on a later day
        // than the deadline.
        if (data.getStatus() == 1) {
            helper.setText(R.id.tv_state, "进行中");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.text_color_orange));
            if (isOverdue(data.getDeadline())) {
                tv_image_state.setVisibility(View.VISIBLE);
            } else {
                tv_image_state.setVisibility(View.GONE);
            }
        } else {
            helper.setText(R.id.tv_state, "已结束");
            tv_state.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
            if (isExpired(data.getDeadline(), data.getEndtime())) {
                tv_image_state.setVisibility(View.VISIBLE);
            } else {
                tv_image_state.setVisibility(View.GONE);
            }
        }


    }


}
