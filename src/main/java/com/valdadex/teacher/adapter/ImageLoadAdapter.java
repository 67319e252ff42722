/*
 * Shows a grid of chosen image paths in which the last cell normally acts as an add button, each
 * cell sized to a square of imageSize.
 */
package com.valdadex.teacher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;

import java.util.List;

public class ImageLoadAdapter extends BaseQuickAdapter {
    /**
     * Side length in pixels, applied to both width and height of every cell's image view on each
     * bind.
     */
    private int imageSize;

    public ImageLoadAdapter( int layoutResId, List<String> data, int imageSize) {
        super( layoutResId, data);
        this.imageSize = imageSize;
    }

    protected void bindImage(BaseViewHolder holder, String path) {
        //1.初始化控件
        ImageView imageView = holder.getView(R.id.imageView);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        RelativeLayout rlay_delete = holder.getView(R.id.rlayout_delete);
        //2.设置图片的大小
        params.width = imageSize;
        params.height = imageSize;
        imageView.setLayoutParams(params);

        holder.addOnClickListener(R.id.rlayout_delete);
        //3.设置展示数据

        if (mData.size() == 9&&!mData.contains("##")) {
            //当图片为9张时，所有条目全部正常展示
            Glide.with(mContext)
                    .load(path)//加载图片
                    .into(imageView);
            rlay_delete.setVisibility(View.VISIBLE);
        } else if (holder.getLayoutPosition() == mData.size() - 1) {
            //最后一个条目单独显示加号图片
            imageView.setImageResource(R.drawable.ic_icon_tainjiatupian);
            //隐藏删除按钮
            rlay_delete.setVisibility(View.GONE);
        } else {
            //中间普通图片的处理
            Glide.with(mContext)
                    .load(path)//加载图片
                    .into(imageView);
            rlay_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert( BaseViewHolder holder, Object item) {
        String path = (String) item;
        bindImage(holder, path);
    }

}
