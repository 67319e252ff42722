/*
 * Renders feed message rows whose content field is itself a JSON object, read through JsonWrapper
 * into time, name, text, avatar and an attachment JSON. Text and a like icon take turns in the
 * same slot, and the attachment decides whether a picture or video thumbnail appears. convert
 * casts each item to FeedMsg and passes it to bindFeedMsg.
 */
package com.valdadex.teacher.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.FeedMsg;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.utils.JsonWrapper;

import java.util.List;

/**
 * 消息适配器
 */
public class FeedMsgAdapter extends BaseQuickAdapter {
    public FeedMsgAdapter(int layoutResId, List data) {
        super( layoutResId, data);
    }

    protected void bindFeedMsg(BaseViewHolder holder, FeedMsg msg) {

        JsonWrapper json = JsonWrapper.parse(msg.getContent());
        String addtime = json.getString("addtime");
        String content = json.getString("content");
        String headpic = json.getString("headpic");
        String username = json.getString("username");
        String attachjson = json.getString("attachjson");

        holder.setText(R.id.item_time,addtime).setText(R.id.item_name,username);
        TextView item_content = holder.getView(R.id.item_content);
        ImageView iv_zan = holder.getView(R.id.iv_zan);

        // An empty text means the row shows the like icon instead, and a non-empty text hides that
        // icon.
        if(!TextUtils.isEmpty(content)){
            item_content.setText(content);
            item_content.setVisibility(View.VISIBLE);
            iv_zan.setVisibility(View.GONE);
        }else {
            iv_zan.setVisibility(View.VISIBLE);
            item_content.setVisibility(View.GONE);
        }

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_img_touxiang);

        GlideImageView item_head = holder.getView(R.id.item_head);
        // Avatar paths are relative and get a fixed host prefix; with no path the default avatar
        // is set directly, so a recycled row does not keep the previous avatar.
        if (!TextUtils.isEmpty(headpic)) {
            Glide.with(mContext)
                    .load("http://img.example/"+headpic)
                    .apply(options)
                    .into(item_head);
        } else {
            item_head.setImageResource(R.drawable.ic_img_touxiang);
        }

        ImageView iv_pic = holder.getView(R.id.iv_pic);
        ImageView iv_video = holder.getView(R.id.iv_video);
        // Both media views are hidden first because rows are recycled; only the branches below
        // turn them back on.
        iv_pic.setVisibility(View.GONE);
        iv_video.setVisibility(View.GONE);

        // The literal string "null" counts as a missing attachment.
        if(attachjson!=null&&attachjson.length()>0&&!attachjson.equals("null")){
            JsonWrapper json1 = JsonWrapper.parse(attachjson);
            String pic = json1.getString("pic");//图片列表
            if(!TextUtils.isEmpty(pic)){
                // Only the first comma-separated picture is shown, e.g. "a.jpg,b.jpg" loads
                // "a.jpg".
                String[] split = pic.split(",");
                iv_pic.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load("http://img.example/"+split[0])
                        .into(iv_pic);
            }
            String video = json1.getString("video");
            // A video loads its thumbnail into iv_pic and shows the iv_video overlay; with both
            // pic and video present, this later Glide request into the same view replaces the
            // picture.
            if(!TextUtils.isEmpty(video)){
                iv_pic.setVisibility(View.VISIBLE);
                iv_video.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load("http://img.example/"+video)
                        .into(iv_pic);
            }

        }

    }
    @Override
    protected void convert( BaseViewHolder holder, Object item) {
        FeedMsg msg = (FeedMsg) item;
        bindFeedMsg(holder, msg);
    }

}
