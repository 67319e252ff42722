/*
 * Binds one notification per row: the title, the sender and send time, a line with the total and
 * unread counts, and two indicators driven by delaysend and status. Both indicators have their
 * visibility decided on each bind, with the status check applied last.
 */
package com.valdadex.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.GartenNotifi;
import com.valdadex.teacher.utils.DateUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends BaseQuickAdapter<GartenNotifi.DataBean> {

    public NotificationAdapter(int layoutResId, List<GartenNotifi.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GartenNotifi.DataBean item) {
        bindNotificationItem(helper, item);
    }

    protected void bindNotificationItem(BaseViewHolder holder, final GartenNotifi.DataBean data) {
        // The unread count is total minus readcount, e.g. total 30 and readcount 26 give 4 unread.
        int isread = data.getTotal() - data.getReadcount();

        //0不延时 1延时
        TextView textView = holder.getView(R.id.tv_task_type);
        ImageView imageView = holder.getView(R.id.image_task_state);

        // For a delayed send, the type label is hidden once the scheduled time is earlier than
        // now. Otherwise it is shown unless status is 2. Now passes through DateUtils2.formatDate
        // and is parsed with the same pattern as the scheduled time. A ParseException prints its
        // trace and leaves the label as it was.
        if (data.getDelaysend() == 1) {
            try {
                String delaysendtime = data.getDelaysendtime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date1 = simpleDateFormat.parse(delaysendtime);
                Date date2 = simpleDateFormat.parse(DateUtils2.formatDate(new Date()));
                long delaysendtime1 = date1.getTime();
                long time = date2.getTime();
                if (delaysendtime1 < time) {
                    textView.setVisibility(View.GONE);
                } else if (data.getStatus() != 2) {
                    textView.setVisibility(View.VISIBLE);
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            textView.setVisibility(View.GONE);
        }
        // Status 2 overrides the delay branch above: both the state image and the label become
        // visible whatever the scheduled time.
        if (data.getStatus() == 2) {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // For total 30 and readcount 26 the count line reads "共30条  4条未读".
        holder.setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_notification_info, data.getUsername() + " " + data.getSendtime())
                .setText(R.id.tv_notification_nums, "共" + data.getTotal() + "条" + "  " + isread + "条未读");
    }
}
