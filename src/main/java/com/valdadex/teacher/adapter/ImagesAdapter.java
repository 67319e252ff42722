/*
 * Loads each image path into a row's image view with Glide and registers the delete area as a
 * child click target, so the adapter's child-click listener receives delete taps with the row
 * position.
 */
package com.valdadex.teacher.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;

import java.util.List;

public class ImagesAdapter extends BaseQuickAdapter {

    public ImagesAdapter( int layoutResId, List data) {
        super( layoutResId, data);
    }

    protected void bindImage(BaseViewHolder holder, String path) {

        ImageView imageView = holder.getView(R.id.imageView);
        Glide.with(mContext)
                .load(path)//加载图片
                .into(imageView);

        holder.addOnClickListener(R.id.rlayout_delete);
    }

    @Override
    protected void convert( BaseViewHolder holder, Object item) {
        String path = (String) item;
        bindImage(holder, path);
    }

}
