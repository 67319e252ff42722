/*
 * Shows a mixed list of recommendation entries in three row types: types 1 and 2 share the theme
 * layout, and type 3 uses the recommendation layout with a thumbnail and video marker. The library
 * picks the view type from each item and calls convert, which casts the item to Multiple.DataBean
 * and passes it to bindMultiItem. In every type, tv_head is visible only on the row at layout
 * position 1.
 */
package com.valdadex.teacher.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Multiple;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.List;

public class NewRecommendAdapter extends BaseMultiItemQuickAdapter {

    public NewRecommendAdapter( List data) {
        super( data);
        // Types 1 and 2 share a layout resource but stay separate view types, so RecyclerView
        // pools their holders apart and a type-2 row with its summary hidden is never rebound as
        // type 1.
        addItemType(1, R.layout.item_new_theme);
        addItemType(2, R.layout.item_new_theme);
        addItemType(3, R.layout.item_new_recommend);
    }

    protected void bindMultiItem(BaseViewHolder holder, Multiple.DataBean entity) {
        // Layout position counts any header rows added to the adapter, so position 1 is the second
        // adapter row including headers.
        int position = holder.getLayoutPosition();
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_theme,entity.getTitle())
                        .setText(R.id.tv_summary,entity.getSummary().trim());
                if(position==1){
                    holder.getView(R.id.tv_head).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.tv_head).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_read_num,DateUtils2.formatTime(entity.getAddtime()));
                break;
            case 2:
                holder.setText(R.id.tv_theme,entity.getTitle())
                        .setText(R.id.tv_summary,entity.getSummary().trim());
                // Type 2 fills the summary and then hides it, so only the title and time show.
                holder.getView(R.id.tv_summary).setVisibility(View.GONE);
                holder.setText(R.id.tv_read_num,DateUtils2.formatTime(entity.getAddtime()));
                if(position==1){
                    holder.getView(R.id.tv_head).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.tv_head).setVisibility(View.GONE);
                }
                break;
            case 3:
                holder.setText(R.id.tv_content,entity.getSummary().trim())
                        .setText(R.id.tv_name,entity.getTitle());

                //最新推荐中是否有视频
                if(entity.getHavevideo()== 1){
                    // Only havevideo values 1 and 2 set the video marker; any other value leaves
                    // it as the layout or a previously bound type-3 row set it.
                    holder.getView(R.id.imageView_video).setVisibility(View.VISIBLE);
                }else if (entity.getHavevideo()== 2){
                    holder.getView(R.id.imageView_video).setVisibility(View.GONE);
                }

                holder.setText(R.id.tv_time,DateUtils2.formatTime(entity.getAddtime()));
                GlideImageView imageView_pic = holder.getView(R.id.imageView_pic);
                holder.addOnClickListener(R.id.imageView_pic);
                RequestOptions loadImageOption = new RequestOptions();
                loadImageOption.placeholder(R.mipmap.icon_default_tupian);

                // Unlike LibraryAdapter, an empty picture hides the thumbnail view instead of
                // showing a default, and a present picture makes it visible again for recycled
                // rows.
                if (!TextUtils.isEmpty(entity.getPicture())) {
                    imageView_pic.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load("http://media.example/" + entity.getPicture()
                                    + "?imageMogr2/auto-orient/thumbnail/!200x200r/format/webp/interlace/1/blur/1x0/quality/75|imageslim")
                            .apply(loadImageOption)
                            .into(imageView_pic);
                } else {
                    //没有图片时，隐藏pic
                    imageView_pic.setVisibility(View.GONE);
                }
                if(position==1){
                    holder.getView(R.id.tv_head).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.tv_head).setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        Multiple.DataBean entity = (Multiple.DataBean) item;
        bindMultiItem(holder, entity);
    }
}
