/*
 * Shows the stored notice rows filed under the current school or class, highest notice id first,
 * and opens a detail screen for the id inside a tapped row's JSON content. onCreate loads the
 * login data and the DAO before setupList queries with them. setupList keeps the query result in
 * feedMsgs; the clear action deletes those rows, and onPause writes each of them back with the
 * true flag. onDestroy posts a Tip event.
 */
package com.valdadex.teacher.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.adapter.FeedMsgAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.FeedMsg;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.gen.FeedMsgDao;
import com.valdadex.teacher.ui.mvp.ui.feedmsgdetail.FeedMsgDetailActivity;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.widget.RecycleItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FeedMsgActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;


    FeedMsgAdapter adapter;
    /**
     * Backing list given to the adapter; addData fills it and the clear action empties it.
     */
    List<FeedMsg> feedMsgList = new ArrayList<>();
    /**
     * Rows loaded once in setupList; the delete and the onPause rewrite act only on these.
     */
    private List<FeedMsg> feedMsgs;
    private Login.DataBean userData;
    private int userId;
    FeedMsgDao feedMsgDao;

    private void setupList() {
        LinearLayoutManager radioLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(radioLayoutManager);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.item_padding);
        // The gap is 1.2 times item_padding, truncated to an int: 10 px gives 12, and 9 px gives
        // 10 (from 10.8).
        int space = (int) (spacingInPixels * 1.2f);
        mRecyclerView.addItemDecoration(new RecycleItemDecoration(0, 0, 0, space));
        adapter = new FeedMsgAdapter(R.layout.item_feed_msg, feedMsgList);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        // Rows are filed as JPushReceiver files them: role 1 under the school id, role 2 under the
        // class id. Any other role leaves userId at 0.
        if (userData.getRole() == AppConstants.ROLE_GARTEN) {
            userId = UserSession.getInstance(this).getSchoolId();
        } else if (userData.getRole() == AppConstants.ROLE_TEACHER) {
            userId = UserSession.getInstance(this).getClassId();
        }
        // Fetches rows whose userId equals the id chosen above, in descending noticeId order.
        feedMsgs = feedMsgDao.queryBuilder().orderDesc(FeedMsgDao.Properties.noticeId).where(FeedMsgDao.Properties.userId.eq(userId)).build().list();
        adapter.addData(feedMsgs);
        adapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.tv_clear)
    public void onClick() {
        // On confirm, the loaded rows are deleted in one transaction, the list is emptied and the
        // screen closes; cancelling changes nothing.
        DialogUtil.showConfirmDialog(this, "清空所有消息?", () -> {
            feedMsgDao.deleteInTx(feedMsgs);
            feedMsgList.clear();
            adapter.notifyDataSetChanged();
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_msg);
        ButterKnife.bind(this);
        // userData and feedMsgDao must be set before setupList, which reads both.
        userData = UserSession.getInstance(this).getLogin().getData();
        feedMsgDao = UserSession.getInstance(this).getDaoSession().getFeedMsgDao();
        initToolbar(mToolbar, "");
        mTextView.setText("消息");
        setupList();
        setResult(Activity.RESULT_OK);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only the rows loaded in setupList are rewritten. Each copy keeps its id, user, type and
        // content, with true as its last argument. This runs before the caller takes RESULT_OK.
        for (int i = 0; i < feedMsgs.size(); i++) {
            FeedMsg msg = new FeedMsg(feedMsgs.get(i).getNoticeid()
                    , feedMsgs.get(i).getUserid(), feedMsgs.get(i).getNoticetype()
                    , feedMsgs.get(i).getContent(), true);
            feedMsgDao.update(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Tip tip = new Tip();
        tip.setTip(6);
        // A Tip set to 6 is posted; RESULT_OK for the calling screen is set in onCreate.
        EventBus.getDefault().post(tip);
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each row's content is JSON, and its 'id' field is passed on under the same key; content
        // of {"id":42} opens the detail screen with id 42.
        int id = JsonWrapper.parse(((FeedMsg) adapter.getItem(position)).getContent()).getInt("id");
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        openActivity(FeedMsgDetailActivity.class,bundle);
    }
}
