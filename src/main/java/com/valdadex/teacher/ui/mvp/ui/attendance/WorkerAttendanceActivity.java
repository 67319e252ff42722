/*
 * Shows staff attendance in two modes, today and this month, switched from a toolbar menu item. On
 * creation it binds views, starts the day and month requests through ApiProvider with callback
 * objects, and installs the adapter for the current mode. addTodayAtt and addMonthAtt append
 * fetched rows to the shared lists. addTodayAtt also tallies late, absent and leave counts and
 * shows them. Switching mode swaps the labels and builds a fresh adapter over the same lists.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.TeacherAttendAdapter;
import com.valdadex.teacher.adapter.TeacherMonthAttendAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.BbyAttendance;
import com.valdadex.teacher.entity.MonthAttData;
import com.valdadex.teacher.entity.TeacherMonthAtt;
import com.valdadex.teacher.entity.TeacherTodayAtt;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkerAttendanceActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.textView)
    TextView textView;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_go_late)
    TextView tv_go_late;
    @BindView(R.id.tv_come_late)
    TextView tvComeLate;
    @BindView(R.id.tv_early)
    TextView tvEarly;
    @BindView(R.id.tv_go_early)
    TextView tvGoEarly;
    @BindView(R.id.tv_no_come)
    TextView tvNoCome;
    @BindView(R.id.tv_leave)
    TextView tv_leave;
    @BindView(R.id.llayout_all)
    LinearLayout llayoutAll;
    @BindView(R.id.tv_name_or_date)
    TextView tvNameOrDate;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    TeacherAttendAdapter attendAdapter;
    private TeacherMonthAttendAdapter monthAttendAdapter;

    private List<BbyAttendance> bbyAttendanceList = new ArrayList<>();
    /**
     * Holds "天" for day mode or "月" for month mode; refreshAdapter tests for "天" and treats
     * anything else as month.
     */
    private String timeMode = "天";

    /**
     * Running totals built by addTodayAtt; nothing shown here resets them, so a second batch of
     * today's rows adds to the earlier counts.
     */
    int lateCount = 0;
    int noComeCount = 0;
    int leaveCount = 0;
    @BindView(R.id.tv_leave_nums)
    TextView tv_leave_nums;

    List<MonthAttData.DataBean> monthAttData = new ArrayList<>();
    List<TeacherMonthAtt.DataBean> monthAttList = new ArrayList<>();
    List<TeacherTodayAtt.DataBean> todayAttList = new ArrayList<>();

    private void setupViews() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list scrolls with the surrounding NestedScrollView
        // rather than on its own.
        recycleView.setNestedScrollingEnabled(false);
        loadAttendanceData();
        tvUpdateTime.setText("最近更新时间"+ DateUtils2.format(new Date()));
        refreshAdapter();
    }

    /**
     * Appends month rows and nothing more: unlike addTodayAtt, it notifies no adapter and changes
     * no counts.
     */
    static void addMonthAtt(WorkerAttendanceActivity activity, List<TeacherMonthAtt.DataBean> list) {
        activity.monthAttList.addAll(list);
    }

    /**
     * Appends today's rows, refreshes the day adapter and adds to the three counters.
     * attendAdapter is used without a null check, so it must already exist; refreshAdapter creates
     * it while timeMode is "天".
     */
    static void addTodayAtt(WorkerAttendanceActivity activity, List<TeacherTodayAtt.DataBean> list) {
        activity.todayAttList.addAll(list);
        activity.attendAdapter.notifyDataSetChanged();
        for (TeacherTodayAtt.DataBean bean : list) {
            if (bean.getStatus() == AppConstants.STATUS_LATE) {
                activity.lateCount++;
            }
            // Absence means no workStart and isLeave 0, so a row that is on leave and has no
            // workStart is not counted here.
            if (bean.getWorkStart() == null && bean.getIsLeave() == 0) {
                activity.noComeCount++;
            }
            // only these leave types count as being on leave
            if (bean.getIsLeave() != 1 && bean.getIsLeave() != AppConstants.STATUS_LATE
                    && bean.getIsLeave() != AppConstants.LEAVE_TYPE_OTHER) {
                continue;
            }
            // Example: a row with status STATUS_LATE, workStart null and isLeave 1 adds one to
            // lateCount and one to leaveCount, but nothing to noComeCount.
            activity.leaveCount++;
            Log.e("cx", "请假=" + bean.getTeacherName() + bean.getIsLeave());
        }
        // Each count is concatenated to a string because setText given a bare int would treat it
        // as a resource id.
        activity.tvComeLate.setText("" + activity.lateCount);
        activity.tvNoCome.setText("" + activity.noComeCount);
        activity.tv_leave_nums.setText("" + activity.leaveCount);
    }

    /**
     * Starts the day and month requests with callback objects built from this activity; nothing
     * here waits for them to finish.
     */
    private void loadAttendanceData() {
        ApiProvider.provide(this).getDayAttendance(WorkerListCallback.create(this));
        ApiProvider.provide(this).getMonthAttendance(WorkerCountCallback.create(this));
    }

    /**
     * Each call builds a new adapter over the existing list, so switching modes reuses rows
     * already fetched instead of requesting them again.
     */
    private void refreshAdapter() {
        if (timeMode.equals("天")) {
            attendAdapter = new TeacherAttendAdapter(R.layout.item_worker_att, todayAttList, timeMode);
            recycleView.setAdapter(attendAdapter);
        } else {
            monthAttendAdapter = new TeacherMonthAttendAdapter(R.layout.item_worker_att, monthAttList);
            recycleView.setAdapter(monthAttendAdapter);

        }
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The item's title doubles as the mode flag: it reads "按月" while in day mode, and each
        // branch rewrites it to the other label.
        if (menuItem.getTitle().toString().equals("按月")) {
            tvDate.setText("本月");
            menuItem.setTitle("按天");
            llayoutAll.setVisibility(View.GONE);
            timeMode = "月";
            refreshAdapter();
            tvEarly.setVisibility(View.VISIBLE);
            tv_go_late.setText("出勤");
            tvEarly.setText("缺勤");
        } else {
            tvDate.setText("今天");
            menuItem.setTitle("按月");
            llayoutAll.setVisibility(View.VISIBLE);
            tvEarly.setVisibility(View.VISIBLE);
            tv_leave.setVisibility(View.VISIBLE);
            tv_go_late.setText("迟到");
            tvEarly.setText("未打卡");

            timeMode = "天";
            refreshAdapter();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_attendance_test);
        ButterKnife.bind(this);
        initToolbar(toolbar, "");
        textView.setText("教工考勤");
        toolbar.setOnMenuItemClickListener(this);
        setupViews();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs before each menu display, so inflating only into an empty menu
        // avoids duplicate items.
        if (menu.size() == 0) {
            getMenuInflater().inflate(R.menu.menu_day, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Both buttons arrive here through the debounced listeners in the view binding, and the view's
     * id picks the screen to open.
     */
    @OnClick({R.id.btn_leave, R.id.btn_manage_att})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_leave:
              openActivity(TeachersLeaveActivity.class);
                break;
            case R.id.btn_manage_att:
                openActivity(ManageAttActivity.class);
                break;
        }
    }

}
