/*
 * Shows today's attendance on RoundProgressBar rings, for students or for teachers, chosen by the
 * "key" argument. createView binds the views. onActivityCreated then builds the
 * AttendancePresenter and calls loadStats, which asks the presenter for the chosen group's
 * numbers. The presenter answers through the AttendanceContract.AttendanceView callbacks, and
 * those set each ring's max and progress. In the teacher case a getDayAttendance callback writes
 * the same teacher rings as showTeacherAttendance, so whichever answer arrives last decides what
 * those rings show. Taps on the rings either go through the presenter or open the student
 * attendance screen.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.entity.TeacherTodayAtt;
import com.valdadex.teacher.entity.TodayAttendance;
import com.valdadex.teacher.entity.TodayAttendanceTeachers;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.ui.mvp.remote.ApiService;
import com.valdadex.teacher.widget.RoundProgressBar;

import java.util.List;

public class FragmentAttandence extends BaseFragment implements AttendanceContract.AttendanceView {

    /**
     * The four rings from progressTeacherCheck to progressZaotui are written only by the teacher
     * callbacks. The four from progressAll onward are written only by showTodayAttendance.
     */
    @BindView(R.id.progress_teacher_check)
    RoundProgressBar progressTeacherCheck;
    @BindView(R.id.progress_queqing)
    RoundProgressBar progressQueqing;
    @BindView(R.id.progress_chidao)
    RoundProgressBar progressChidao;
    @BindView(R.id.progress_zaotui)
    RoundProgressBar progressZaotui;

    @BindView(R.id.llayout_teacher)
    LinearLayout llayoutTeacher;
    private int attendanceType = 1;
    private AttendancePresenter presenter;
    private String teacherStatsBody;
    @BindView(R.id.tv_check_type)
    TextView tvCheckType;

    @BindView(R.id.progress_all)
    RoundProgressBar progressAll;
    @BindView(R.id.progress_ruyuan)
    RoundProgressBar progressRuyuan;
    @BindView(R.id.progress_liyuan)
    RoundProgressBar progressLiyuan;
    @BindView(R.id.progress_qingjia)
    RoundProgressBar progressQingjia;
    @BindView(R.id.llayout_students)
    LinearLayout llayoutStudents;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_attendance, container, false);
        // Fills every @BindView field and wires onViewClicked through
        // FragmentAttandence_ViewBinding. No bound field may be read before this runs.
        ButterKnife.bind(this, view);

        return view;

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter has to exist before loadStats runs, because loadStats calls it straight
        // away.
        presenter = new AttendancePresenter(ApiProvider.provide(getActivity()), this);
        // getArguments() must not be null here. getInt gives 0 when "key" is missing, which
        // selects the student layout; any non-zero value selects the teacher layout.
        int key = getArguments().getInt("key");
        if (key == 0) {
            llayoutStudents.setVisibility(View.VISIBLE);
            loadStats(1);
        } else {
            llayoutTeacher.setVisibility(View.VISIBLE);
            loadStats(2);
        }
    }

    // type 1 loads the students' statistics, any other value the teachers'
    private void loadStats(int type) {
        // For example, loadStats(2) takes the gartenteachers path and also starts
        // loadTeacherStats. Both that callback and the presenter's showTeacherAttendance then fill
        // the teacher rings.
        String uri = type == 1 ? "/attendance/stats/gartenstudents/today" : "/attendance/stats/gartenteachers/today";
        if (type != 1) {
            loadTeacherStats();
        }

        presenter.loadAttendance(uri, type);
        // The count comes back through showBabyCount, which leaves the view unchanged.
        presenter.loadBabyCount();
    }

    private void loadTeacherStats() {
        ApiProvider.provide(getActivity()).getDayAttendance(new ApiService.ResultCallback<List<TeacherTodayAtt.DataBean>>() {
            @Override
            public void onResult(List<TeacherTodayAtt.DataBean> result) {
                int qingjia = 0;
                int queqin = 0;
                int yidao = 0;
                // Each record is counted on its own. queqin counts records with no workStart and
                // isLeave 0. qingjia counts records whose isLeave is 1 or either AppConstants
                // leave status. yidao counts records with a workStart. One record can land in both
                // qingjia and yidao: records (start, 0), (null, 0), (null, 1), (start, 1) give
                // yidao 2, queqin 1, qingjia 2.
                for (TeacherTodayAtt.DataBean dataBean : result) {
                    if (dataBean.getWorkStart() == null && dataBean.getIsLeave() == 0) {
                        queqin++;
                    }
                    if (dataBean.getIsLeave() == 1 || dataBean.getIsLeave() == AppConstants.OTHER_LEAVE_STATUS || dataBean.getIsLeave() == AppConstants.EXTRA_LEAVE_STATUS) {
                        qingjia++;
                    }

                    if (dataBean.getWorkStart() != null) {
                        yidao++;
                    }
                }
                // Every ring uses the number of returned records as its max, so each count is
                // shown as a share of all records. With 4 records and yidao 2, the ring stands at
                // 2 of 4.
                progressTeacherCheck.setMax(result.size());
                progressTeacherCheck.setProgress(yidao);
                progressQueqing.setMax(result.size());
                progressQueqing.setProgress(queqin);
                progressChidao.setMax(result.size());
                progressChidao.setProgress(qingjia);
            }
        });

    }

    @Override
    public void showBabyCount(int babyCount) {

    }


    @Override
    public void showTodayAttendance(int normal, int late, int leaveEarly, int forgetCard, int noCard, int absenteeism, int leave, String responseBody, List<TodayAttendance.DataBean> item) {
        // The total adds all seven counts, leave included. It is logged before the zero check.
        int sumM = normal + late + leaveEarly + forgetCard + noCard + absenteeism + leave;
        Log.e("dev", "总人数=" + sumM);
        // When every count is zero nothing is set, and the rings keep whatever they showed before.
        if (sumM != 0) {
            progressAll.setMax(sumM);
            progressRuyuan.setMax(sumM);
            progressLiyuan.setMax(sumM);
            progressQingjia.setMax(sumM);
            // ObjectAnimator drives the "progress" property by calling the ring's
            // setProgress(int). Each ring climbs from 0 to its value over 1000 ms.
            ObjectAnimator animator4 = ObjectAnimator
                    .ofInt(progressAll, "progress", 0, sumM);
            animator4.setDuration(1000);
            animator4.start();

            ObjectAnimator animator = ObjectAnimator
                    .ofInt(progressRuyuan, "progress", 0, normal + late + forgetCard);
            animator.setDuration(1000);
            animator.start();

            ObjectAnimator animator2 = ObjectAnimator
                    .ofInt(progressLiyuan, "progress", 0, absenteeism);
            animator2.setDuration(1000);
            animator2.start();

            progressQingjia.setProgress(leave);
            ObjectAnimator animator3 = ObjectAnimator
                    .ofInt(progressQingjia, "progress", 0, leave);
            animator3.setDuration(1000);
            animator3.start();
        }
    }


    /**
     * The parameter leave is not part of the total. The total sums the other six counts, for
     * example 5+2+1+1+0+1 = 10.
     */
    @Override
    public void showTeacherAttendance(int normal, int late, int leaveEarly, int forgetCard, int noCard, int absenteeism, int leave, String responseBody, List<TodayAttendanceTeachers.DataBean> dataBeen) {
        int sumTeacher = normal + late + leaveEarly + forgetCard + noCard + absenteeism;
        if (sumTeacher != 0) {
            // teacherStatsBody is only stored when the total is non-zero. Until then it stays null,
            // and openWorkerAttendance passes that null on.
            this.teacherStatsBody = responseBody;
            // Each ring shows one count against the six-count total. With the example above,
            // teacherCheck shows 5/10, queqing 1/10, chidao 2/10 and zaotui 1/10.
            progressTeacherCheck.setMax(sumTeacher);
            progressTeacherCheck.setProgress(normal);
            progressQueqing.setMax(sumTeacher);
            progressQueqing.setProgress(absenteeism);
            progressChidao.setMax(sumTeacher);
            progressChidao.setProgress(late);
            progressZaotui.setMax(sumTeacher);
            progressZaotui.setProgress(leaveEarly);
        }
    }

    /**
     * When the presenter calls this, it opens WorkerAttendanceActivity with teacherStatsBody
     * under BUNDLE_DATA_KEY.
     */
    @Override
    public void openWorkerAttendance() {
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.BUNDLE_DATA_KEY, teacherStatsBody);
        openActivity(WorkerAttendanceActivity.class, bundle);
    }

    @Override
    public void openAttendanceSettings() {
        openActivity(SettingAttActivity.class);
    }

    @Override
    public void showMessage(String message) {
    }


    /**
     * Teacher rings go through presenter.loadSettings. Student rings open BbyAttendanceActivity
     * directly and pass it no extras.
     */
    @OnClick({R.id.progress_teacher_check, R.id.progress_queqing, R.id.progress_chidao, R.id.progress_zaotui,
            R.id.progress_all, R.id.progress_ruyuan, R.id.progress_liyuan, R.id.progress_qingjia})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.BUNDLE_DATA_KEY, teacherStatsBody);
        switch (view.getId()) {
            case R.id.progress_teacher_check:
            case R.id.progress_queqing:
            case R.id.progress_chidao:
            case R.id.progress_zaotui:
                presenter.loadSettings();
                break;
            case R.id.progress_all:
            case R.id.progress_ruyuan:
            case R.id.progress_liyuan:
            case R.id.progress_qingjia:
                openActivity(BbyAttendanceActivity.class);
                break;
        }
    }
}
