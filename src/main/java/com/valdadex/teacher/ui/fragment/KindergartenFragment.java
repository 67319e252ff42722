package com.valdadex.teacher.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.RelationRankingAdapter2;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.entity.ClassPhone;
import com.valdadex.teacher.entity.DbStudents;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.entity.RelationRankingEntity;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.entity.TodayAttendance;
import com.valdadex.teacher.gen.DbStudentsDao;
import com.valdadex.teacher.gen.FeedMsgDao;
import com.valdadex.teacher.gen.TechMsgDao;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.activity.RecipeActivity;
import com.valdadex.teacher.ui.mvp.ui.attendance.BbyAttendanceActivity;
import com.valdadex.teacher.ui.mvp.ui.attendance.FragmentAttandence;
import com.valdadex.teacher.ui.mvp.ui.attendance.TodayAttendanceActivity;
import com.valdadex.teacher.ui.mvp.ui.attendance.WorkerAttendanceActivity;
import com.valdadex.teacher.ui.mvp.ui.bbytask.BbyTaskActivity;
import com.valdadex.teacher.ui.mvp.ui.bbytask.BuildTaskActivity;
import com.valdadex.teacher.ui.mvp.ui.feed.BuildFeedActivity;
import com.valdadex.teacher.ui.mvp.ui.feed.ClassFeedActivity;
import com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss.DiscussActivity;
import com.valdadex.teacher.ui.mvp.ui.notification.ClassNotificationActivity;
import com.valdadex.teacher.ui.mvp.ui.notification.KinderGartenNotificationActivity;
import com.valdadex.teacher.ui.mvp.ui.relationranking.HistoryRelationRankingActivity;
import com.valdadex.teacher.ui.mvp.ui.relationranking.RelationRankingActivity;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.widget.RoundProgressBar;
import com.valdadex.teacher.widget.ScrollListView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen of the app. Its content is chosen by the user's role in setupViews, and its counts
 * and badges are refreshed by Tip events.
 */
public class KindergartenFragment extends BaseFragment {


    @BindView(R.id.view_one)
    View view_one;
    @BindView(R.id.view_two)
    View view_two;
    @BindView(R.id.iv_yuanben)
    ImageView mIvyuanben;
    //园所问卷
    @BindView(R.id.rlayout_kindergarten_survey)
    RelativeLayout rlayoutKindergartenSurvey;
    //相关人员排行榜
    @BindView(R.id.rlayout_relation)
    RelativeLayout rlayoutRelation;
    @BindView(R.id.listview_kindergarten)
    ScrollListView listviewKindergarten;
    //班级通知
    @BindView(R.id.rlayout_class_notification)
    RelativeLayout rlayoutClassNotification;
    //幼儿园通知
    @BindView(R.id.rlayout_kindergarten_notification)
    RelativeLayout rlayoutKindergartenNotification;
    //教师通知
    @BindView(R.id.rlayout_teacher_notification)
    RelativeLayout rlayout_teacher_notification;
    //班级没读条数
    @BindView(R.id.tv_class_no_reade_notification)
    TextView tvClassUnreadNotification;
    //园所没读条数
    @BindView(R.id.tv_kinder_no_reade_notification)
    TextView tvKinderUnreadNotification;
    /**
     * 教师界面
     */
    @BindView(R.id.llayout_teacher_function)
    LinearLayout llayoutTeacherFunction;
    //相关人员
    @BindView(R.id.rlayout_teacher)
    RelativeLayout rlayoutTeacher;
    //进园
    @BindView(R.id.tv_go_kindergarten)
    TextView tvGoKindergarten;
    //迟到
    @BindView(R.id.tv_go_late)
    TextView tvGoLate;
    //请假离园
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    //未考勤
    @BindView(R.id.tv_no_check)
    TextView tvNoCheck;
    //外出回来
    @BindView(R.id.tv_goout)
    TextView tvGoout;
    //班级动态
    @BindView(R.id.rlayout_class_feed)
    RelativeLayout rlayoutClassFeed;
    //班幼任务
    @BindView(R.id.rlayout_bby_task)
    RelativeLayout rlayoutBbyTask;
    //班级统计
    @BindView(R.id.llayout_kindergarten)
    LinearLayout llayoutKindergarten;
    //园所考勤
    @BindView(R.id.llayout_kindergarten_check)
    LinearLayout llayoutKindergartenCheck;
    @BindView(R.id.llayout_kindergarten_info)
    LinearLayout llayout_kindergarten_info;
    //本班总人数
    @BindView(R.id.tv_all_student)
    TextView tvAllStudent;
    @BindView(R.id.tv_check_type)
    TextView tvCheckType;
    //生活老师
    @BindView(R.id.tv_bby)
    TextView tvBby;
    //教学老师
    @BindView(R.id.tv_tea)
    TextView tvTea;
    //今日生假人数
    @BindView(R.id.tv_sickleave_nums)
    TextView tvSickleaveNums;
    //事假人数
    @BindView(R.id.tv_leave_nums)
    TextView tvLeaveNums;
    @BindView(R.id.tv_relation_nums)
    TextView tvRelationNums;
    //每日新增上学人数
    @BindView(R.id.tv_add_nums)
    TextView tvAddNums;
    //未读班级动态数
    @BindView(R.id.feed_num)
    TextView mFeedNum;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.image_0)
    ImageView image0;
    @BindView(R.id.image_1)
    ImageView image1;
    @BindView(R.id.image_2)
    ImageView image2;
    @BindView(R.id.image_3)
    ImageView image3;
    @BindView(R.id.image_4)
    ImageView image4;
    @BindView(R.id.image_5)
    ImageView image5;
    @BindView(R.id.image_6)
    ImageView image6;
    @BindView(R.id.image_7)
    ImageView image7;
    @BindView(R.id.imge_8)
    ImageView imge8;
    @BindView(R.id.image_9)
    ImageView image9;

    private List<RelationRankingEntity> rankingList = new ArrayList<>();
    private RelationRankingAdapter2 rankingAdapter;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    //食谱
    @BindView(R.id.rlayout_class_recipe)
    RelativeLayout rlayoutClassRecipe;
    @BindView(R.id.tv_recipe)
    TextView tvRecipe;
    private List<Fragment> fragments = new ArrayList<>();
    private String attendanceJson;
    @BindView(R.id.llayout_students)
    LinearLayout llayout_students;
    //事假
    @BindView(R.id.progress_shijia)
    RoundProgressBar progressShijia;
    @BindView(R.id.progress_binjia)
    RoundProgressBar progressBinjia;
    //缺勤
    @BindView(R.id.progress_queqing)
    RoundProgressBar progressQueqing;

    //园所未读数
    private TechMsgDao techMsgDao;
    //班级未读数
    private FeedMsgDao feedMsgDao;
    private int classId;
    //员工考勤
    @BindView(R.id.card_worker_attendance)
    CardView cardWorkerAttendance;
    //保育员考勤
    @BindView(R.id.card_bby_attendance)
    CardView cardBbyAttendance;
    //新建班级动态
    @BindView(R.id.card_new_feed)
    TextView cardNewFeed;
    //新建班级任务
    @BindView(R.id.card_new_bby_task)
    TextView cardNewBbyTask;
    @BindView(R.id.card_today_check)
    TextView cardTodayCheck;
    //员工考勤
    @BindView(R.id.tv_worker_check)
    TextView tvWorkerCheck;
    //员工未考勤
    @BindView(R.id.tv_worker_nocheck)
    TextView tvWorkerNocheck;
    //早退
    @BindView(R.id.tv_leave_early)
    TextView tvLeaveEarly;
    @BindView(R.id.tv_task_doing)
    TextView tvTaskDoing;

    @BindView(R.id.tv_garten_name)
    TextView tv_garten_name;

    //花名册数据库
    private DbStudentsDao studentDao;

    /**
     * Runs after ButterKnife.bind, since every branch touches bound views. The DAOs must be set
     * before the two refresh calls, which query them.
     */
    private void setupViews() {
        techMsgDao = UserSession.getInstance(getContext()).getDaoSession().getTechMsgDao();
        feedMsgDao = UserSession.getInstance(getContext()).getDaoSession().getFeedMsgDao();
        refreshSurveyBadge();
        refreshFeedCount();
        tv_garten_name.setText(getUserSession().getGartenName());
        // Teacher and staff get the class attendance and roster block. Every other role gets the
        // garten overview with the attendance pager and the ranking list.
        if (getUserSession().getRole().intValue() == AppConstants.ROLE_TEACHER
                || getUserSession().getRole().intValue() == AppConstants.ROLE_STAFF) {
            llayout_students.setVisibility(View.VISIBLE);
            rlayoutKindergartenNotification.setVisibility(View.GONE);
            //园所问卷
            rlayoutKindergartenSurvey.setVisibility(View.GONE);
            //班级考勤
            llayoutKindergartenCheck.setVisibility(View.GONE);
            //班级统计
            llayoutKindergarten.setVisibility(View.GONE);
            //教师
            llayoutTeacherFunction.setVisibility(View.VISIBLE);
            //相关人员
            rlayoutTeacher.setVisibility(View.GONE);
            rlayout_teacher_notification.setVisibility(View.GONE);
            tvRecipe.setText("食谱");
            // Only this branch loads attendance on setup. Other roles load it only when a Tip with
            // code 3 arrives.
            loadTodayAttendance();

        } else {
            llayout_kindergarten_info.setVisibility(View.VISIBLE);
            //班级通知
            rlayoutClassNotification.setVisibility(View.VISIBLE);
            //园所通知
            rlayoutKindergartenNotification.setVisibility(View.VISIBLE);
            //园所问卷
            rlayoutKindergartenSurvey.setVisibility(View.VISIBLE);
            //班级考勤
            llayoutKindergartenCheck.setVisibility(View.GONE);
            //班级信息
            llayoutKindergarten.setVisibility(View.VISIBLE);
            //教师
            llayoutTeacherFunction.setVisibility(View.GONE);
            //相关人员
            rlayoutTeacher.setVisibility(View.GONE);
            rlayout_teacher_notification.setVisibility(View.VISIBLE);

            // Two entries give the pager two pages. The instances themselves are never shown,
            // because getItem builds its own.
            fragments.clear();
            fragments.add(new FragmentAttandence());
            fragments.add(new FragmentAttandence());
            viewPager.setAdapter(new AttendancePagerAdapter(getChildFragmentManager(), fragments));
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    Log.e("cx", i + "");
                    // Page 1 highlights view_two and every other page highlights view_one. This
                    // keeps the two indicator bars in step with the pager.
                    if (i == 1) {
                        view_one.setBackgroundColor(getResources().getColor(R.color.color_grey));
                        view_two.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        view_one.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        view_two.setBackgroundColor(getResources().getColor(R.color.color_grey));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            //相关人员数据
            for (int i = 1; i < 5; i++) {
                RelationRankingEntity entity = new RelationRankingEntity("" + i, "小班", "12" + i, "6" + i);
                rankingList.add(entity);
            }
            rankingAdapter = new RelationRankingAdapter2(getActivity(), rankingList);
            listviewKindergarten.setAdapter(rankingAdapter);

        }
        // The roster is fetched only when the local table has no rows. Once any row exists, no
        // request is made here.
        studentDao = getUserSession().getDaoSession().getDbStudentsDao();
        List<DbStudents> studentsList = studentDao.loadAll();
        if (studentsList == null || studentsList.size() <= 0) {
            loadStudents();
        }

    }

    /**
     * 加载花名册
     */
    private void loadStudents() {
        // A single request for page 1 with pagesize 3000 is the whole roster load. If put throws,
        // the request is still sent with the fields added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("curpage", 1);
            jsonObject.put("pagesize", 3000);
            jsonObject.put("gartenid", getUserSession().getGartenId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("https://api.kindergarten.example/app/service/student/list")
                .tag(this)
                .headers(AppConstants.TOKEN_KEY, getUserSession().getToken())
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both checks must pass before parsing. Otherwise nothing is written and
                        // the table stays empty, so the next setupViews asks again.
                        if (DateUtils2.isValidResponse(response.body()) && DateUtils2.isSuccess(response.body())) {
                            final ClassPhone classPhone = new Gson().fromJson(response.body(), ClassPhone.class);
                            // All inserts run in one transaction. The exception is caught inside
                            // the runnable, so runInTx sees a normal return: rows written before a
                            // failure are kept, and the rows after it are skipped.
                            studentDao.getSession().runInTx(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        List<ClassPhone.DataBean> list1 = classPhone.getData();
                                        for (ClassPhone.DataBean db : list1) {
                                            DbStudents dbStudents = new DbStudents(db.getStudentid(), db.getStudentname());
                                            studentDao.insert(dbStudents);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * 加载班级今日考勤信息
     */
    private void loadTodayAttendance() {
        // Here the request is built inside the try. If putting classid throws, no request is sent
        // at all.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("classid", getUserSession().getClassId());
            OkGo.<String>post("https://api.kindergarten.example/app/service/attendance/stats/classstudents/today")
                    .upJson(jsonObject)
                    .tag(this)
                    .headers(AppConstants.TOKEN_KEY, getUserSession().getToken())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            TodayAttendance todayAttendance = new Gson().fromJson(response.body(), TodayAttendance.class);
                            // Stored before the total check, so TodayAttendanceActivity gets the
                            // raw body even when it holds no records. It stays null until the
                            // first response arrives.
                            attendanceJson = response.body();
                            // When total is 0 or less, the bars are not touched, so they keep
                            // whatever the previous load set.
                            if (todayAttendance.getTotal() > 0) {
                                List<TodayAttendance.DataBean> dataBeen = todayAttendance.getData();
                                // The bar maximum is the number of records returned, not
                                // getTotal(). The three counts below are always fractions of the
                                // same list.
                                progressShijia.setMax(dataBeen.size());
                                progressBinjia.setMax(dataBeen.size());
                                progressQueqing.setMax(dataBeen.size());
                                int shiJia = 0, binJia = 0, queQing = 0;
                                // Each record counts in at most one of binJia and shiJia, by
                                // leavetype 2 or 3. queQing needs both status 4 and leavetype 1.
                                // Example: four records (status 4, type 1), (type 2), (type 3),
                                // (type 2) give queQing 1, binJia 2, shiJia 1 against a max of 4.
                                for (TodayAttendance.DataBean e : dataBeen) {
                                    if (e.getStatus() == 4) {
                                        if (e.getLeavetype() == 1) {
                                            queQing++;
                                        }
                                    }

                                    if (e.getLeavetype() == 2) {
                                        binJia++;
                                    } else if (e.getLeavetype() == 3) {
                                        shiJia++;
                                    }
                                }

                                progressShijia.setProgress(shiJia);
                                Log.e("cx", (shiJia) + "事假");

                                progressBinjia.setProgress(binJia);
                                progressQueqing.setProgress(queQing);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新问卷图标状态
     */
    private void refreshSurveyBadge() {
        // The badge shows while at least one TechMsg row exists, and it is hidden when the table
        // is empty.
        if (techMsgDao.loadAll().size() > 0) {
            mIvyuanben.setVisibility(View.VISIBLE);
        } else {
            mIvyuanben.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新班级动态消息数目
     */
    private void refreshFeedCount() {
        // Role 1 counts feed messages stored under the garten id and role 2 those under the class
        // id. Any other role keeps the previous classId, which starts at 0.
        Login.DataBean dataBean = UserSession.getInstance(getContext()).getLogin().getData();
        if (dataBean.getRole() == AppConstants.ROLE_GARTEN) {
            classId = UserSession.getInstance(getContext()).getGartenId();
        } else if (dataBean.getRole() == AppConstants.ROLE_TEACHER) {
            classId = UserSession.getInstance(getContext()).getClassId();
        }
        // Only unread rows whose userId equals classId are counted. The badge shows that count and
        // is hidden at 0.
        List list2 = feedMsgDao.queryBuilder().where(com.valdadex.teacher.gen.FeedMsgDao.Properties.isRead.eq(false),
                com.valdadex.teacher.gen.FeedMsgDao.Properties.userId.eq(classId)).build().list();
        if (list2.size() > 0) {
            mFeedNum.setVisibility(View.VISIBLE);
            mFeedNum.setText(list2.size() + "");
        } else {
            mFeedNum.setVisibility(View.GONE);
        }
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kindergarten, container, false);
        // Registered here and unregistered in onDestroy. Events arrive on the main thread, so
        // onEvent can touch views directly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before setupViews, which reads the bound views.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    protected void initData() {
    }

    /**
     * Only views whose ids are listed here reach onClick. Each case in the switch needs its id in
     * this list.
     */
    @OnClick({2131624494, 2131624430, 2131624477, 2131624482, 2131624471, 2131624468, 2131624473, 2131624476,
            2131624488, 2131624489, 2131624490, 2131624487, 2131624491, 2131624451, 2131624498, 2131624501, 2131624504,
            2131624507})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // Both entries open the same screen with attendanceJson, which is null if no
            // attendance response has arrived yet.
            case R.id.llayout_students:
            case R.id.card_today_check:
                bundle = new Bundle();
                bundle.putString(AppConstants.EXTRA_ATTENDANCE, attendanceJson);
                openActivity(TodayAttendanceActivity.class, bundle);
                break;
            case R.id.rlayout_kindergarten_survey:
                openActivity(DiscussActivity.class);
                // The badge is hidden at once on tap rather than waiting for refreshSurveyBadge.
                mIvyuanben.setVisibility(View.GONE);
                techMsgDao.deleteAll();
                break;
            case R.id.rlayout_relation:
                openActivity(HistoryRelationRankingActivity.class);
                break;
            case R.id.llayout_kindergarten:
                openActivity(RelationRankingActivity.class);
                break;
            case R.id.card_bby_attendance:
                openActivity(BbyAttendanceActivity.class);
                break;
            case R.id.card_worker_attendance:
                openActivity(WorkerAttendanceActivity.class);
                break;
            case R.id.card_new_feed:
                openActivity(BuildFeedActivity.class);
                break;
            case R.id.card_new_bby_task:
                openActivity(BuildTaskActivity.class);
                break;
            case R.id.rlayout_kindergarten_notification:
                bundle = new Bundle();
                bundle.putString(AppConstants.EXTRA_NOTICE_TYPE, "kindergarten");
                openActivity(KinderGartenNotificationActivity.class, bundle);
                break;
            case R.id.rlayout_teacher_notification:
                bundle = new Bundle();
                bundle.putString(AppConstants.EXTRA_NOTICE_TYPE, "teachers");
                openActivity(KinderGartenNotificationActivity.class, bundle);
                break;
            case R.id.rlayout_class_feed:
                openActivity(ClassFeedActivity.class);
                break;
            case R.id.rlayout_bby_task:
                openActivity(BbyTaskActivity.class);
                break;
            case R.id.rlayout_class_notification:
                bundle = new Bundle();
                // Teachers open the notification list with type "teacher". Every other role gets
                // the class notification screen with type "garten".
                if (getUserSession().getRole().intValue() == AppConstants.ROLE_TEACHER) {
                    bundle.putString(AppConstants.EXTRA_NOTICE_TYPE, "teacher");
                    openActivity(KinderGartenNotificationActivity.class, bundle);

                } else {
                    bundle.putString(AppConstants.EXTRA_NOTICE_TYPE, "garten");
                    openActivity(ClassNotificationActivity.class, bundle);
                }
                break;
            //食谱
            case R.id.rlayout_class_recipe:
                openActivity(RecipeActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches this fragment after it is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    //园所问卷，考勤
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final Tip tip) {
        // Only codes 2, 3 and 6 do anything, and any other code or a null tip is ignored.
        if (tip != null) {
            switch (tip.getTip()) {
                case 2:
                    refreshSurveyBadge();
                    break;
                case 3:
                    // This reloads attendance for every role, including those whose setup never
                    // loaded it.
                    loadTodayAttendance();
                    break;
                //班级动态
                case 6:
                    refreshFeedCount();
                    break;
            }
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for that
     * position. Each new page gets its position (0 or 1) under "key".
     */
    private class AttendancePagerAdapter extends FragmentPagerAdapter {
        // only used for the page count; getItem creates a new page each time
        List<Fragment> fragments;

        public AttendancePagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragments = list;
        }


        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("key", position);
            FragmentAttandence fragment = new FragmentAttandence();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count is the size of the list handed in, which is 2 as built in setupViews.
            return fragments.size();
        }
    }


}
