/*
 * Binds hot recommendation entries to rows showing the theme name wrapped as "知识主题#name#", the
 * summary, the reply count, the author's name and the author's avatar. convert casts each item and
 * calls bindRecommend.
 */
package com.valdadex.teacher.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.HotRecommend;
import com.valdadex.teacher.glideimageview.GlideImageView;

import java.util.List;

public class HotRecommendAdapter extends BaseQuickAdapter {


    public HotRecommendAdapter( int layoutResId, List data) {
        super( layoutResId, data);
    }

    protected void bindRecommend(BaseViewHolder holder, HotRecommend.DataBean recommend) {
        holder.setText(R.id.tv_theme,"知识主题#"+recommend.getKnowledgename()+"#")
                .setText(R.id.tv_content,recommend.getSummary())
                .setText(R.id.tv_sum,"回复"+recommend.getFeedbacknum())
                .setText(R.id.tv_name,recommend.getAddusername());
        GlideImageView iv_theme = holder.getView(R.id.imageView);

        RequestOptions loadImageOption = new RequestOptions();
        loadImageOption.placeholder(R.drawable.ic_img_touxiang);

        // Unlike the feed message rows, the avatar value is loaded as given with no host prefix;
        // the placeholder shows while it loads, and an empty value sets the default avatar
        // directly so recycled rows lose the old image.
        if (!TextUtils.isEmpty(recommend.getAdduserheadpic())) {
            Glide.with(mContext)
                    .load(recommend.getAdduserheadpic())
                    .apply(loadImageOption)
                    .into(iv_theme);
        } else {
            iv_theme.setImageResource(R.drawable.ic_img_touxiang);
        }
    }
    @Override
    protected void convert( BaseViewHolder holder, Object item) {
        HotRecommend.DataBean recommend = (HotRecommend.DataBean) item;
        bindRecommend(holder, recommend);
    }

}
