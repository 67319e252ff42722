/*
 * Binds library entries to rows with title, summary, formatted add time, a thumbnail and a video
 * marker. convert casts each item and calls bindLibrary.
 */
package com.valdadex.teacher.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Library;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.List;

public class LibraryAdapter extends BaseQuickAdapter {
    public LibraryAdapter( int layoutResId, List data) {
        super( layoutResId, data);
    }

    protected void bindLibrary(BaseViewHolder holder, Library.DataBean data) {
        holder.setText(R.id.tv_name,data.getTitle());
        holder.setText(R.id.tv_content,data.getSummary());
        holder.setText(R.id.tv_time,DateUtils2.formatTime(data.getAddtime()));
        GlideImageView iv_pic = holder.getView(R.id.imageView_pic);
        // Registering the picture as a child click target lets the adapter's child-click listener
        // receive picture taps separately from row taps.
        holder.addOnClickListener(R.id.imageView_pic);
        RequestOptions loadImageOption = new RequestOptions();
        loadImageOption.placeholder(R.mipmap.icon_default_tupian);
        // A non-empty picture path gets a fixed host prefix and a fixed image-processing query
        // string appended; an empty one sets the default picture directly, so a recycled row does
        // not keep an old thumbnail.
        if (!TextUtils.isEmpty(data.getPicture())) {
            Glide.with(mContext)
                    .load("http://media.example/" + data.getPicture()
                            + "?imageMogr2/auto-orient/thumbnail/!200x200r/format/webp/interlace/1/blur/1x0/quality/75|imageslim")
                    .apply(loadImageOption)
                    .into(iv_pic);
        } else {
            iv_pic.setImageResource(R.mipmap.icon_default_tupian);
        }

        ImageView imageView_video = holder.getView(R.id.imageView_video);
        // Only havevideo equal to 1 shows the video marker; every other value hides it.
        if(data.getHavevideo() == 1){
            imageView_video.setVisibility(View.VISIBLE);
        }else{
            imageView_video.setVisibility(View.GONE);
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        Library.DataBean data = (Library.DataBean) item;
        bindLibrary(holder, data);
    }

}
