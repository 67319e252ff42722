package com.valdadex.teacher.ui.mvp.ui.notification;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.NotifiDetails;
import com.valdadex.teacher.utils.JsonWrapper;

import java.util.List;

/**
 * One notice: title, sender, time, content, pictures, and how many have read it, with the unread
 * per class. Opened with "noticeid" by the notice lists, the message inbox and a tapped push (which
 * also pass title, content, username and addtime, shown until the details arrive). The sender can
 * go on to the unread list to remind them by SMS.
 */
public class NotificationDetailsActivity extends BaseActivity implements NotificationDetailsCallback {
    private TextView tvTitle;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvContent;
    private TextView tvReadInfo;
    private LinearLayout llayoutImages;
    private LinearLayout llayoutUnread;
    private Button btnUnread;
    private int noticeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.textView)).setText("通知详情");
        initToolbar(toolbar, "");
        tvTitle = findViewById(R.id.tv_title);
        tvName = findViewById(R.id.tv_name);
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
        tvReadInfo = findViewById(R.id.tv_read_info);
        llayoutImages = findViewById(R.id.llayout_images);
        llayoutUnread = findViewById(R.id.llayout_unread);
        btnUnread = findViewById(R.id.btn_unread);
        btnUnread.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("noticeid", noticeId);
            openActivity(NotificationUnreadActivity.class, bundle);
        });

        noticeId = getIntParam("noticeid");
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvName.setText(getIntent().getStringExtra("username"));
        tvTime.setText(getIntent().getStringExtra("addtime"));
        tvContent.setText(getIntent().getStringExtra("content"));
        NotificationDetailsCallback.requestDetails(this, noticeId);
    }

    @Override
    public void showDetails(List details) {
        if (details.isEmpty()) {
            showToast("通知不存在");
            return;
        }
        NotifiDetails.DataBean data = (NotifiDetails.DataBean) details.get(0);
        tvTitle.setText(data.getTitle());
        tvName.setText(data.getUsername());
        tvTime.setText(data.getDelaysend() == 1 ? "定时发送：" + data.getDelaysendtime() : data.getSendtime());
        tvContent.setText(data.getContent());
        showImages(data.getAttachjson());

        int unread = data.getTotal() - data.getReadcount();
        tvReadInfo.setText("共" + data.getTotal() + "人  " + data.getReadcount() + "人已读  " + unread + "人未读");
        llayoutUnread.removeAllViews();
        if (data.getUnReaded() != null) {
            for (NotifiDetails.DataBean.UnReadedBean group : data.getUnReaded()) {
                TextView row = new TextView(this);
                row.setPadding(0, 8, 0, 8);
                row.setText(group.getClassname() + "  " + group.getUsers().size() + "人未读");
                llayoutUnread.addView(row);
            }
        }
        // Only the sender reminds the unread.
        btnUnread.setVisibility(data.getAdduser() == getUserInfo().getUserId() && unread > 0 ? View.VISIBLE : View.GONE);
    }

    private void showImages(String attachjson) {
        llayoutImages.removeAllViews();
        if (TextUtils.isEmpty(attachjson) || attachjson.equals("null")) {
            return;
        }
        String pic = JsonWrapper.parse(attachjson).getString("pic");
        if (TextUtils.isEmpty(pic)) {
            return;
        }
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        for (String key : pic.split(",")) {
            ImageView image = new ImageView(this);
            image.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription(key.trim());
            image.setBackgroundColor(0xFFDDDDDD);
            llayoutImages.addView(image);
            Glide.with(this).load("http://cdn.example/" + key.trim()).into(image);
        }
    }
}
