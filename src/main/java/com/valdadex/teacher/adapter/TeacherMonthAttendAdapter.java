/*
 * Binds each TeacherMonthAtt.DataBean to a teacher's monthly attendance row: it writes the name,
 * forces the rlayout_earyle block visible, hides all three indicator images and shows three counts
 * as text.
 */
package com.valdadex.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.TeacherMonthAtt;

import java.util.List;

public class TeacherMonthAttendAdapter extends BaseQuickAdapter<TeacherMonthAtt.DataBean> {

    public TeacherMonthAttendAdapter(int layoutResId, List<TeacherMonthAtt.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherMonthAtt.DataBean item) {
        TextView tv_late = helper.getView(R.id.tv_late);
        TextView go_early = helper.getView(R.id.tv_go_early);
        TextView no_come = helper.getView(R.id.tv_no_come);
        ImageView im_late =  helper.getView(R.id.image_1);
        ImageView im_go_eraly =    helper.getView(R.id.image_2);
        ImageView im_no_come =   helper.getView(R.id.image_3);
        TextView name =   helper.getView(R.id.tv_name);
        RelativeLayout rl =   helper.getView(R.id.rlayout_earyle);

        name.setText(item.getTeacherName());
        rl.setVisibility(View.VISIBLE);
        im_late.setVisibility(View.GONE);
        im_go_eraly.setVisibility(View.GONE);
        im_no_come.setVisibility(View.GONE);
        // The views follow the getters, not their ids: tv_late gets getDays, tv_go_early gets
        // getAbsences and tv_no_come gets getLeaves. Each value is turned into text and loses
        // ".0", so a value that prints as "3.0" shows as "3" while "2.5" is kept as it is.
        tv_late.setText(String.valueOf(item.getDays()).replace(".0",""));
        go_early.setText(String.valueOf(item.getAbsences()).replace(".0",""));
        no_come.setText(String.valueOf(item.getLeaves()).replace(".0",""));

    }

}
