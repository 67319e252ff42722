/*
 * Creates or edits one attendance group: its name, its member list and its morning and afternoon
 * "start~end" ranges, which are then posted as JSON to a save endpoint. initData fills the form
 * from a serialized config in the intent extras. Edit mode is marked by configData being non-null
 * and by configId holding the group's id. The member list changes only through onSelected, which
 * SelectAttPersonActivity calls through a static listener. The time pickers write their result
 * straight into the two labels, and save parses those labels. A successful save posts a Tip on
 * EventBus and closes the screen, which AttGroupFragment answers by reloading its list.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.AttTeachers;
import com.valdadex.teacher.entity.SettingAtt;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.widget.InputDialog;
import com.valdadex.teacher.widget.StatusBarUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class AddAttGroupActivity extends BaseActivity implements SelectAttPersonActivity.SelectionListener{


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_att_group_name)
    EditText tvAttGroupName;
    @BindView(R.id.tv_att_nums)
    TextView tvAttNums;
    @BindView(R.id.rlayout_att_nums)
    RelativeLayout rlayoutAttNums;
    @BindView(R.id.tv_am_time)
    TextView tvAmTime;
    @BindView(R.id.rlayout_am_time)
    RelativeLayout rlayoutAmTime;
    @BindView(R.id.tv_pm_time)
    TextView tvPmTime;
    @BindView(R.id.rlayout_pm_time)
    RelativeLayout rlayoutPmTime;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.textView)
    TextView textView;

    /**
     * Selects which label showTimePicker writes to. Only amType is compared there, so any other
     * value, pmType included, goes to the afternoon label.
     */
    int amType = 1;
    private int pmType = 2;
    private List<AttTeachers.DataBean> attendees = new ArrayList<>();
    /**
     * Stays 0 for a new group and takes the existing id in edit mode. It is sent as "id" in the
     * save body.
     */
    private int configId = 0;
    String[] timeRange;
    /**
     * Non-null only when the screen was opened with a config to edit. It is also forwarded to the
     * member selection screen.
     */
    private SettingAtt.DataBean configData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_att_group);
        ButterKnife.bind(this);
        // 需要时调整根布局
        if (StatusBarUtils.shouldFitRoot(this)) {
            StatusBarUtils.fitRoot(findViewById(android.R.id.content));
        }
        initToolbar(toolbar,"");
        // Default title for adding; initData replaces it with the edit title when a config is
        // passed in.
        textView.setText("添加考勤组");

        initData();

    }

    private void initData() {
        Bundle intent = getIntent().getExtras();
        if (intent != null){
            configData = (SettingAtt.DataBean) intent.getSerializable(AppConstants.KEY_DATA);
            if (configData != null){
                tvAttGroupName.setText(configData.getConfigName());
                tvAttNums.setText(configData.getAttendanceUsers().size()+"人");
                // Drops the last three characters of each stored time, so "08:30:00" and
                // "11:30:00" give the label "08:30~11:30". Each time string needs at least three
                // characters.
                tvAmTime.setText(configData.getForenoonStart().substring(0,configData.getForenoonStart().length()-3)+"~"+configData.getForenoonEnd().substring(0,configData.getForenoonEnd().length()-3));
                tvPmTime.setText(configData.getAfternoonStart().substring(0,configData.getAfternoonStart().length()-3)+"~"+configData.getAfternoonEnd().substring(0,configData.getAfternoonEnd().length()-3));
                textView.setText("修改考勤组");
                // Only id and configName are copied into each member bean. Other bean fields stay
                // unset until onSelected replaces the list.
                for (SettingAtt.DataBean.AttendanceUsersBean attendanceUsersBean : configData.getAttendanceUsers()) {
                    AttTeachers.DataBean bean = new AttTeachers.DataBean();
                    bean.setId(attendanceUsersBean.getId());
                    bean.setConfigName(attendanceUsersBean.getConfigName());
                    attendees.add(bean);
                }
                configId = configData.getId();

            }

        }


        tvAttGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the name to six characters: pasting "ABCDEFGH" leaves "ABCDEF". The
                // setText call fires this watcher again with six characters, which passes the
                // check, so there is no loop.
                if (s.toString().length() > 6){
                    showToast("最多输入6个字符");
                    tvAttGroupName.setText(s.toString().substring(0,6));
                }
                // Any edit recolors the save button, even one that ends in the original text.
                btnSave.setTextColor(Color.parseColor("#E63C41"));

            }
        });


        // Registration is static, so the selection screen hands back its result by calling
        // onSelected on this instance.
        SelectAttPersonActivity.setSelectionListener(this);
    }


    private void showTimePicker(final int type) {
        InputDialog dialog = new InputDialog(this);
        // The picker opens at the current time, and its callback delivers a single "start~end"
        // string.
        dialog.setTime(new Date());
        dialog.setCyclic(false);
        dialog.setCancelable(true);
        dialog.show();
        dialog.setOnTimeSelectListener(new InputDialog.ItemListener() {
            @Override
            public void getTime(String str) {
                // The whole string goes into the label, and the save handler splits that label
                // again.
                timeRange = str.split("~");
                if (type == amType){
                    tvAmTime.setText(str);
                }else {
                    tvPmTime.setText(str);
                }
            }
        });
    }

    @OnClick({R.id.rlayout_att_nums, R.id.rlayout_am_time, R.id.rlayout_pm_time, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_att_nums:
                // In edit mode the config is passed along so the selection screen receives the
                // current group.
                if (configData != null){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(AppConstants.KEY_DATA,configData);
                    openActivity(SelectAttPersonActivity.class,bundle);
                }else {
                    openActivity(SelectAttPersonActivity.class);
                }
                break;
            case R.id.rlayout_am_time:
                showTimePicker(amType);
                break;
            case R.id.rlayout_pm_time:
                showTimePicker(pmType);

                break;
            case R.id.btn_save:
                try {
                    String groupName = tvAttGroupName.getText().toString().trim();
                    String am = tvAmTime.getText().toString();
                    String pM = tvPmTime.getText().toString();
                    // A label without "~" gives a one-element array. The [1] reads below then
                    // throw, the catch shows the incomplete-info toast, and no request is sent.
                    String[] amArr = am.split("~");
                    String[] pmArr = pM.split("~");
                    // Requires a non-blank trimmed name and at least one member. The times are
                    // checked only by the array reads below.
                    if (groupName.length() > 0 && attendees.size() > 0){
                        JSONArray jsonArray = new JSONArray();
                        for (AttTeachers.DataBean attendee : attendees) {
                            JSONObject json = new JSONObject();
                            // Each member entry repeats the group name, so a renamed group sends
                            // the new name on every member.
                            json.put("configName",groupName);
                            json.put("id",attendee.getId());
                            json.put("stationName",attendee.getStationName());
                            json.put("userName",attendee.getUserName());
                            jsonArray.put(json);
                        }

                        JSONObject json = new JSONObject();
                        json.put("afternoonEnd",pmArr[1].trim());
                        json.put("afternoonStart",pmArr[0].trim());
                        json.put("attendanceUsers",jsonArray);
                        json.put("configName",groupName);
                        json.put("forenoonEnd",amArr[1].trim());
                        json.put("forenoonStart",amArr[0].trim());
                        // The kindergarten id and the auth token both come from the session.
                        json.put("gartenId",getSession().getGartenId());
                        // For example, editing config 12 sends id 12, while a new group sends 0.
                        json.put("id",configId);

                        OkGo.<String>post("https://api.kindergarten.example/attendance/attendance/config/save")
                                .upJson(json)
                                .tag(this)
                                .headers(AppConstants.HEADER_TOKEN,getSession().getToken())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Tip 10 is posted before finish(), so the list fragment
                                        // reloads while this screen closes. Nothing here handles a
                                        // failed request, so on failure the screen stays open.
                                        Tip tip = new Tip();
                                        tip.setTip(10);
                                        EventBus.getDefault().post(tip);
                                        finish();
                                        Log.e("cx",response.body());
                                    }
                                });
                    }else {
                        showToast("信息不完整");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("信息不完整");
                }
                break;
        }
    }

    @Override
    public void onSelected(List<AttTeachers.DataBean> list) {
        // 去重
        HashSet h = new HashSet<>(list);
        list.clear();
        list.addAll(h);
        attendees.clear();
        attendees.addAll(list);
        tvAttNums.setText(list.size() +"人");
    }
}
