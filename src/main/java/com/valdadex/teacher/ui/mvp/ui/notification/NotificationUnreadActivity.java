package com.valdadex.teacher.ui.mvp.ui.notification;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.NotifiDetails;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.utils.JsonWrapper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Who has not read a notice ("noticeid"), per class, and a reminder by SMS to all of them once the
 * sender confirms.
 */
public class NotificationUnreadActivity extends BaseActivity implements NotificationDetailsCallback {
    private LinearLayout llayoutUnread;
    private Button btnSms;
    private int noticeId;
    private int unread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_unread);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.textView)).setText("未读名单");
        initToolbar(toolbar, "");
        llayoutUnread = findViewById(R.id.llayout_unread);
        btnSms = findViewById(R.id.btn_sms);
        btnSms.setOnClickListener(v -> DialogUtil.showConfirmDialog(this,
                "确定给未读的" + unread + "人发送短信提醒吗？", UnreadNotificationCallback.of(this, "unread")));
        noticeId = getIntParam("noticeid");
        NotificationDetailsCallback.requestDetails(this, noticeId);
    }

    private JSONObject params(String type) {
        JSONObject params = new JSONObject();
        try {
            params.put("noticeid", noticeId);
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void showDetails(List details) {
        llayoutUnread.removeAllViews();
        unread = 0;
        if (!details.isEmpty() && ((NotifiDetails.DataBean) details.get(0)).getUnReaded() != null) {
            for (NotifiDetails.DataBean.UnReadedBean group : ((NotifiDetails.DataBean) details.get(0)).getUnReaded()) {
                StringBuilder names = new StringBuilder();
                for (NotifiDetails.DataBean.UnReadedBean.UsersBean user : group.getUsers()) {
                    names.append(names.length() > 0 ? "、" : "").append(user.getUsername());
                }
                TextView row = new TextView(this);
                row.setPadding(0, 8, 0, 8);
                row.setText(group.getClassname() + "（" + group.getUsers().size() + "人）：" + names);
                llayoutUnread.addView(row);
                unread += group.getUsers().size();
            }
        }
        btnSms.setEnabled(unread > 0);
    }

    /** Sends the SMS reminder to the unread of the given kind ("unread": everyone not read yet). */
    public void sendSms(String type) {
        OkGo.<String>post("http://api.school-app.example/app/service/notice/sms")
                .tag(this)
                .upJson(params(type))
                .headers(AppConstants.HEADER_TOKEN, getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper body = JsonWrapper.parse(response.body());
                        if (body.getInt("result") == 0) {
                            showToast("已发送短信提醒" + JsonWrapper.parse(body.getString("data")).getInt("count") + "人");
                        } else {
                            showToast(body.getString("message"));
                        }
                    }
                });
    }
}
