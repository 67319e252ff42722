/*
 * Lists the kindergartens the logged-in account can switch to, showing each name, an avatar and a
 * check mark on the one stored as current in UserSession. The avatar is read from the session, not
 * from the row, so every row shows the same picture. That picture is the teacher head if one is
 * stored, else the baby head, loaded through Glide behind a fixed URL prefix with the default
 * avatar as the placeholder.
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
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.session.UserSession;

import java.util.List;

public class SwitchGarAccountAdapter extends BaseQuickAdapter {
    public SwitchGarAccountAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGarten(helper, (Login.DataBean.GartenListBean) item);
    }
    protected void bindGarten(BaseViewHolder holder, Login.DataBean.GartenListBean garten){
        holder.setText(R.id.tv,garten.getGartenname());
        GlideImageView imageView =  holder.getView(R.id.image_head);
        RequestOptions mRequestOptions = new RequestOptions();
        String imgBabyHead = UserSession.getInstance(mContext).getBabyHead();
        String imgTeacherHead = UserSession.getInstance(mContext).getTeacherHead();
        mRequestOptions
                .placeholder(R.drawable.ic_img_touxiang);
        // TextUtils.isEmpty treats null and empty the same, so either one falls back to the baby
        // head. The placeholder shows while the image loads.
        if (TextUtils.isEmpty(imgTeacherHead)) {
            Glide.with(mContext).load("http://cdn.example/" + imgBabyHead).apply(mRequestOptions).into(imageView);
        }else {
            Glide.with(mContext).load("http://cdn.example/" + imgTeacherHead).apply(mRequestOptions).into(imageView);
        }
        ImageView imageView2 = holder.getView(R.id.image_check);
        // Only the kindergarten whose id equals the session's current one shows the mark. Every
        // other row hides it, so a recycled row does not keep a stale mark.
        if(garten.getGartenid() == UserSession.getInstance(mContext).getGartenId()){
            imageView2.setVisibility(View.VISIBLE);
        }else {
            imageView2.setVisibility(View.GONE);
        }
    }
}
