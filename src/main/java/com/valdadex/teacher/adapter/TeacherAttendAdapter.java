/*
 * Binds teacher attendance rows with the teacher's name and up to three status icons, chosen by
 * the scope string passed to the constructor. With the 天 scope, the late, early-leave and absent
 * counters are hidden and the icons are set from status, work start time and leave flag. Any other
 * scope hides all three icons. The rlayout_earyle block is set visible under either scope.
 */
package com.valdadex.teacher.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.TeacherTodayAtt;
import com.valdadex.teacher.session.AppConstants;

import java.util.List;

public class TeacherAttendAdapter extends BaseQuickAdapter {
    /**
     * Compared with equals on every bind, so it must not be null; only the exact string 天 selects
     * the per-day icons.
     */
    String scope;
    public TeacherAttendAdapter(int layoutResId, List<TeacherTodayAtt.DataBean> data,String scope) {
        super(layoutResId, data);
        this.scope = scope;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAttend(helper, (TeacherTodayAtt.DataBean) item);
    }
    protected void bindAttend(BaseViewHolder holder, TeacherTodayAtt.DataBean teacherToday){
        TextView lateView = holder.getView(R.id.tv_late);
        TextView goEarlyView = holder.getView(R.id.tv_go_early);
        TextView noComeView = holder.getView(R.id.tv_no_come);
        ImageView image1 = holder.getView(R.id.image_1);
        ImageView image2 = holder.getView(R.id.image_2);
        ImageView image3 = holder.getView(R.id.image_3);
        TextView textView = holder.getView(R.id.tv_name);
        RelativeLayout rl = holder.getView(R.id.rlayout_earyle);
        textView.setText(teacherToday.getTeacherName());

        if(scope.equals("天")){
            lateView.setVisibility(View.GONE);
            goEarlyView.setVisibility(View.GONE);
            noComeView.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
            // The three checks run in order, and a later one overrides an earlier one. A leave
            // value of 1, ATTEND_FLAG or LEAVE_FLAG always ends with image3 shown, and image1 only
            // when status is ATTEND_FLAG. If none match, all three icons stay hidden.
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);
            // A status equal to ATTEND_FLAG shows image1 alone, unless a later check overrides it.
            if(teacherToday.getStatus() == AppConstants.ATTEND_FLAG){
                image1.setVisibility(View.VISIBLE);
                image2.setVisibility(View.GONE);
                image3.setVisibility(View.GONE);
            }
            // A missing work start with isLeave 0 shows image2 alone and overrides the check
            // above. For example, status ATTEND_FLAG with no start and isLeave 0 ends with only
            // image2 shown.
            if(teacherToday.getWorkStart() == null && teacherToday.getIsLeave() ==0){
                Log.e("cx", "未打卡=" + teacherToday.getTeacherName());
                image1.setVisibility(View.GONE);
                image2.setVisibility(View.VISIBLE);
                image3.setVisibility(View.GONE);
            }
            // isLeave is compared with 1 and with both flag constants, so which values count as
            // leave depends on those constants.
            if(teacherToday.getIsLeave() == 1 || teacherToday.getIsLeave() == AppConstants.ATTEND_FLAG || teacherToday.getIsLeave() == AppConstants.LEAVE_FLAG){
                if(teacherToday.getStatus() == AppConstants.ATTEND_FLAG){
                    image1.setVisibility(View.VISIBLE);
                }else {
                    image1.setVisibility(View.GONE);
                }
                image2.setVisibility(View.GONE);
                image3.setVisibility(View.VISIBLE);
            }

        }else {
            // Every icon is reset here because rows are recycled, and an earlier 天-scope bind may
            // have left one visible.
            rl.setVisibility(View.VISIBLE);
            image1.setVisibility(View.GONE);
            image2.setVisibility(View.GONE);
            image3.setVisibility(View.GONE);

        }
    }


}
