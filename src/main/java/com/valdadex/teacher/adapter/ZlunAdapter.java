/*
 * Binds discussion topics to rows with the title, the formatted add time and the reply count, and
 * registers tv_talk as a child-click target.
 */
package com.valdadex.teacher.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Zlun;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.List;

public class ZlunAdapter extends BaseQuickAdapter<Zlun.DataBean> {
    public ZlunAdapter(int layoutResId, List<Zlun.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Zlun.DataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_content, item.getSummary());
        // The summary is still set, but its view is hidden on every bind.
        helper.getView(R.id.tv_content).setVisibility(View.GONE);//隐藏
        helper.setText(R.id.tv_time, DateUtils2.formatTime(item.getAddtime()));
        // The reply count gets the suffix 回答, so 4 shows as "4回答".
        helper.setText(R.id.tv, item.getReplynum() + "回答");
        helper.addOnClickListener(R.id.tv_talk);

    }
}
