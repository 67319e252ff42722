/*
 * Lets a teacher fill in a leave request: pick a category from a dialog, pick start and end dates
 * with a half-day period, add a remark, then submit. Accepted date choices update the shown text.
 * Once both dates are shown, the server is asked for the leave length, which is kept in
 * leaveLength and shown in edit1. The texts in tvCategory, tvSendTime and tvEndTime act as shared
 * state: the methods below parse them back into a date part, a period code and a 1-based category
 * code. The send button starts disabled, is enabled by any accepted choice, and is disabled again
 * while a submission is pending.
 */
package com.valdadex.teacher.ui.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.widget.slidetimepicker.TimePickerListener;
import com.valdadex.teacher.widget.slidetimepicker.picker.TimePickerBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请假申请
 */
public class BuildAskForLeaveActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.image_4)
    ImageView image4;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.ll_category)
    RelativeLayout llCategory;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.image_2)
    ImageView image2;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.rlayout_send_time)
    RelativeLayout rlayoutSendTime;
    @BindView(R.id.image_3)
    ImageView image3;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rlayout_end_time)
    RelativeLayout rlayoutEndTime;
    @BindView(R.id.edit_1)
    TextView edit1;
    @BindView(R.id.rlayout_send_somebody)
    RelativeLayout rlayoutSendSomebody;
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * Order matters: index plus one is the leaveType code sent to the server, so "事假" at index 1
     * becomes 2 and "其他" at index 6 becomes 7.
     */
    String leaveTypes[] = new String[]{"病假", "事假", "年假", "婚假", "产假", "陪产假", "其他"};

    // 请假类型
    private int leaveType = -1;
    // 请假时长
    private double leaveLength;
    // 请假开始时段
    private int startPeriod = 0;
    // 请假结束时段
    private int endPeriod = 0;
    // 选择请假开始时间
    private Date sendDate;
    // 选择请假结束时间
    private Date endDate;

    /**
     * The layout must be set before ButterKnife.bind, which fills the annotated fields from it;
     * setupViews then relies on those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_ask_forleave);
        ButterKnife.bind(this);
        setupViews();
    }


    private void setupViews() {
        setupToolbar(toolbar, "");
        textView.setText("请假");
        // Stays disabled until enableSendButton is called by one of the dialog or picker
        // callbacks.
        btnSend.setEnabled(false);

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps the remark at 40 characters: a 45-character paste is cut to its first 40
                // and the cursor is moved to the end. setText re-enters afterTextChanged, but the
                // length is then 40, so the recursion stops there.
                if (editable.toString().length() > 40) {
                    showToast("最多输入40个字符");
                    editContent.setText(editable.toString().substring(0, 40));
                    editContent.setSelection(40);
                }
            }
        });
    }

    /**
     * One handler for the four clickable views; the binding class forwards their clicks here and
     * the view id picks the case.
     */
    @OnClick({R.id.ll_category, R.id.rlayout_send_time, R.id.rlayout_end_time, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_category:
                // Maps the currently shown category back to its code so the dialog opens with that
                // entry checked. With no category shown, leaveType keeps its earlier value, which
                // is -1 before any choice.
                String category = tvCategory.getText().toString();
                if (category.equals(leaveTypes[0])) {
                    leaveType = 1;
                } else if (category.equals(leaveTypes[1])) {
                    leaveType = 2;
                } else if (category.equals(leaveTypes[2])) {
                    leaveType = 3;
                } else if (category.equals(leaveTypes[3])) {
                    leaveType = 4;
                } else if (category.equals(leaveTypes[4])) {
                    leaveType = 5;
                } else if (category.equals(leaveTypes[5])) {
                    leaveType = 6;
                } else if (category.equals(leaveTypes[6])) {
                    leaveType = 7;
                }
                // The dialog checks item leaveType - 1, turning the 1-based code back into an
                // array index. Choosing an item only changes the shown text; submitLeave later
                // derives the code from that text.
                new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                        .setTitle("请选择请假类型")
                        .setSingleChoiceItems(leaveTypes, leaveType - 1, (dialog, which) -> {
                            tvCategory.setText(leaveTypes[which]);
                            enableSendButton();
                        })
                        .setPositiveButton("确认", (dialog, which) -> dialog.dismiss()).create().show();
                break;
            case R.id.rlayout_send_time:
                // Start picker, opened at the current date with the half-day period shown.
                new TimePickerBuilder(getSupportFragmentManager()).setListener(new TimePickerListener() {
                    @Override
                    public void onDateSet(Date date) {
                        // A start after an already chosen end is refused, and the earlier sendDate
                        // and text stay. With no end chosen yet, any date is accepted.
                        if (endDate != null && date.after(endDate)) {
                            showToast("不能晚于结束时间哦");
                        } else {
                            sendDate = date;
                            // This text is parsed again later by splitting on a space: the date
                            // must come before the first space and the period word after it.
                            tvSendTime.setText(DateUtils2.formatDateWithPeriod(date));
                            computeLeaveLength();
                            enableSendButton();
                        }
                    }
                }).setInitialDate(new Date()).setShowPeriod(true).setAccentColor(Color.parseColor("#E63C41")).build().show();
                break;
            case R.id.rlayout_end_time:
                new TimePickerBuilder(getSupportFragmentManager()).setListener(new TimePickerListener() {
                    @Override
                    public void onDateSet(Date date) {
                        // Mirror of the start check: an end before an already chosen start is
                        // refused.
                        if (sendDate != null && date.before(sendDate)) {
                            showToast("不能早于开始时间哦");
                        } else {
                            endDate = date;
                            tvEndTime.setText(DateUtils2.formatDateWithPeriod(date));
                            computeLeaveLength();
                            enableSendButton();
                        }
                    }
                }).setInitialDate(new Date()).setShowPeriod(true).setAccentColor(Color.parseColor("#E63C41")).build().show();
                break;
            case R.id.btn_send:
                submitLeave();
                break;
        }
    }

    /**
     * 计算请假时长
     */
    private void computeLeaveLength() {
        // Runs only once both texts are shown, so choosing the first of the two dates sends no
        // request.
        if (!TextUtils.isEmpty(tvSendTime.getText().toString()) && !TextUtils.isEmpty(tvEndTime.getText().toString())) {
            // For a text of the form "<date> 上午", part 0 is sent as the date and the period
            // becomes 1. AM or 上午 give 1, PM or 下午 give 2, and any other word leaves the earlier
            // value.
            String startDate = tvSendTime.getText().toString().split(" ")[0];
            if (tvSendTime.getText().toString().split(" ")[1].equals("AM") || tvSendTime.getText().toString().split(" ")[1].equals("上午")) {
                startPeriod = 1;
            } else if (tvSendTime.getText().toString().split(" ")[1].equals("PM") || tvSendTime.getText().toString().split(" ")[1].equals("下午")) {
                startPeriod = 2;
            }
            String endDate = tvEndTime.getText().toString().split(" ")[0];
            if (tvEndTime.getText().toString().split(" ")[1].equals("AM") || tvEndTime.getText().toString().split(" ")[1].equals("上午")) {
                endPeriod = 1;
            } else if (tvEndTime.getText().toString().split(" ")[1].equals("PM") || tvEndTime.getText().toString().split(" ")[1].equals("下午")) {
                endPeriod = 2;
            }
            // On success, the response's "data" number is kept in leaveLength for submitLeave and
            // shown in edit1. There is no error handler, so on failure leaveLength keeps its last
            // value, which is 0 before any success.
            OkGo.<String>get("http://api.service.example/attendance/attendance/leave/leaveLength")
                    .tag(this)
                    .headers(AppConstants.PARAM_PHONE, getDataManager().getPhone())
                    .params("startDate", startDate)
                    .params("endDate", endDate)
                    .params("startTime", startPeriod)
                    .params("endTime", endPeriod)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JsonWrapper jsonWrapper = JsonWrapper.parse(response.body());
                            double data = jsonWrapper.getDouble("data");
                            leaveLength = data;
                            edit1.setText(String.valueOf(data));
                        }
                    });
        }
    }

    /**
     * 上传请假信息
     */
    private void submitLeave() {
        // Checks category, then start, then end, and shows a toast for the first one missing;
        // nothing is sent until all three texts are set.
        String category = tvCategory.getText().toString();
        if (TextUtils.isEmpty(category)) {
            showToast("您还未设置请假类型");
        } else if (TextUtils.isEmpty(tvSendTime.getText().toString())) {
            showToast("您还未设置开始日期");
        } else if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            showToast("您还未设置结束时间");
        } else {
            // Same text-to-code mapping as in onClick, so the code sent always matches the
            // category currently shown.
            if (category.equals(leaveTypes[0])) {
                leaveType = 1;
            } else if (category.equals(leaveTypes[1])) {
                leaveType = 2;
            } else if (category.equals(leaveTypes[2])) {
                leaveType = 3;
            } else if (category.equals(leaveTypes[3])) {
                leaveType = 4;
            } else if (category.equals(leaveTypes[4])) {
                leaveType = 5;
            } else if (category.equals(leaveTypes[5])) {
                leaveType = 6;
            } else if (category.equals(leaveTypes[6])) {
                leaveType = 7;
            }
            // Re-derives the date parts and period codes from the shown texts just before building
            // the request.
            String startDate = tvSendTime.getText().toString().split(" ")[0];
            if (tvSendTime.getText().toString().split(" ")[1].equals("上午")) {
                startPeriod = 1;
            } else if (tvSendTime.getText().toString().equals("下午")) {
                startPeriod = 2;
            }
            String endDate = tvEndTime.getText().toString().split(" ")[0];
            if (tvEndTime.getText().toString().split(" ")[1].equals("上午")) {
                endPeriod = 1;
            } else if (tvEndTime.getText().toString().split(" ")[1].equals("下午")) {
                endPeriod = 2;
            }
            // The request body carries leaveLength as returned by the last length request. A
            // JSONException is only printed, and the post still goes out with whatever fields were
            // put before it.
            JSONObject jb = new JSONObject();
            try {
                jb.put("startDate", startDate);
                jb.put("endDate", endDate);
                jb.put("startTime", startPeriod);
                jb.put("endTime", endPeriod);
                jb.put("gartenId", getDataManager().getGartenId());
                jb.put("remark", editContent.getText().toString().trim());
                jb.put("leaveType", leaveType);
                jb.put("teacherId", getDataManager().getTeacherId());
                jb.put("teacherName", getDataManager().getTeacherName());
                jb.put("leaveLenth", leaveLength);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Disabled before posting so a pending request cannot be sent twice; it is turned back
            // on only in onError.
            btnSend.setEnabled(false);
            OkGo.<String>post("http://api.service.example/attendance/attendance/leave/save").tag(this).headers(AppConstants.PARAM_PHONE, getDataManager().getPhone())
                    .upJson(jb)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // On success the screen simply closes.
                            finish();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            showToast("服务器异常");
                            btnSend.setEnabled(true);
                        }
                    });
        }
    }


    /**
     * 可以点击发送按钮
     */
    final void enableSendButton() {
        // Called after every accepted choice without checking the other fields; submitLeave does
        // the completeness check.
        btnSend.setEnabled(true);
        btnSend.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        btnSend.setTextColor(getResources().getColor(R.color.white));
    }

}
