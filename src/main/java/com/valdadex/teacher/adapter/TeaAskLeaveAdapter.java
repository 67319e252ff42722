/*
 * Binds leave-request rows: the teacher's name, start and end dates each with a morning or
 * afternoon period, the length in days, a leave-type label with its background icon, and an
 * approval status in its own colour. Taps on the status are registered as child clicks. The avatar
 * comes from the single picUrl given to the constructor, so it is the same in every row. Type,
 * period and status values are held in fields that each bind overwrites.
 */
package com.valdadex.teacher.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.TeaLeaveList;
import com.valdadex.teacher.glideimageview.GlideImageView;

import java.util.List;

public class TeaAskLeaveAdapter extends BaseQuickAdapter {
    /**
     * Indexed by leave type minus one: type 1 maps to index 0, up to type 7 at index 6.
     */
    private String[] leaveTypeNames = {"病假","事假","年假","婚假","产假","陪产假","其他"};
    /**
     * These are fields shared by all rows, not locals, so a code not matched below keeps whatever
     * value the previous bind set.
     */
    private String leaveTypeName;
    private int leaveTypeIcon;
    private String startPeriod = "";
    private String endPeriod = "";
    private String approveText;
    private int approveColor;
    private String picUrl;
    public TeaAskLeaveAdapter(int layoutResId, List<TeaLeaveList.DataBean.ContentBean> data,String picUrl) {
        super(layoutResId, data);
        this.picUrl=picUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindLeave(helper, (TeaLeaveList.DataBean.ContentBean) item);
    }

    protected void bindLeave(BaseViewHolder holder, TeaLeaveList.DataBean.ContentBean teaLeave){
        // Types 1 to 7 each pick a name from leaveTypeNames and a matching mipmap icon used as the
        // label's background.
        int type = teaLeave.getLeaveType();
        if( type == 1){
            leaveTypeName = leaveTypeNames[0];
            leaveTypeIcon = R.mipmap.bingjia;
        }else if(type == 2){
            leaveTypeName = leaveTypeNames[1];
            leaveTypeIcon = R.mipmap.shijia;
        }else if(type == 3){
            leaveTypeName = leaveTypeNames[2];
            leaveTypeIcon = R.mipmap.nianjia;
        }else if(type == 4){
            leaveTypeName = leaveTypeNames[3];
            leaveTypeIcon = R.mipmap.hunjia;
        }else if(type == 5){
            leaveTypeName = leaveTypeNames[4];
            leaveTypeIcon = R.mipmap.changjia;
        }else if(type == 6){
            leaveTypeName = leaveTypeNames[5];
            leaveTypeIcon = R.mipmap.peichangjia;
        }else if(type == 7){
            leaveTypeName = leaveTypeNames[6];
            leaveTypeIcon = R.mipmap.qita;
        }
        // Period code 1 gives 上午 and 2 gives 下午, for both the start and the end.
        if(teaLeave.getStartTime() == 1){
            startPeriod = "上午";
        }else if(teaLeave.getStartTime() == 2){
            startPeriod = "下午";
        }
        if(teaLeave.getEndTime() == 1){
            endPeriod = "上午";
        }else if(teaLeave.getEndTime() == 2){
            endPeriod = "下午";
        }
        // Approval codes 0 to 3 map to the pending, agreed, refused and withdrawn texts, each with
        // its own colour parsed from a hex string.
        int appTpe = teaLeave.getApproveResult();
        if(appTpe == 0) {
            approveText = "待审批";
            approveColor = Color.parseColor("#f5a623");
        }else if(appTpe == 1){
            approveText = "已同意";
            approveColor = Color.parseColor("#417505");
        }else if(appTpe == 2){
            approveText = "已拒绝";
            approveColor = Color.parseColor("#e63c41");
        }else if(appTpe ==3){
            approveText = "已撤销";
            approveColor = Color.parseColor("#464646");
        }
        // Taps on the status text reach the base adapter's item-child click callback.
        holder.addOnClickListener(R.id.tv_state);
        // Each date is joined to its period by two spaces, and the length is printed through
        // String.valueOf followed by 天, so 3 shows as 3天.
        holder.setText(R.id.tv_name, teaLeave.getTeacherName())
                .setText(R.id.tv_begin_time,"开始时间：" + teaLeave.getStartDate() + "  " +startPeriod)
                .setText(R.id.tv_end_time,"结束时间：" + teaLeave.getEndDate() + "  " + endPeriod)
                .setText(R.id.tv_time,String.valueOf(teaLeave.getLeaveLenth()) + "天")
                .setText(R.id.tv_type, leaveTypeName)
                .setBackgroundRes(R.id.tv_type, leaveTypeIcon)
                .setText(R.id.tv_state,approveText)
                .setTextColor(R.id.tv_state,approveColor);
        GlideImageView headView = holder.getView(R.id.iv_pic);
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(R.drawable.ic_img_touxiang);
        // A null or empty picUrl sets the default avatar directly without Glide; otherwise the
        // fixed URL prefix is added, with the same image as the placeholder.
        if (TextUtils.isEmpty(picUrl)){
            headView.setImageResource(R.drawable.ic_img_touxiang);
        }else {
            Glide.with(mContext).load("http://cdn.example/" +picUrl).apply(mRequestOptions).into(headView);
        }
    }

}
