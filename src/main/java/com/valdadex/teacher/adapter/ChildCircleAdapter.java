/*
 * Binds one child-circle row by writing the entry's author name into the single text view; convert
 * hands each item to bindCircle.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.ChildCircle;

import java.util.List;

public class ChildCircleAdapter extends BaseQuickAdapter<ChildCircle.DataBean> {
    public ChildCircleAdapter(int layoutResId, List<ChildCircle.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildCircle.DataBean item) {
        bindCircle(helper, item);
    }

    protected void bindCircle(BaseViewHolder helper, ChildCircle.DataBean data) {
       // Only the author name is shown. No other field of the entry reaches the row.
       helper.setText(R.id.tv,data.getAuthorname());
    }
}
