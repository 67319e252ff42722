/*
 * Shows the DbBByCheck records kept in the local database. onCreate binds the views, sets the
 * title, hides the date and calls initList, which gets the DAO from the user session, builds an
 * AttendancePresenter with this activity as its view, loads every stored record and hands that
 * list to the adapter. Each callback of AttendanceContract.AttendanceView has an empty body here,
 * so a call to it leaves the screen unchanged.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.BbyAttendanceAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.entity.DbBByCheck;
import com.valdadex.teacher.entity.TodayAttendance;
import com.valdadex.teacher.entity.TodayAttendanceTeachers;
import com.valdadex.teacher.gen.DbBByCheckDao;
import com.valdadex.teacher.ui.mvp.ApiProvider;

import java.util.ArrayList;
import java.util.List;

public class BbyAttendanceActivity extends BaseActivity implements AttendanceContract.AttendanceView {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    private BbyAttendanceAdapter bbyAdapter;
    private AttendancePresenter presenter;
    private DbBByCheckDao dao;
    /**
     * Starts empty and is replaced in initList by the list dao.loadAll returns, which is the list
     * the adapter then shows.
     */
    List<DbBByCheck> dbChecks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bby_attendance);
        ButterKnife.bind(this);
        initToolbar(toolbar, "");
        textView.setText("宝贝考勤");
        // The date line is hidden; this screen lists the stored records without a month header.
        tvDate.setVisibility(View.GONE);
        initList();
    }



    private void initList() {
        dao = UserSession.getInstance(this).getDaoSession().getDbBByCheckDao();
        // The presenter is given the API from the application context and this activity as its
        // view.
        presenter = new AttendancePresenter(ApiProvider.provide(getApplicationContext()),this);
        // Records are read once, before the adapter is built; nothing in this activity reloads
        // them.
        dbChecks=dao.loadAll();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BbyAttendanceActivity.this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        bbyAdapter = new BbyAttendanceAdapter(R.layout.item_bby_attendance,dbChecks);
        recycleView.setAdapter(bbyAdapter);

    }

    @Override
    public void showBabyCount(int babyCount) {

    }

    @Override
    public void showTodayAttendance(int normalCount, int lateCount, int leaveEarlyCount, int forgetCardCount, int noCardCount, int absenteeismCount, int leaveCount, String responseBody, List<TodayAttendance.DataBean> data) {
    }

    @Override
    public void showTeacherAttendance(int normalCount, int lateCount, int leaveEarlyCount, int forgetCardCount, int noCardCount, int absenteeismCount, int leaveCount, String responseBody, List<TodayAttendanceTeachers.DataBean> dataBeans) {
    }

    @Override
    public void openWorkerAttendance() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void openAttendanceSettings() {

    }
}
