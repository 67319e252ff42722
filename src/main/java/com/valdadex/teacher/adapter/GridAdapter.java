/*
 * Shows the name of each second-level category child in a grid cell's single text view. convert
 * casts each item to CategoryFirst.DataBean.ChildrenBean before binding, so the list must hold
 * only that type.
 */
package com.valdadex.teacher.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.CategoryFirst;

import java.util.List;

public class GridAdapter extends BaseQuickAdapter {
    public GridAdapter( int layoutResId, List data) {
        super( layoutResId, data);
    }

    protected void bindCategory(BaseViewHolder holder, CategoryFirst.DataBean.ChildrenBean type) {
        TextView tv = holder.getView(R.id.tv);
        tv.setText(type.getCategoryname());
    }

    @Override
    protected void convert( BaseViewHolder holder, Object item) {
        CategoryFirst.DataBean.ChildrenBean type = (CategoryFirst.DataBean.ChildrenBean) item;
        bindCategory(holder, type);
    }


}
