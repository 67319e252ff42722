/*
 * Shows a list of plain strings: convert puts each string straight into the row's single text
 * view, with no formatting or click handling.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<String> {
    public SearchAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindSearchItem(helper, item);
    }

    protected void bindSearchItem(BaseViewHolder holder, final String data) {
        holder.setText(R.id.tv, data);
    }
}
