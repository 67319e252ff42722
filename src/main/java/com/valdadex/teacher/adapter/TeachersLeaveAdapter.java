/*
 * Binds teachers' leave requests to list rows by turning numeric codes into display text. convert
 * maps the leave type code 1 to 7 to a label from leaveTypes and a matching icon, the start and
 * end codes 1 and 2 to a time-of-day word, and the approval code 0 to 3 to a status word and
 * color. These go out with the teacher name, dates and leave length in one chained set of calls,
 * and then the avatar is loaded. The mapped values are kept in fields shared by all rows rather
 * than in locals.
 */
package com.valdadex.teacher.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.TeachersLeaveList;
import com.valdadex.teacher.glideimageview.GlideImageView;

import java.util.List;

public class TeachersLeaveAdapter extends BaseQuickAdapter<TeachersLeaveList.DataBean.ContentBean> {

    /**
     * Read as code minus one by convert, so leave type 1 takes index 0 and type 7 takes index 6.
     */
    private String[] leaveTypes = {"病假","事假","年假","婚假","产假","陪产假","其他"};
    private String leaveTypeText;
    private String startTimeText = "";
    private String endTimeText = "";
    private String approveText;
    private  int leaveIconRes;
    private int approveColor;

    public TeachersLeaveAdapter(int layoutResId, List<TeachersLeaveList.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TeachersLeaveList.DataBean.ContentBean item) {
        if (item.getLeaveType() == 1) {
            leaveTypeText = leaveTypes[0];
            leaveIconRes = R.mipmap.bingjia;
        } else if (item.getLeaveType() == 2) {
            leaveTypeText = leaveTypes[1];
            leaveIconRes = R.mipmap.shijia;
        } else if (item.getLeaveType() == 3) {
            leaveTypeText = leaveTypes[2];
            leaveIconRes = R.mipmap.nianjia;
        } else if (item.getLeaveType() == 4) {
            leaveTypeText = leaveTypes[3];
            leaveIconRes = R.mipmap.hunjia;
        } else if (item.getLeaveType() == 5) {
            leaveTypeText = leaveTypes[4];
            leaveIconRes = R.mipmap.changjia;
        } else if (item.getLeaveType() == 6) {
            leaveTypeText = leaveTypes[5];
            leaveIconRes = R.mipmap.peichangjia;
        } else if (item.getLeaveType() == 7) {
            leaveTypeText = leaveTypes[6];
            leaveIconRes = R.mipmap.qita;
        }

        // Codes 1 and 2 pick one of two time-of-day words, which is written after the date with
        // two spaces between them.
        if (item.getStartTime() == 1) {
            startTimeText = "上午";
        } else if (item.getStartTime() == 2) {
            startTimeText = "下午";
        }

        if (item.getEndTime() == 1) {
            endTimeText = "上午";
        } else if (item.getEndTime() == 2) {
            endTimeText = "下午";
        }

        // Each approval code sets a status text and a color parsed from a fixed hex string with
        // Color.parseColor.
        if (item.getApproveResult() == 0) {
            approveText = "待审核";
            approveColor = Color.parseColor("#f5a623");
        } else if (item.getApproveResult() == 1) {
            approveText = "已同意";
            approveColor = Color.parseColor("#417505");
        } else if (item.getApproveResult() == 2) {
            approveText = "已拒绝";
            approveColor = Color.parseColor("#e63c41");
        } else if (item.getApproveResult() == 3) {
            approveText = "已撤销";
            approveColor = Color.parseColor("#464646");
        }
        // The leave length gets the suffix 天, so a length of 2 shows as "2天"; tv_type carries the
        // type label as text and the type icon as its background.
        helper.setText(R.id.tv_name, item.getTeacherName())
                .setText(R.id.tv_begin_time, "开始时间：" + item.getStartDate() + "  " + startTimeText)
                .setText(R.id.tv_end_time, "结束时间：" + item.getEndDate() + "  " + endTimeText)
                .setText(R.id.tv_time, item.getLeaveLenth() + "天").setText(R.id.tv_type, leaveTypeText)
                .setBackgroundRes(R.id.tv_type, leaveIconRes)
                .setText(R.id.tv_state, approveText)
                .setTextColor(R.id.tv_state, approveColor);

            GlideImageView glideImageView = helper.getView(R.id.iv_pic);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.ic_img_touxiang);
            // With no headpic the default avatar is set directly; otherwise Glide loads headpic
            // appended to a fixed avatar base address and shows that same default while loading.
            if (TextUtils.isEmpty(item.getHeadpic())) {
                glideImageView.setImageResource(R.drawable.ic_img_touxiang);
            } else {
                Glide.with(mContext)
                        .load("http://avatars.example/" + item.getHeadpic())
                        .apply(options)
                        .into(glideImageView);
            }
    }

}
