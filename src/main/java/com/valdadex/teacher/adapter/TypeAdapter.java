/*
 * Binds first-level categories to grid cells: the category name goes into the title and its
 * picture into the image, which is also registered as a child-click target.
 */
package com.valdadex.teacher.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseApplication;
import com.valdadex.teacher.entity.CategoryFirst;
import com.valdadex.teacher.glideimageview.GlideImageView;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<CategoryFirst.DataBean> {
    public TypeAdapter(int layoutResId, List<CategoryFirst.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryFirst.DataBean item) {
        helper.setText(R.id.title, item.getCategoryname());
        GlideImageView glideImageView = helper.getView(R.id.image);
        helper.addOnClickListener(R.id.image);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_default_tupian);
        // A non-empty picture name is appended to a fixed base address together with a query
        // asking for a resized webp thumbnail, then loaded through the application context with a
        // placeholder. An empty name shows the default picture directly.
        if (!TextUtils.isEmpty(item.getPicture())) {
            Glide.with(BaseApplication.getContext()).load("http://pictures.example/" + item.getPicture()+"?imageMogr2/auto-orient/" +
                    "thumbnail/!200x200r/format/webp/interlace/1/blur/1x0/quality/75|imageslim").apply(options).into(glideImageView);
        } else {
            glideImageView.setImageResource(R.mipmap.icon_default_tupian);
        }

    }
}
