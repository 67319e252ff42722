/*
 * Shows this month's attendance records with counts of late, early-leave and absent entries.
 * onCreate binds the views, sets the title and the current year-month, then setupViews prepares
 * the list over monthAttList and calls loadAttendanceStats. That method posts a query for the
 * current month and, on success, parses the reply with Gson, tallies the records by status,
 * refills monthAttList and writes three of the tallies into the header counters.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.AttRecordAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.BbyAttendance;
import com.valdadex.teacher.entity.MonthAtt;
import com.valdadex.teacher.utils.DateUtils2;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceRecordActivity extends BaseActivity {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name_or_date)
    TextView tvNameOrDate;
    @BindView(R.id.tv_come_late)
    TextView tvComeLate;
    @BindView(R.id.tv_go_early)
    TextView tvGoEarly;
    @BindView(R.id.tv_no_come)
    TextView tvNoCome;
    @BindView(R.id.llayout_all)
    LinearLayout llayoutAll;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_early)
    TextView tvEarly;

    private AttRecordAdapter attRecordAdapter;
    private List<BbyAttendance> bbyAttendances = new ArrayList<>();
    /**
     * Backs attRecordAdapter; it is refilled in place so the adapter keeps seeing the same list.
     */
    List<MonthAtt.DataBean> monthAttList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worker_attendance);
        ButterKnife.bind(this);
        // The toolbar gets an empty title; textView carries the visible title instead.
        initToolbar(toolbar, "");
        textView.setText("考勤记录");
        tvDate.setText(DateUtils2.formatYearMonth(new Date()));
        setupViews();

    }

    private void setupViews() {
        // For the teacher role the name-or-date column header is set to a date label; other roles
        // keep the layout's text.
        if (getSession().getRole() == AppConstants.ROLE_TEACHER) {
            tvNameOrDate.setText("日期");
        }
        // The update time is the moment the screen is built, not a time taken from the server
        // reply.
        tvUpdateTime.setText("最近更新时间" + DateUtils2.formatDateTime(new Date()));
        tvGoEarly.setVisibility(View.VISIBLE);
        tvEarly.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        attRecordAdapter = new AttRecordAdapter(R.layout.item_worker_att, monthAttList);
        recycleView.setAdapter(attRecordAdapter);
        recycleView.setNestedScrollingEnabled(false);
        loadAttendanceStats();
    }

    private void loadAttendanceStats() {
        JSONObject o = new JSONObject();
        try {
            o.put("gartenid", getSession().getLoginInfo().getData().getGartenid());
            o.put("cardtype", 1);
            // The query covers the month of the current date, formatted the same way as tvDate, so
            // the header and the data refer to the same month.
            o.put("checkmonth", DateUtils2.formatYearMonth(new Date()));
            // Only page 1 with 40 records per page is asked for; no later page is requested here.
            o.put("curpage", 1);
            o.put("pagesize", 40);
            o.put("userid", getSession().getLoginInfo().getData().getUserid());
            OkGo.<String>post("http://api.kindergarten.example/app/service/attendance/stats/list")
                    .tag(this)
                    .upJson(o)
                    .headers(AppConstants.TOKEN_HEADER, getSession().getToken())
                    .execute(new com.lzy.okgo.callback.StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            MonthAtt monthAtt = new Gson().fromJson(response.body(), MonthAtt.class);
                            // With a total of zero or less nothing is touched, so the list and
                            // counters keep what they showed before.
                            if (monthAtt.getTotal() > 0) {
                                int absentCount = 0;
                                int statusSixCount = 0;
                                int leaveCount = 0;
                                int earlyCount = 0;
                                int lateCount = 0;
                                int normalCount = 0;
                                // Tally the records by attendance status
                                for (MonthAtt.DataBean bean : monthAtt.getData()) {
                                    int status = bean.getStatus();
                                    // The chain stops at the first match and statuses outside it
                                    // are counted nowhere; if an AppConstants value equals 1, the
                                    // first branch takes it. Example: statuses [1, late, 4, 4]
                                    // give normalCount 1, lateCount 1 and absentCount 2.
                                    if (status == 1) {
                                        normalCount++;
                                    } else if (status == AppConstants.STATUS_LATE) {
                                        lateCount++;
                                    } else if (status == AppConstants.STATUS_EARLY) {
                                        earlyCount++;
                                    } else if (status == AppConstants.STATUS_LEAVE) {
                                        leaveCount++;
                                    } else if (status == 6) {
                                        statusSixCount++;
                                    } else if (status == 4) {
                                        absentCount++;
                                    }
                                }
                                // The reply's data replaces the list contents before the adapter
                                // is told to redraw.
                                monthAttList.clear();
                                monthAttList.addAll(monthAtt.getData());
                                attRecordAdapter.notifyDataSetChanged();
                                // Appending an empty string turns each count into text, since
                                // setText with an int would be read as a string resource id; with
                                // the example above, tvComeLate shows 1 and tvNoCome shows 2.
                                tvGoEarly.setText(earlyCount + "");
                                tvComeLate.setText(lateCount + "");
                                tvNoCome.setText(absentCount + "");
                            }
                        }
                    });
        } catch (JSONException e) {
            // A failing put lands here before the request is built, so nothing is sent and the
            // list and counters stay as they were.
            e.printStackTrace();
        }
    }


}
