/*
 * Binds one question per row, writing its title, body, asker, formatted time and answer count into
 * fixed text views; it adds no click handling of its own.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Zlun;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.List;

/**
 * Questions put to an expert (AnswerFragment): title, asker, time and number of answers.
 */
public class AnswerAdapter extends BaseQuickAdapter<Zlun.DataBean> {

    public AnswerAdapter(int layoutResId, List<Zlun.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Zlun.DataBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_author, item.getUsername());
        helper.setText(R.id.tv_time, DateUtils2.formatTime(item.getAddtime()));
        // The count is shown even when it is zero: 3 replies gives "3个回答", and 0 gives "0个回答".
        helper.setText(R.id.tv, item.getReplynum() + "个回答");
    }
}
