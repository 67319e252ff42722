package com.valdadex.teacher.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.SearchWisdom;

import java.util.List;

/**
 * Lists wisdom search results by title only, with the first match of ktvContent in red.
 */
public class SearchWisDomAdapter extends BaseQuickAdapter<SearchWisdom.DataBean> {

    private String ktvContent;

    public SearchWisDomAdapter(int layoutResId, List<SearchWisdom.DataBean> data, String s) {
        super(layoutResId, data);
        this.ktvContent=s;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchWisdom.DataBean item) {
        bindWisdomItem(helper, item);
    }

    protected void bindWisdomItem(BaseViewHolder holder, final SearchWisdom.DataBean data) {
        TextView tv=holder.getView(R.id.tv);
        String title = data.getTitle();
        // ktvContent must not be null whenever the title is non-null. A null title is set as is,
        // and an empty ktvContent matches at index 0 and wraps nothing.
        if(title!=null && title.contains(ktvContent)){
            int index = title.indexOf(ktvContent);
            int len = ktvContent.length();
            tv.setText(Html.fromHtml(title.substring(0, index) + "<font color=#FF0000>" + title.substring(index, index + len) + "</font>" + title.substring(index+len, title.length())));
        }else{
            tv.setText(title);
        }
    }
}
