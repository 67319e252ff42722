/*
 * Binds discussion search results: a highlighted title, a summary view that stays hidden, a
 * relative add time and a reply count line. Highlighting uses the keyword given to the constructor
 * and wraps only its first occurrence in red font markup.
 */
package com.valdadex.teacher.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.SearchZlun;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.List;

public class SearchZlunAdapter extends BaseQuickAdapter<SearchZlun.DataBean> {

    private String keyword;

    public SearchZlunAdapter(int layoutResId, List<SearchZlun.DataBean> data,String k) {
        super(layoutResId, data);
        this.keyword=k;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchZlun.DataBean item) {
        bindZlunItem(helper, item);
    }

    @SuppressLint("SetTextI18n")
    protected void bindZlunItem(BaseViewHolder holder, final SearchZlun.DataBean data) {
        String title = data.getTitle();
        TextView tv_name = holder.getView(R.id.tv_name);
        holder.setText(R.id.tv_name,data.getTitle());
        // keyword must be non-null whenever the title is. The first match is wrapped in red HTML,
        // e.g. "abcd" with "bc" gives "a<font color=#FF0000>bc</font>d".
        if(title!=null && title.contains(keyword)){
            int index = title.indexOf(keyword);
            int len = keyword.length();
            tv_name.setText(Html.fromHtml(title.substring(0, index) + "<font color=#FF0000>" + title.substring(index, index + len) + "</font>" + title.substring(index+len, title.length())));
        }else{
            tv_name.setText(title);
        }
        TextView textView = holder.getView(R.id.tv_content);
        // The summary text is still built and set below with the same highlighting, but the view
        // is hidden on every bind, so it never appears.
        textView.setVisibility(View.GONE);
        String summary = data.getSummary();
        if(summary!=null && summary.contains(keyword)){
            int index = summary.indexOf(keyword);
            int len = keyword.length();
            textView.setText(Html.fromHtml(summary.substring(0, index) + "<font color=#FF0000>" + summary.substring(index, index + len) + "</font>" + summary.substring(index+len, summary.length())));
        }else{
            textView.setText(summary);
        }
        // An empty addtime leaves tv_time untouched here, so a recycled row keeps its earlier
        // time. A non-empty one is shown relative to now at minute resolution.
        if (!TextUtils.isEmpty(data.getAddtime())) {
            holder.setText(R.id.tv_time, String.valueOf(DateUtils.getRelativeTimeSpanString(DateUtils2.toMillis(data.getAddtime(), "yyyy-MM-dd HH:mm:ss"), System.currentTimeMillis(), 60 * 1000)));
        }
        // The reply count is followed by "回答", e.g. 3 gives "3回答".
        holder.setText(R.id.tv, data.getReplynum() + "回答");
    }
}
