/*
 * Shows search results for knowledge themes, marking the first occurrence of the search keyword in
 * each summary. convert casts each item and calls bindHighlightedTheme, which builds HTML markup
 * around the match and renders it with Html.fromHtml.
 */
package com.valdadex.teacher.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.SearchKnowledgeTheme;

import java.util.List;

public class KnowledgeThemeAdapter extends BaseQuickAdapter {
    private String keyword;//高亮字符
    private int highlightColor;//高亮色
    public KnowledgeThemeAdapter( int layoutResId, List<SearchKnowledgeTheme.DataBean> data, String keyword,int highlightColor) {
        super( layoutResId, data);
        this.keyword = keyword;
        this.highlightColor = highlightColor;
    }

    protected void bindHighlightedTheme(BaseViewHolder holder, SearchKnowledgeTheme.DataBean theme) {
        holder.setText(R.id.tv_theme,theme.getKnowledgename());
        TextView tv_summary = holder.getView(R.id.tv_summary);
        String summary = theme.getSummary();
        // Matching is case-sensitive and only the first occurrence is marked; a null summary, or
        // one without the keyword, is shown as plain text.
        if(summary!=null&&summary.contains(keyword)){
            int start = summary.indexOf(keyword);
            // end holds the keyword length, not an index. For summary "abcXYZd" and keyword "XYZ",
            // start is 3, before is "abc", match is "XYZ" and after is "d".
            int end = keyword.length();
            // Each slice is HTML-escaped before the font tag is added, so characters such as < or
            // & in the summary show as text instead of being read as markup.
            String before = TextUtils.htmlEncode(summary.substring(0,start));
            String match = TextUtils.htmlEncode(summary.substring(start,start+end));
            String after = TextUtils.htmlEncode(summary.substring(start+end,summary.length()));
            String highlighted=before+"<font color=#FF0000>"+match+"</font>"+after;
            //把拼接好的字符串转换成HTML
            tv_summary.setText(Html.fromHtml(highlighted));
        }else{
            tv_summary.setText(summary);
        }

    }
    @Override
    protected void convert( BaseViewHolder holder, Object item) {
        SearchKnowledgeTheme.DataBean theme = (SearchKnowledgeTheme.DataBean) item;
        bindHighlightedTheme(holder, theme);
    }

}
