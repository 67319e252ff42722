/*
 * Binds library search results. Each row has a title and summary with the first match of the
 * search keyword wrapped in red font markup, a relative add time, an optional picture and a video
 * marker. Highlighting follows the keyword passed to the constructor, and nothing shown here
 * changes it afterwards.
 */
package com.valdadex.teacher.adapter;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.SearchLibrary;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.List;

public class SearchLibraryAdapter extends BaseQuickAdapter<SearchLibrary.DataBean> {

    /**
     * Must be non-null whenever the title or summary is non-null, because contains rejects a null
     * argument.
     */
    private String keyword;

    public SearchLibraryAdapter(int layoutResId, List<SearchLibrary.DataBean> data,String k) {
        super(layoutResId, data);
        this.keyword=k;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchLibrary.DataBean item) {
        bindLibraryItem(helper, item);
    }

    @SuppressLint("SetTextI18n")
    protected void bindLibraryItem(BaseViewHolder holder, final SearchLibrary.DataBean data) {

        String title = data.getTitle();
        TextView tv_name = holder.getView(R.id.tv_name);
        holder.setText(R.id.tv_name,data.getTitle());
        // The title is split around the first match and rebuilt as HTML, e.g. "abcd" with keyword
        // "bc" becomes "a<font color=#FF0000>bc</font>d". The whole string goes through
        // Html.fromHtml, so markup characters in the title are interpreted as well. An empty
        // keyword matches at index 0 and wraps nothing.
        if(title!=null && title.contains(keyword)){
            int index = title.indexOf(keyword);
            int len = keyword.length();
            tv_name.setText(Html.fromHtml(title.substring(0, index) + "<font color=#FF0000>" + title.substring(index, index + len) + "</font>" + title.substring(index+len, title.length())));
        }else{
            tv_name.setText(title);
        }

        TextView textView = holder.getView(R.id.tv_content);

        String summary = data.getSummary();
        // The summary gets the same first-match highlighting; a null summary is set as is.
        if(summary!=null && summary.contains(keyword)){
            int index = summary.indexOf(keyword);
            int len = keyword.length();
            textView.setText(Html.fromHtml(summary.substring(0, index) + "<font color=#FF0000>" + summary.substring(index, index + len) + "</font>" + summary.substring(index+len, summary.length())));
        }else{
            textView.setText(summary);
        }

        // addtime is parsed with this pattern into milliseconds and shown relative to now at
        // minute resolution, e.g. "5 minutes ago" in the device language. An empty addtime clears
        // the field, so a recycled row shows no old time.
        if (!TextUtils.isEmpty(data.getAddtime())) {
            holder.setText(R.id.tv_time, String.valueOf(DateUtils.getRelativeTimeSpanString(DateUtils2.toMillis(data.getAddtime(), "yyyy-MM-dd HH:mm:ss"), System.currentTimeMillis(), 60 * 1000)));
        } else {
            holder.setText(R.id.tv_time, "");
        }
        GlideImageView imgView = holder.getView(R.id.imageView_pic);
        // The picture view is shown and loaded from a fixed host prefix only when the picture name
        // is non-empty; otherwise it is hidden.
        if (!TextUtils.isEmpty(data.getPicture())) {
            imgView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load("http://picture-cdn.example/"+data.getPicture()).into(imgView);
        } else {
            imgView.setVisibility(View.GONE);
        }
        ImageView ivVideo = holder.getView(R.id.imageView_video);
        // The video marker is visible only when havevideo is 1; any other value hides it.
        if (data.getHavevideo() == 1) {
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            ivVideo.setVisibility(View.GONE);
        }
    }
}
