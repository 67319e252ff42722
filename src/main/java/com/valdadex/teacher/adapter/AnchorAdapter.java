/*
 * Renders each child category as a title over a nested two-column grid of its themes. On every
 * bind, convert builds a new inner adapter over that category's children and sends its item clicks
 * to openTheme. openTheme looks up the tapped theme in that inner adapter and starts
 * KnowledgeThemeActivity with the theme's id.
 */
package com.valdadex.teacher.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.CategoryFirst;
import com.valdadex.teacher.ui.mvp.ui.knowledgetheme.KnowledgeThemeActivity;

import java.util.List;

/**
 * One row per child category: its name over a two-column grid of its knowledge themes (each theme
 * is carried as a ChildrenBean holding the theme's name and id). A tapped theme opens
 * KnowledgeThemeActivity.
 */
public class AnchorAdapter extends BaseQuickAdapter<CategoryFirst.DataBean> {

    public AnchorAdapter(int layoutResId, List<CategoryFirst.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryFirst.DataBean item) {
        helper.setText(R.id.tv_title, item.getCategoryname());
        RecyclerView grid = helper.getView(R.id.recycleView);
        // The layout manager and the inner adapter are replaced on every bind because rows are
        // recycled. For example, a category with five themes lays out as grid rows of 2, 2 and 1.
        grid.setLayoutManager(new GridLayoutManager(mContext, 2));
        BaseQuickAdapter<CategoryFirst.DataBean.ChildrenBean> themes =
                new BaseQuickAdapter<CategoryFirst.DataBean.ChildrenBean>(R.layout.item_grid, item.getChildren()) {
                    @Override
                    protected void convert(BaseViewHolder holder, CategoryFirst.DataBean.ChildrenBean theme) {
                        holder.setText(R.id.tv, theme.getCategoryname());
                    }
                };
        // The listener receives the inner adapter, so the position indexes this category's
        // children and not the outer rows.
        themes.setOnItemClickListener((quickAdapter, view, position) -> openTheme(quickAdapter, position));
        grid.setAdapter(themes);
    }

    private void openTheme(BaseQuickAdapter quickAdapter, int position) {
        CategoryFirst.DataBean.ChildrenBean theme = (CategoryFirst.DataBean.ChildrenBean) quickAdapter.getItem(position);
        Intent intent = new Intent(mContext, KnowledgeThemeActivity.class);
        // The theme's categoryid travels under the extra key knowledgeid.
        intent.putExtra("knowledgeid", theme.getCategoryid());
        mContext.startActivity(intent);
    }
}
