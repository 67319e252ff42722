/*
 * Shows the signed-in user's locally stored messages newest first, ten at a time, and marks a
 * message read when it is tapped. onCreate works out roleOffset from the user's role and binds the
 * views. initViews then wires the list and calls loadMessages for the first page, and the
 * adapter's load-more callback fetches later pages while pageOffset and loadedMsgs track how far
 * the list has got. Every query filters the message table on the same key, roleOffset plus the
 * user id, so the three queries must stay in step. A tap writes the read flag to the database and
 * opens a detail screen chosen by notice type.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.MsgAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.entity.MsgLitepal;
import com.valdadex.teacher.gen.MsgLitepalDao;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.mvp.ui.notification.NotificationDetailsActivity;
import com.valdadex.teacher.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own item-click and load-more listener for the message adapter.
 */
public class MsgActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.textView)
    TextView mTextView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    private Login.DataBean userData;

    private MsgAdapter adapter;

    /**
     * Added to the user id to form the value matched against each message's userid column: the
     * garten id for a garten role, the class id for a teacher, and 0 for any other role because it
     * is then never assigned.
     */
    private int roleOffset;

    //当前分页的偏移量
    private int pageOffset = 0;

    private MsgLitepalDao msgDao;

    //已加载数据集合
    private List<MsgLitepal> loadedMsgs = new ArrayList<>();

    //消息集合
    private List<MsgLitepal> allMsgs;

    /**
     * Reports RESULT_OK to whichever screen started this one for a result, then finishes before
     * the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        //返回时设置结果码
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recycleview);
        // loadUserData touches no views, so it can run before binding; it must run before
        // initViews, whose first query reads roleOffset.
        loadUserData();
        ButterKnife.bind(this);
        userData = UserSession.getInstance(this).getLogin().getData();
        initViews();
    }

    /**
     * 加载用户信息
     */
    private void loadUserData() {
        userData = UserSession.getInstance(this).getLogin().getData();
        // Example: a teacher with class id 5 and user id 120 gets roleOffset 5, so only rows whose
        // userid column is 125 are listed.
        if (userData.getRole() == AppConstants.ROLE_GARTEN) {
            roleOffset = getUserPrefs().getGartenId();
        } else if (userData.getRole() == AppConstants.ROLE_TEACHER) {
            roleOffset = getUserPrefs().getClassId();
        }
    }

    private void initViews() {
        mTextView.setText(R.string.msg);
        initToolbar(mToolbar, "");
        // msgDao has to be set here, before loadMessages at the end of this method, which queries
        // through it.
        msgDao = UserSession.getInstance(this).getDaoSession().getMsgLitepalDao();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is given loadedMsgs itself, so later pages appear by appending to that list
        // and notifying the adapter.
        adapter = new MsgAdapter(R.layout.item_msg, loadedMsgs);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(adapter);
        adapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        adapter.setOnItemClickListener(this);
        loadMessages();
    }

    private void loadMessages(){
        // First page: rows for the key ordered by id descending, skipping pageOffset rows (0 at
        // this point) and taking at most 10.
        List<MsgLitepal> msgLitepals = msgDao.queryBuilder()
                .where(MsgLitepalDao.Properties.userid.eq(roleOffset + userData.getUserid()))
                .orderDesc(MsgLitepalDao.Properties.id)
                .offset(pageOffset)
                .limit(10)
                .build()
                .list();
        // Unpaged query for the same key; only its size is used, as the total that
        // onLoadMoreRequested compares against to stop paging.
        allMsgs = msgDao.queryBuilder()
                .where(MsgLitepalDao.Properties.userid.eq(roleOffset + userData.getUserid()))
                .build()
                .list();
        // With no messages at all the empty view is shown and no load-more listener is attached,
        // so paging never starts.
        if (allMsgs.size() > 0){
            loadedMsgs.addAll(msgLitepals);
            adapter.notifyDataSetChanged();
            adapter.setOnLoadMoreListener(this, mRecyclerView);
        } else {
            adapter.setEmptyView(ViewUtils.getEmptyView(this, mRecyclerView));
        }
    }

    /**
     * Marks the tapped message read in both the database and the in-memory list, hides its unread
     * marker, then opens a detail screen with every field of the message in a bundle.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //未读标记图片
        ImageView imageView = (ImageView) this.adapter.getViewByPosition(mRecyclerView, position, R.id.imageView);
        //当前点击的消息
        MsgLitepal msgLitepal = (MsgLitepal) this.adapter.getItem(position);
        // A fresh entity with the same id and every field copied except isread, which is true;
        // update finds the row by that id and rewrites all its columns.
        MsgLitepal msg = new MsgLitepal(
                msgLitepal.getId(),
                msgLitepal.getNoticeid(),
                msgLitepal.getNoticetype(),
                msgLitepal.getContent(),
                msgLitepal.getAddtime(),
                true, //只修改这个属性为已读
                msgLitepal.getTitle(),
                msgLitepal.getUsername(),
                msgLitepal.getUserid()
        );
        //重新保存数据到本地数据库
        msgDao.update(msg);
        //将图片设置为不显示
        imageView.setVisibility(View.INVISIBLE);
        //上面保存和修改完数据库后，修改原始数组对应的数据
        msgLitepal.setIsread(true);
        //当修改完原始数组对应的参数后，使用adapter刷新界面
        this.adapter.notifyDataSetChanged();

        //接下来就是使用本地参数跳转到详情界面了
        Bundle b = new Bundle();
        // Keys and types here must match what the detail screen reads back; the id and notice id
        // are narrowed to int.
        b.putInt(AppConstants.KEY_ID, (int) msgLitepal.getId());
        b.putInt("noticeid", (int) msgLitepal.getNoticeid());
        b.putInt("type", msgLitepal.getNoticetype());
        b.putString("content", msgLitepal.getContent());
        b.putString(AppConstants.KEY_STATE, "read");
        b.putString("addtime", msgLitepal.getAddtime());
        b.putString("title", msgLitepal.getTitle());
        b.putString("username", msgLitepal.getUsername());
        b.putInt("userid", msgLitepal.getUserid());
        // Type 3 opens MsgDetailActivity and types 1, 2, 4 and 5 open NotificationDetailsActivity;
        // any other type opens nothing, although the message has already been marked read.
        if (msgLitepal.getNoticetype() == 1){
            openActivity(NotificationDetailsActivity.class, b);
        } else if (msgLitepal.getNoticetype() == 2){
            openActivity(NotificationDetailsActivity.class, b);
        } else if (msgLitepal.getNoticetype() == 3){
            openActivity(MsgDetailActivity.class, b);
        } else if (msgLitepal.getNoticetype() == 4){
            openActivity(NotificationDetailsActivity.class, b);
        } else if (msgLitepal.getNoticetype() == 5){
            openActivity(NotificationDetailsActivity.class, b);
        }
    }

    /**
     * Example with 25 messages: the first page holds 10; the first request moves pageOffset to 10
     * and reaches 20 rows, the next moves it to 20 and reaches 25, and the one after finds 25 not
     * below 25 and ends paging.
     */
    @Override
    public void onLoadMoreRequested() {
        //加载更多
        if (loadedMsgs.size() < allMsgs.size()) {
            //当已经加载的数据小于列表数据记录时，才加载更多
            pageOffset = pageOffset + 10;
            List<MsgLitepal> newMsgLitepals = msgDao.queryBuilder()
                    .where(MsgLitepalDao.Properties.userid.eq(roleOffset + userData.getUserid()))
                    .orderDesc(MsgLitepalDao.Properties.id)
                    .offset(pageOffset)
                    .limit(10)
                    .build()
                    .list();
            loadedMsgs.addAll(newMsgLitepals);
            adapter.notifyDataSetChanged();
            // loadMoreComplete lets the adapter call this method again when the user scrolls to
            // the next page.
            adapter.loadMoreComplete();
        } else {
            //没有任何额外记录时调用
            adapter.loadMoreEnd(false);
        }
    }
}
