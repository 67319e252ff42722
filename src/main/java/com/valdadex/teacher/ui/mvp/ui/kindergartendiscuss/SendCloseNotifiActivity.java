/*
 * Notification-composing screen with content and cause text fields, a picture area and a send
 * button. onCreate sets the layout, binds the views, and sets up the toolbar and the title text.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;

public class SendCloseNotifiActivity extends BaseActivity {


    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.llayout_photo_info)
    LinearLayout llayoutPhotoInfo;
    @BindView(R.id.edit_cause_content)
    EditText editCauseContent;
    @BindView(R.id.btn_send)
    Button btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_close_notifi);
        // Must follow setContentView, since binding looks views up in the layout just set.
        ButterKnife.bind(this);
        initToolbar(toolbar,"");
        textView.setText("新建通知");
    }

    @OnClick({R.id.imageView, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                break;
            case R.id.btn_send:
                break;
        }
    }
}
