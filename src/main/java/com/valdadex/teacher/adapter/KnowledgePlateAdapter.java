/*
 * Binds category list entries to rows, showing only each entry's knowledge name in one text view;
 * convert casts the raw item to CategoryList.DataBean before binding.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.CategoryList;

import java.util.List;

public class KnowledgePlateAdapter extends BaseQuickAdapter {
    public KnowledgePlateAdapter( int layoutResId, List data) {
        super( layoutResId, data);
    }

    protected void bindPlate(BaseViewHolder holder, CategoryList.DataBean data2) {
        holder.setText(R.id.tv,data2.getKnowledgename());
    }

    @Override
    protected void convert( BaseViewHolder holder, Object item) {
        CategoryList.DataBean data = (CategoryList.DataBean) item;
        bindPlate(holder, data);
    }

}
