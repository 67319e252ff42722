/*
 * Shows one discussion: its title, its content and a paged list of replies, with buttons to reply
 * and to follow. onCreate binds the views, builds the presenter and calls initData, which reads
 * the discussion id and requests the detail and reply page 1. The presenter calls back into
 * showDetail, showDiscussList, setReplyResult and onFollowed. The paging state in page and total
 * is shared by showDiscussList, onLoadMoreRequested and onActivityResult, which restarts at page 1
 * when JoinTalkActivity returns OK. Likes are toggled on the row locally before the request is
 * sent.
 */
package com.valdadex.teacher.ui.mvp.ui.zlundetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ZlunDiscussAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.DiscussDetail;
import com.valdadex.teacher.entity.ZlunDiscussList;
import com.valdadex.teacher.ui.activity.JoinTalkActivity;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.widget.RecycleItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ZlunDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, ZlunDetailContract.ZlunDetailView {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    private ZlunDetailPresenterImpl presenter;
    private ZlunDiscussAdapter adapter;
    /**
     * Backing list handed to the adapter at creation; onActivityResult clears it and passes it
     * back through setNewData.
     */
    private List<ZlunDiscussList.DataBean> discussList = new ArrayList<>();
    /**
     * One-based number of the last requested reply page; onLoadMoreRequested increments it and
     * onActivityResult resets it.
     */
    private int page = 1;
    private int pageSize = 10;
    private int discussId;
    /**
     * Total reply count from the last list response, compared with the loaded row count to stop
     * paging.
     */
    private int total;
    private int replyResult;
    private String title;

    /**
     * Needs the presenter to exist already, as onCreate ensures; discussId must be read before
     * both requests use it.
     */
    private void initData() {
        discussId = getIntParam("discussid");
        initToolbar(mToolbar, "");
        presenter.loadDetail(discussId);
        presenter.loadDiscussList(page, pageSize, discussId);
        initRecyclerView();
    }

    /**
     * RecyclerView的初始化
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        int padding = getResources().getDimensionPixelSize(R.dimen.item_padding);
        // Adds only a bottom gap of 1.2 times the item padding, truncated to int: a padding of 10
        // px gives a 12 px gap.
        mRecyclerView.addItemDecoration(new RecycleItemDecoration(0, 0, 0, (int) (padding * 1.2f)));
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new ZlunDiscussAdapter(R.layout.item_zlun_discuss, discussList);
        mRecyclerView.setAdapter(adapter);
        // Registers this activity so that onLoadMoreRequested fires when the list nears its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void setReplyResult(int replyResult) {
        this.replyResult = replyResult;
    }

    @Override
    public void showDetail(DiscussDetail.DataBean data) {
        // The title gets a trailing space, and this stored value is what the join button passes to
        // JoinTalkActivity.
        title = data.getTitle() + " ";
        mTvTitle.setText(title);
        mTvContent.setText(data.getContent());
        // A positive favorid means the discussion is already followed, so the follow button is
        // hidden; zero or less shows it.
        if (data.getFavorid() > 0) {
            tvFocus.setVisibility(View.GONE);
        } else {
            tvFocus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDiscussList(List<ZlunDiscussList.DataBean> data, int total) {
        this.total = total;
        // With total 0, the response data is not added, loadMoreComplete is not called, and an
        // empty-state view is set instead.
        if (total > 0) {
            adapter.addData(data);
            adapter.loadMoreComplete();
        } else {
            adapter.setEmptyView(DateUtils2.getEmptyView(this, mRecyclerView));
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onFollowed(String msg) {
        showMessage(msg);
        tvFocus.setVisibility(View.GONE);
    }

    /**
     * 发表评论或回复成功之后返回数据刷新讨论列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 300 matches both JoinTalkActivity launches below, so either one returning OK
        // reloads the list.
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            // Clearing the list first and restarting at page 1 keeps the reload from appending
            // duplicates onto the old rows.
            discussList.clear();
            adapter.setNewData(discussList);
            page = 1;
            presenter.loadDiscussList(page, pageSize, discussId);
        }
    }

    @OnClick({R.id.tv_join, R.id.tv_focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_join:
                Bundle bundle = new Bundle();
                bundle.putInt("discussid", discussId);
                bundle.putString("title", title);
                // Type 3 opens JoinTalkActivity for the discussion itself; the row comment button
                // uses type 4 with a replyid.
                bundle.putInt("type", 3);
                startActivityForResult(JoinTalkActivity.class, 300, bundle);
                break;
            case R.id.tv_focus:
                presenter.follow(discussId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlun_detail);
        ButterKnife.bind(this);
        presenter = new ZlunDetailPresenterImpl(this, ApiProvider.provide(this));
        initData();
    }

    /**
     * item中的childView点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Row taken from the adapter by position; its fields are changed in place below.
        ZlunDiscussList.DataBean item = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.item_like:
                TextView tvZan = (TextView) this.adapter.getViewByPosition(mRecyclerView, position, R.id.tv_zan);
                ImageView imageView = (ImageView) this.adapter.getViewByPosition(mRecyclerView, position, R.id.item_like);
                // A positive likeid means the row is liked. The row updates before the request
                // returns: with likenum 1, unliking drops it to 0 and clears the text, and liking
                // from 0 shows "1赞同".
                if (item.getLikeid() > 0) {
                    item.setLikeid(0);
                    item.setLikenum(item.getLikenum() - 1);
                    imageView.setImageResource(R.drawable.ic_icon_zan);
                    presenter.cancelLike(item.getReplyid());
                    // Zero likes shows no text instead of a zero count.
                    if (item.getLikenum() == 0) {
                        tvZan.setText("");
                    } else {
                        tvZan.setText(item.getLikenum() + "赞同");
                    }
                } else {
                    item.setLikeid(1);
                    item.setLikenum(item.getLikenum() + 1);
                    imageView.setImageResource(R.drawable.ic_icon_dianzan_copy);
                    presenter.like(item.getReplyid());
                    tvZan.setText(item.getLikenum() + "赞同");
                }
                break;
            case R.id.item_comment:
                Bundle bundle = new Bundle();
                bundle.putInt("discussid", item.getDiscussid());
                bundle.putString("username", item.getUsername());
                bundle.putInt("replyid", item.getReplyid());
                bundle.putInt("type", 4);
                startActivityForResult(JoinTalkActivity.class, 300, bundle);
                break;
        }
    }

    /**
     * 列表加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Stops once the loaded rows reach total: with total 25 and pageSize 10, pages 1 to 3 hold
        // 25 rows, so the next request ends loading instead of asking for page 4.
        if (adapter.getData().size() >= total) {
            adapter.loadMoreEnd(false);
        } else {
            page++;
            presenter.loadDiscussList(page, pageSize, discussId);
        }
    }
}
