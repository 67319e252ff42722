/*
 * Binds the rows of a task's unfinished list, one row per student. BaseQuickAdapter calls convert
 * for each visible row with its item, and each row gets an avatar and the student name.
 */
package com.valdadex.teacher.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.BbytaskDetails;

import java.util.List;

public class NotOkAdapter extends BaseQuickAdapter<BbytaskDetails.DataBean.UnfinishlistBean> {

    public NotOkAdapter(int layoutResId, List<BbytaskDetails.DataBean.UnfinishlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BbytaskDetails.DataBean.UnfinishlistBean item) {
        bindUnfinishedItem(helper, item);
    }

    /**
     * A null or empty headpic shows the bundled default avatar; otherwise Glide loads the headpic
     * appended to a fixed host prefix. One of the two is set on every bind, so a recycled row
     * never keeps an earlier student's picture.
     */
    protected void bindUnfinishedItem(BaseViewHolder holder, final BbytaskDetails.DataBean.UnfinishlistBean data) {
        ImageView viewById = holder.getView(R.id.image_user);
        if (data.getHeadpic() == null || data.getHeadpic().equals("")) {
            viewById.setImageResource(R.drawable.ic_img_touxiang);
        } else {
            Glide.with(mContext).load("http://avatar-cdn.example/" + data.getHeadpic()).into(viewById);
        }
        holder.setText(R.id.tv_name, data.getStudentname());
    }
}
