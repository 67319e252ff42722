/*
 * Shows one message from the values passed in its start bundle and, on opening, stores that
 * message as read and announces the change. onCreate binds the views and then calls initData.
 * initData reads every field from the bundle, fills the four text views, writes the row back
 * through the DAO and posts a Tip event.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.MsgLitepal;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.gen.MsgLitepalDao;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;

import org.greenrobot.eventbus.EventBus;

public class MsgDetailActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * msgId is the key the update at the end of initData uses to find the row to rewrite.
     */
    private int msgId;

    private int noticeId;

    private int msgType;

    private String content;

    private String addTime;

    private String title;

    private String userName;

    private int userId;

    private MsgLitepalDao msgDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        initToolbar(mToolbar, "");
        mTextView.setText("消息详情");
        msgDao = UserSession.getInstance(this).getDaoSession().getMsgLitepalDao();
        msgId = getBundleInt(AppConstants.KEY_ID);
        noticeId = getBundleInt("noticeid");
        msgType = getBundleInt("type");
        content = getBundleString("content");
        addTime = getBundleString("addtime");
        title = getBundleString("title");
        userName = getBundleString("username");
        userId = getBundleInt("userid");
        tvContent.setText(content);
        tvTitle.setText(title);
        tvTime.setText(addTime);
        tvName.setText(userName);
        // Argument order follows the entity constructor used in MsgActivity, with isread forced to
        // true; every column of the row is overwritten from the bundle, so each key read above has
        // to be put by the sender.
        MsgLitepal msgLitepal = new MsgLitepal(msgId,noticeId,msgType,content,addTime,
                true,title,userName,userId);
        msgDao.update(msgLitepal);
        // A Tip carrying 1 is posted on the default EventBus only after the database update, so
        // subscribers that react to it see the row already marked read.
        Tip tip = new Tip();
        tip.setTip(1);
        EventBus.getDefault().post(tip);
    }
}
