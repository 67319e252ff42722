/*
 * Fills each answer row from its bean, choosing the like text and icon from the item's like
 * fields, and re-registers the icon's click on every bind.
 */
package com.valdadex.teacher.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.AnswerReply;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.List;

/**
 * Answers to one question (AnswerDetailActivity): who, when, what and the likes; the like icon is
 * a child click the activity handles.
 */
public class AnswerDetailAdapter extends BaseQuickAdapter<AnswerReply.DataBean> {

    public AnswerDetailAdapter(int layoutResId, List<AnswerReply.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerReply.DataBean item) {
        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time, DateUtils2.formatTime(item.getAddtime()));
        // Zero likes leaves the text empty instead of showing "0赞同"; 5 likes shows "5赞同".
        helper.setText(R.id.tv_zan_sum, item.getLikenum() == 0 ? "" : item.getLikenum() + "赞同");
        ImageView zan = helper.getView(R.id.iv_zan);
        // A positive likeid picks ic_icon_dianzan_copy, and zero or negative picks ic_icon_zan.
        // Both branches set an image, so a recycled row never keeps the previous answer's icon.
        zan.setImageResource(item.getLikeid() > 0 ? R.drawable.ic_icon_dianzan_copy : R.drawable.ic_icon_zan);
        // Registered on every bind so that each recycled row forwards taps on iv_zan to the
        // adapter's child click listener.
        helper.addOnClickListener(R.id.iv_zan);
    }
}
