/*
 * Runs the attendance punch screen. It shows a clock driven by network time, checks whether the
 * connected Wi-Fi access point is on the allowed list, submits punches, and marks a month calendar
 * with holiday and attendance states. The presenter is created in onCreate and answers through the
 * PunchTimeView callbacks, which fill the views and the three mark lists. showServerTime and
 * showRecords each rebuild their own list and then call refreshSchemes, so the calendar shows the
 * union of the latest holiday and record marks. The calendar listeners store the visible month
 * range and the selected day, which the bottom-sheet toggle later uses to reload both views.
 */
package com.valdadex.teacher.ui.mvp.ui.punchtime;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.AttendanceRecordList;
import com.valdadex.teacher.entity.DateUtils;
import com.valdadex.teacher.entity.WifiList;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.activity.TeaAckForLeaveActivity;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.ui.mvp.ui.attendance.SettingAttActivity;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.widget.StatusBarUtils;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PunchTimeActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, PunchTimeContract.PunchTimeView, CalendarView.OnDateChangeListener, CalendarView.OnDateSelectedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_month_year)
    TextView tvMonthYear;
    @BindView(R.id.iv_checkout)
    ImageView ivCheckout;
    @BindView(R.id.tv_time)
    TextView mTvtime;
    @BindView(R.id.tv_messageList)
    TextView tvMessageList;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_head)
    GlideImageView tvHead;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;//日历
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.time_up)
    TextView timeUp;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.time_down)
    TextView timeDown;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_on_time)
    TextView tvOnTime;
    @BindView(R.id.invalid)
    ImageView mInvalid;
    @BindView(R.id.ll_time_state)
    LinearLayout mTimeState;
    @BindView(R.id.tv_state)
    TextView mTvState;
    /**
     * BSSID of the connected access point, read in showWifiList and sent with every punch; it
     * stays null until showWifiList runs.
     */
    String bssid;
    /**
     * Allowed access points, stored only by showWifiHint so the list dialog has entries when the
     * device is on an unknown network.
     */
    private List<WifiList.DataBean> wifiList = new ArrayList<>();
    /**
     * Scratch list handed to the calendar; refreshSchemes rebuilds it from the two lists below so
     * neither source wipes the other's marks.
     */
    private List<com.haibin.calendarview.Calendar> schemeDates = new ArrayList<>();
    private List<com.haibin.calendarview.Calendar> holidayDates = new ArrayList<>();
    private List<com.haibin.calendarview.Calendar> recordDates = new ArrayList<>();

    /**
     * Holiday marks go in first, then record marks, and the merged list is passed to the calendar
     * on each call.
     */
    private void refreshSchemes() {
        schemeDates.clear();
        schemeDates.addAll(holidayDates);
        schemeDates.addAll(recordDates);
        mCalendarView.setSchemeDate(schemeDates);
    }
    /**
     * Builds one calendar mark for the given day; the color fills the mark and the text is the
     * short label drawn on the day cell.
     */
    private com.haibin.calendarview.Calendar buildScheme(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Zero-padded month and day of the selected date, kept only to assemble selectedDate.
     */
    private String monthStr;
    private String dayStr;
    /**
     * First and last day of the month the calendar is showing, set in onDateChange and used to
     * reload that month's records.
     */
    private String startDate;
    private String endDate;
    /**
     * Selected day as year-MM-dd, used as both ends of the range when loading a single day's
     * records.
     */
    private String selectedDate;
    PunchTimePresenterImpl presenter;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Static handler created with the looper of the thread that initialises the class; the ticker
     * reposts itself through it.
     */
    private static Handler handler = new Handler();
    /**
     * Milliseconds added to serverTime since the clock started; the ticker adds 1000 on each run,
     * so the displayed time is network time plus elapsed ticks.
     */
    private long serverTimeOffset;
    /**
     * Maps each allowed BSSID to its SSID; entries are only added, so a repeated call keeps
     * earlier keys.
     */
    private Map<String, String> wifiNames = new HashMap<>();

    @OnClick({R.id.iv_checkout, R.id.tv_messageList, R.id.image, R.id.invalid, R.id.iv_left, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_checkout:
                // Punch fields come from network time, not the device clock. Date, year, month
                // and time string are all taken from the same Date, so they cannot disagree.
                DateUtils2.getNetworkTime(PunchTimeActivity.this, time -> {
                    Date date = new Date(time);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Calendar.MONTH is zero-based, so January (0) is sent as 1.
                    presenter.submitPunch(bssid, DateUtils2.formatDate(date), getUserInfo().getGardenId(),
                            getUserInfo().getUserId(), calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1, DateUtils2.getDeviceId(PunchTimeActivity.this),
                            DateUtils2.formatTime(date), getUserInfo().getUserName());
                });
                break;
            case R.id.tv_messageList:
                DialogUtil.showWifiListDialog(PunchTimeActivity.this, wifiList);//wifi列表
                break;
            case R.id.image:
                // Reloading the holiday marks, the visible month's records and the selected day's
                // record keeps the calendar and the detail sheet current each time the sheet is
                // toggled.
                presenter.loadServerTime();
                presenter.loadRecords(getUserInfo().getUserId(), startDate, endDate);
                presenter.loadMoreRecords(getUserInfo().getUserId(), selectedDate, selectedDate);
                // Only the two settled states are handled; while the sheet is dragging or
                // settling, a tap changes nothing.
                final int state = bottomSheetBehavior.getState();
                if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // The overlay is shown while the sheet is open, so a tap on it can close the
                    // sheet through the invalid case below.
                    mInvalid.setVisibility(View.VISIBLE);
                } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    mInvalid.setVisibility(View.GONE);
                }
                break;
            case R.id.invalid:
                // Same toggle as the image case, but without reloading data; the overlay hides
                // itself only when it collapses the sheet.
                final int s = bottomSheetBehavior.getState();
                if (s == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (s == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    mInvalid.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_left:
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_right:
                mCalendarView.scrollToNext();
                break;
        }
    }

    /**
     * Network time in milliseconds, written by the callback in startClock and read by the ticker
     * on each run.
     */
    static long serverTime;
    private final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            // The displayed time is serverTime plus the elapsed offset, so the clock keeps
            // counting without asking the network again.
            final Calendar calTicker = Calendar.getInstance();
            calTicker.setTimeInMillis(serverTime + serverTimeOffset);
            mTvtime.setText(DateFormat.format("HH:mm:ss", calTicker));// 2.设置当前时间显示
            tvOnTime.setText(DateFormat.format("HH:mm:ss", calTicker));
            long time = SystemClock.uptimeMillis();
            // Rounds up to the next whole second of uptime so ticks land on second boundaries: an
            // uptime of 12345 gives 12345 + (1000 - 345) = 13000.
            long nextTime = time + (1000 - time % 1000);
            // The offset grows by exactly one second per run, matching the one-second spacing of
            // the postAtTime calls.
            serverTimeOffset = serverTimeOffset + 1000;
            handler.postAtTime(timeTicker, nextTime);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punch_time);
        // Views must be bound before initView and initCalendar touch them.
        ButterKnife.bind(this);
        initView();
        // The presenter exists before initCalendar registers listeners, since onDateSelected calls
        // it.
        presenter = new PunchTimePresenterImpl(this, ApiProvider.provide(this));
        // The settings check answers through setPunchEnabled; the Wi-Fi list answers through
        // showWifiList.
        presenter.checkSetting(getUserInfo().getGardenId());
        presenter.loadWifiList();
        startClock();
        initCalendar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker reposts itself every second, so without removing it the static handler would
        // keep running it after the activity is gone.
        handler.removeCallbacks(timeTicker);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt from empty each time: the garden role gets no items, teacher and
        // staff get the leave menu, and any other role gets none.
        menu.clear();
        if (getUserInfo().getRole() == AppConstants.ROLE_GARTEN) {
        } else if (getUserInfo().getRole() == AppConstants.ROLE_TEACHER || getUserInfo().getRole() == AppConstants.ROLE_STAFF) {
            getMenuInflater().inflate(R.menu.menu_new_punch, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showCheckResult(int result) {
    }

    @Override
    public void showWifiList(WifiList wifiList) {
        // Turns Wi-Fi on if it is off, then compares the connected access point against the
        // allowed list returned by the server.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        bssid = wifiInfo.getBSSID();
        // Each allowed entry is keyed by its BSSID, so the match below is a single map lookup.
        for (int i = 0; i < wifiList.getData().size(); i++) {
            wifiNames.put(wifiList.getData().get(i).getId().getBssid(), wifiList.getData().get(i).getSsid());
        }
        if (wifiNames.containsKey(bssid)) {
            // A match shows the SSID with its double quotes removed, for example a stored value
            // "\"Staff\"" shows as Staff; the punch button stays enabled.
            tvMessage.setText(getString(R.string.wifi_msg) + wifiNames.get(bssid).replace("\"", ""));
        } else {
            // With no match, the punch button is disabled and the allowed list is offered.
            showWifiHint(wifiList);
        }
    }

    @Override
    public void showPunchSaved() {
        DialogUtil.showCheckOkDialog(PunchTimeActivity.this);
    }

    @Override
    public void showRecords(AttendanceRecordList records) {
        // Sorts every day in the month's records into normal (green) or abnormal (yellow) and
        // replaces the previous record marks.
        List<AttendanceRecordList.DataBean> dataBeans = records.getData();
        recordDates.clear();
        for (int i = 0; i < dataBeans.size(); i++) {
            //考勤打卡异常时间
            if (TextUtils.isEmpty(dataBeans.get(i).getWorkStart()) && TextUtils.isEmpty(dataBeans.get(i).getWorkEnd())) {
                int year = dataBeans.get(i).getYear();
                int month = dataBeans.get(i).getMonth();
                int day = DateUtils2.getDay(dataBeans.get(i).getId().getDate());
                recordDates.add(buildScheme(year, month, day,
                        0xFFFCC918, "异常"));
            } else if (DateUtils2.parseDateTime(dataBeans.get(i).getWorkStart()).before(DateUtils2.combineDateTime(dataBeans.get(i).getForenoonStart(), dataBeans.get(i).getId().getDate()))) {
                if (dataBeans.get(i).getWorkEnd() != null) {
                    // With an end punch, leaving before the afternoon end makes the day abnormal;
                    // for example, an end at 16:30 against an afternoon end of 17:00 is abnormal,
                    // while 17:10 is normal.
                    if (DateUtils2.parseDateTime(dataBeans.get(i).getWorkEnd()).before(DateUtils2.combineDateTime(dataBeans.get(i).getAfternootEnd(), dataBeans.get(i).getId().getDate()))) {
                        int year = dataBeans.get(i).getYear();
                        int month = dataBeans.get(i).getMonth();
                        int day = DateUtils2.getDay(dataBeans.get(i).getId().getDate());
                        recordDates.add(buildScheme(year, month, day,
                                0xFFFCC918, "异常"));
                    } else {
                        int year = dataBeans.get(i).getYear();
                        int month = dataBeans.get(i).getMonth();
                        int day = DateUtils2.getDay(dataBeans.get(i).getId().getDate());
                        recordDates.add(buildScheme(year, month, day,
                                0xFF2AD644, "正常"));
                    }
                } else {
                    int year = dataBeans.get(i).getYear();
                    int month = dataBeans.get(i).getMonth();
                    int day = DateUtils2.getDay(dataBeans.get(i).getId().getDate());
                    recordDates.add(buildScheme(year, month, day,
                            0xFF2AD644, "正常"));
                }

            } else {
                int year = dataBeans.get(i).getYear();
                int month = dataBeans.get(i).getMonth();
                int day = DateUtils2.getDay(dataBeans.get(i).getId().getDate());
                recordDates.add(buildScheme(year, month, day,
                        0xFFFCC918, "异常"));
            }
        }
        // The record marks are shown together with the holiday marks held.
        refreshSchemes();
    }

    @Override
    public void showServerTime(DateUtils.DataBean date) {
        // Each holiday string is split on "-" into year, month and day; for example "Y-05-01"
        // becomes month 5 and day 1, because integer parsing drops the leading zero.
        List<String> holidays = date.getHoliday();
        holidayDates.clear();
        for (int i = 0; i < holidays.size(); i++) {
            String[] ss = holidays.get(i).split("-");
            holidayDates.add(buildScheme(Integer.parseInt(ss[0]), Integer.valueOf(ss[1]), Integer.valueOf(ss[2]),
                    0xFFE63C41, "假"));
        }
        // Holiday marks are shown together with the attendance marks, so the calendar shows both.
        // Each call replaces the holiday marks held before.
        refreshSchemes();
        date.getWorkday();
    }

    @Override
    public void setPunchEnabled(boolean enabled) {
        // Only a disabled result prompts: the garden role is sent to the settings screen, the
        // teacher role just leaves the screen, and staff get no dialog.
        if (!enabled) {
            if (getUserInfo().getRole() == AppConstants.ROLE_GARTEN) {
                DialogUtil.showConfirmDialog(PunchTimeActivity.this, getString(R.string.setting_msg_gar), getString(R.string.go_setting_gar),
                        () -> {
                            openActivity(SettingAttActivity.class);
                            finish();
                        });
            } else if (getUserInfo().getRole() == AppConstants.ROLE_TEACHER) {
                DialogUtil.showConfirmDialog(PunchTimeActivity.this, getString(R.string.setting_msg_tea), getString(R.string.go_setting_tea),
                        () -> finish());
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu item opens the leave screen; returning false leaves the click unconsumed.
        openActivity(TeaAckForLeaveActivity.class);
        return false;
    }

    @Override
    public void showMoreRecords(AttendanceRecordList records) {
        // Only the first record of the returned list is shown; callers pass the same date as both
        // range ends, so this is the selected day.
        if (records.getData().size() > 0) {
            mTvState.setText("");
            AttendanceRecordList.DataBean dataBeans = records.getData().get(0);
            // isLeave 0 means no leave: the state line is hidden and the start punch is judged
            // against the forenoon start.
            if (dataBeans.getIsLeave() == 0) {
                mTvState.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(dataBeans.getWorkStart())) {
                    if (DateUtils2.parseDateTime(dataBeans.getWorkStart()).before(DateUtils2.combineDateTime(dataBeans.getForenoonStart(), dataBeans.getId().getDate()))) {
                        timeUp.setText(dataBeans.getWorkStart().split(" ")[1]);//上午上班打卡时间
                        ivUp.setVisibility(View.VISIBLE);
                        ivUp.setImageResource(R.mipmap.dui);
                        tvUp.setText("正常");
                    } else {
                        timeUp.setText(dataBeans.getWorkStart().split(" ")[1]);//上午上班打卡时间
                        ivUp.setVisibility(View.VISIBLE);
                        ivUp.setImageResource(R.mipmap.cuo);
                        tvUp.setText("迟到");
                    }
                }
            } else if (dataBeans.getIsLeave() == 1) {
                // isLeave 1 only shows the whole-day leave text; the punch rows are left to the
                // checks below.
                mTvState.setVisibility(View.VISIBLE);
                mTvState.setText("今日已请假");
            } else if (dataBeans.getIsLeave() == 2) {
                // isLeave 2, morning leave: the start punch is judged against the afternoon start
                // instead, since the working day begins then.
                mTvState.setVisibility(View.VISIBLE);
                mTvState.setText("上午已请假");
                if (!TextUtils.isEmpty(dataBeans.getWorkStart())) {
                    if (DateUtils2.parseDateTime(dataBeans.getWorkStart()).before(DateUtils2.combineDateTime(dataBeans.getAfternootStart(), dataBeans.getId().getDate()))) {
                        timeUp.setText(dataBeans.getWorkStart().split(" ")[1]);//上午上班打卡时间
                        ivUp.setVisibility(View.VISIBLE);
                        ivUp.setImageResource(R.mipmap.dui);
                        tvUp.setText("正常");
                    } else {
                        timeUp.setText(dataBeans.getWorkStart().split(" ")[1]);//上午上班打卡时间
                        ivUp.setVisibility(View.VISIBLE);
                        ivUp.setImageResource(R.mipmap.cuo);
                        tvUp.setText("迟到");
                    }
                } else {
                    // With no start punch, the morning row is cleared only when foreLackCard is 0.
                    if (dataBeans.getForeLackCard() == 0) {
                        ivUp.setImageResource(R.mipmap.un_check);
                        ivUp.setVisibility(View.GONE);
                        tvUp.setText("");
                        timeUp.setText("");
                    }
                }
            } else if (dataBeans.getIsLeave() == 3) {
                // isLeave 3, afternoon leave: the start punch is judged against the forenoon
                // start, as in the no-leave case.
                mTvState.setVisibility(View.VISIBLE);
                mTvState.setText("下午已请假");
                if (!TextUtils.isEmpty(dataBeans.getWorkStart())) {
                    if (DateUtils2.parseDateTime(dataBeans.getWorkStart()).before(DateUtils2.combineDateTime(dataBeans.getForenoonStart(), dataBeans.getId().getDate()))) {
                        timeUp.setText(dataBeans.getWorkStart().split(" ")[1]);//上午上班打卡时间
                        ivUp.setVisibility(View.VISIBLE);
                        ivUp.setImageResource(R.mipmap.dui);
                        tvUp.setText("正常");
                    } else {
                        timeUp.setText(dataBeans.getWorkStart().split(" ")[1]);//上午上班打卡时间
                        ivUp.setVisibility(View.VISIBLE);
                        ivUp.setImageResource(R.mipmap.cuo);
                        tvUp.setText("迟到");
                    }
                } else {
                    if (dataBeans.getForeLackCard() == 0) {
                        ivUp.setImageResource(R.mipmap.un_check);
                        ivUp.setVisibility(View.GONE);
                        tvUp.setText("");
                        timeUp.setText("");
                    }
                }
            }
            // Applied after every leave case: a foreLackCard of 0 clears the morning row, even
            // where a branch above filled it.
            if (dataBeans.getForeLackCard() == 0) {
                ivUp.setImageResource(R.mipmap.un_check);
                ivUp.setVisibility(View.GONE);
                tvUp.setText("");
                timeUp.setText("");
            }
            // The end punch counts as normal only when it is strictly after the afternoon end;
            // leaving at or before that time shows early leave.
            if (!TextUtils.isEmpty(dataBeans.getWorkEnd())) {
                //下午下班打卡时间
                if (DateUtils2.parseDateTime(dataBeans.getWorkEnd()).after(DateUtils2.combineDateTime(dataBeans.getAfternootEnd(), dataBeans.getId().getDate()))) {
                    // The record holds "date time", so the part after the first space is the time
                    // shown.
                    timeDown.setText(dataBeans.getWorkEnd().split(" ")[1]);
                    ivDown.setVisibility(View.VISIBLE);
                    ivDown.setImageResource(R.mipmap.dui);
                    tvDown.setText("正常");
                } else {
                    timeDown.setText(dataBeans.getWorkEnd().split(" ")[1]);
                    ivDown.setVisibility(View.VISIBLE);
                    ivDown.setImageResource(R.mipmap.early_check);
                    tvDown.setText("早退");
                }
            } else {
                // With no end punch, the afternoon row is cleared only when afterLackCard is 0.
                if (dataBeans.getAfterLackCard() == 0) {
                    ivDown.setVisibility(View.GONE);
                    ivDown.setImageResource(R.mipmap.un_check);
                    tvDown.setText("");
                    timeDown.setText("");
                }
            }
        } else {
            // An empty list means no punch that day: both rows are cleared and the state line says
            // so.
            mTvState.setVisibility(View.VISIBLE);
            mTvState.setText("今日无打卡信息");
            ivUp.setVisibility(View.GONE);
            ivDown.setVisibility(View.GONE);
            ivUp.setImageResource(R.mipmap.un_check);
            ivDown.setImageResource(R.mipmap.un_check);
            tvUp.setText("");
            timeUp.setText("");
            tvDown.setText("");
            timeDown.setText("");
        }
    }

    private void showWifiHint(WifiList wifiList) {
        // Greys out and disables the punch button, because a punch is only offered from a listed
        // access point, then shows the hint and the list link.
        ivCheckout.setBackground(getResources().getDrawable(R.mipmap.huiseyuan));//上传打卡
        ivCheckout.setClickable(false);
        ivMessage.setImageResource(R.mipmap.gangtanghao);
        tvMessage.setText("请连接园所Wi-Fi");
        tvMessageList.setVisibility(View.VISIBLE);
        this.wifiList = wifiList.getData();
    }

    @Override
    public void onDateChange(com.haibin.calendarview.Calendar calendar) {
        // 存储选中的时间
        startDate = DateUtils2.getMonthStartDate(calendar.getYear(), calendar.getMonth());
        // Both ends come from the month shown, not the day tapped, so the month reload in the
        // image case covers the whole visible month.
        endDate = DateUtils2.getMonthEndDate(calendar.getYear(), calendar.getMonth());
    }

    @Override
    public void onDateSelected(com.haibin.calendarview.Calendar calendar) {
        // Sets the month title as month, "月", then year, and updates it on each selection.
        tvMonthYear.setText(calendar.getMonth() + "月" + "  " + calendar.getYear());
        // Pads month and day to two digits: year Y, month 3, day 7 gives "Y-03-07".
        if (calendar.getMonth() < 10) {
            monthStr = "0" + String.valueOf(calendar.getMonth());
        } else {
            monthStr = String.valueOf(calendar.getMonth());
        }
        if (calendar.getDay() < 10) {
            dayStr = "0" + String.valueOf(calendar.getDay());
        } else {
            dayStr = String.valueOf(calendar.getDay());
        }
        selectedDate = String.valueOf(calendar.getYear() + "-" + monthStr + "-" + dayStr);
        // Loads only the selected day, which showMoreRecords renders in the bottom sheet.
        presenter.loadMoreRecords(getUserInfo().getUserId(), selectedDate, selectedDate);
    }

    private void initView() {
        // The sheet behavior must come from the bound layout before any click toggles it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        //沉浸式状态栏
        if (StatusBarUtils.setTranslucentStatus(this)) {
            StatusBarUtils.setFitsSystemWindows(findViewById(android.R.id.content));
        }
        initToolbar(toolbar, "");
        // 2.标题
        textView.setText("考勤打卡");
        // 3.设置菜单点击事件监听
        toolbar.setOnMenuItemClickListener(this);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_img_touxiang);
        // An empty head path falls back to the user's default head path; the placeholder shows
        // until Glide finishes loading.
        String headPath = getUserInfo().getHeadPath();
        if (TextUtils.isEmpty(headPath)) {
            Glide.with(this).load("http://images.example/" + getUserInfo().getDefaultHeadPath()).apply(options).into(tvHead);
        } else {
            Glide.with(this).load("http://images.example/" + headPath).apply(options).into(tvHead);
        }
    }

    private void startClock() {
        //1.获取网络时间
        DateUtils2.getNetworkTime(this, time -> serverTime = time);
        //2.每秒刷新时间
        new Thread(timeTicker).start();
    }

    private void initCalendar() {
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnDateChangeListener(this);
        // The title starts at the calendar's current month until a date is selected.
        tvMonthYear.setText(mCalendarView.getCurMonth() + "月" + "  " + mCalendarView.getCurYear());
    }
}
