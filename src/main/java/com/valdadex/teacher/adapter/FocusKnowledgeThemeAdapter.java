/*
 * Binds knowledge theme entries to rows, putting the theme name and its summary into two text
 * views. convert casts each item to FocusKnowledgeTheme.DataBean, so a list holding another type
 * fails with ClassCastException when its row is bound.
 */
package com.valdadex.teacher.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.FocusKnowledgeTheme;

import java.util.List;

public class FocusKnowledgeThemeAdapter extends BaseQuickAdapter {
    public FocusKnowledgeThemeAdapter( int layoutResId, List data) {
        super( layoutResId, data);
    }

    protected void bindTheme(BaseViewHolder holder, FocusKnowledgeTheme.DataBean theme) {
        holder.setText(R.id.tv_theme,theme.getKnowledgename());
        TextView tv_summary = holder.getView(R.id.tv_summary);
        tv_summary.setText(theme.getSummary());
    }

    @Override
    protected void convert( BaseViewHolder holder, Object item) {
        FocusKnowledgeTheme.DataBean theme = (FocusKnowledgeTheme.DataBean) item;
        bindTheme(holder, theme);
    }
}
