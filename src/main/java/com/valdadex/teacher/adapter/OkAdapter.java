/*
 * Binds TaskCondition rows, each showing an avatar, the adder's name and the time the entry was
 * added. A non-empty headpic is loaded by Glide from a fixed host prefix. A null or empty one
 * falls back to the bundled default image, so recycled rows are always reset.
 */
package com.valdadex.teacher.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.TaskCondition;

import java.util.List;

public class OkAdapter extends BaseQuickAdapter<TaskCondition.DataBean> {

    public OkAdapter(int layoutResId, List<TaskCondition.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCondition.DataBean item) {
        bindOkItem(helper, item);
    }

    protected void bindOkItem(BaseViewHolder holder, final TaskCondition.DataBean data) {
        ImageView viewById = holder.getView(R.id.image_user);
        if (data.getHeadpic() != null && !data.getHeadpic().equals("")) {
            Glide.with(mContext).load("http://avatar-cdn.example/" + data.getHeadpic()).into(viewById);
        } else {
            viewById.setImageResource(R.drawable.ic_img_touxiang);
        }
        holder.setText(R.id.tv_name, data.getAddusername());
        holder.setText(R.id.tv_time_, data.getAddtime());
    }

}
