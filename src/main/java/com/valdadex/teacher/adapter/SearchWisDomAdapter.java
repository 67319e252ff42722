package com.valdadex.teacher.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.SearchWisdom;

import java.util.List;

/**
 * Lists wisdom search results by title only, with the first match of keyword in red.
 */
public class SearchWisDomAdapter extends BaseQuickAdapter<SearchWisdom.DataBean> {

    private String keyword;

    public SearchWisDomAdapter(int layoutResId, List<SearchWisdom.DataBean> data, String keyword) {
        super(layoutResId, data);
        this.keyword=keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchWisdom.DataBean item) {
        bindWisdomItem(helper, item);
    }

    protected void bindWisdomItem(BaseViewHolder holder, final SearchWisdom.DataBean data) {
        TextView tv=holder.getView(R.id.tv);
        String title = data.getTitle();
        // keyword must not be null whenever the title is non-null. A null title is set as is,
        // and an empty keyword matches at index 0 and wraps nothing.
        if(title!=null && title.contains(keyword)){
            int index = title.indexOf(keyword);
            int len = keyword.length();
            tv.setText(Html.fromHtml(title.substring(0, index) + "<font color=#FF0000>" + title.substring(index, index + len) + "</font>" + title.substring(index+len, title.length())));
        }else{
            tv.setText(title);
        }
    }
}
