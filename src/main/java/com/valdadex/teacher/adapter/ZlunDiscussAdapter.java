/*
 * Binds discussion replies. Each row shows the user name, the getGartenname text, the content, the
 * time, a like count, a like icon and an avatar, and registers the like and comment views as
 * child-click targets. A reply that has a parent is prefixed with a mention of the parent's user
 * name.
 */
package com.valdadex.teacher.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.ZlunDiscussList;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.List;

public class ZlunDiscussAdapter extends BaseQuickAdapter<ZlunDiscussList.DataBean> {
    public ZlunDiscussAdapter(int layoutResId, List<ZlunDiscussList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZlunDiscussList.DataBean item) {
        helper.setText(R.id.item_name, item.getUsername());
        helper.setText(R.id.item_kinder, item.getGartenname());
        if (item.getParent() == null) {
            helper.setText(R.id.item_content, item.getContent());
        } else {
            // For a parent user A and content ok, the text reads "回复@A : ok".
            helper.setText(R.id.item_content, "回复@" + item.getParent().getUsername() + " : " + item.getContent());
        }
        helper.setText(R.id.item_time, DateUtils2.formatTime(item.getAddtime()));
        TextView tv_zan = helper.getView(R.id.tv_zan);
        // The layout's own text is saved as a tag the first time the view is bound, so a recycled
        // view that showed a count can still return to it.
        Object zanDefault = tv_zan.getTag(R.id.tv_zan);
        if (zanDefault == null) {
            zanDefault = tv_zan.getText().toString();
            tv_zan.setTag(R.id.tv_zan, zanDefault);
        }
        // A zero count shows tv_zan's layout text. Otherwise 5 shows as "5赞同".
        if (item.getLikenum() != 0) {
            tv_zan.setText(String.valueOf(item.getLikenum()) + "赞同");
        } else {
            tv_zan.setText((String) zanDefault);
        }

        ImageView imageView = helper.getView(R.id.item_like);
        // A positive likeid selects the liked icon; zero or a negative value gets the plain one.
        if (item.getLikeid() > 0) {
            imageView.setImageResource(R.drawable.ic_icon_dianzan_copy);//已赞组
        } else {
            imageView.setImageResource(R.drawable.ic_icon_zan);
        }

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_img_touxiang);
        GlideImageView image_head = helper.getView(R.id.item_head);
        // Avatars load from a fixed base address plus headpic, with the default head picture as
        // placeholder; an empty headpic sets that default directly.
        if (!TextUtils.isEmpty(item.getHeadpic())) {
            Glide.with(mContext).load("http://avatars.example/" + item.getHeadpic()).apply(options).into(image_head);
        } else {
            image_head.setImageResource(R.drawable.ic_img_touxiang);
        }

        helper.addOnClickListener(R.id.item_like);
        helper.addOnClickListener(R.id.item_comment);
    }

}
