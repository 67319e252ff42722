/*
 * Shows each string in the list as an image loaded by Glide into one grid cell. The cell's delete
 * overlay is always hidden, so the images here can only be viewed, not removed.
 */
package com.valdadex.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;

import java.util.List;

public class BuildTaskImagesAdapter extends BaseQuickAdapter<String> {

    public BuildTaskImagesAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper, item);
    }

    protected void bindImage(BaseViewHolder helper, String data) {
       ImageView imageView=helper.getView(R.id.imageView);
        // data is passed to Glide as-is, so it must be something Glide can load, such as a URL or
        // a file path.
        Glide.with(mContext).load(data).into(imageView);
        RelativeLayout rlayout_delete = helper.getView(R.id.rlayout_delete);
        rlayout_delete.setVisibility(View.GONE);
    }

}
