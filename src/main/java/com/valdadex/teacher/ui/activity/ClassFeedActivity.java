/*
 * Shows a paged list of class feed posts fetched from the server, with pull-to-refresh and
 * load-more. onCreate binds views, shows a waiting dialog, sets up the list and requests page 1.
 * loadFeeds sends the page, the page size and a garten or class id chosen by the user's role. Each
 * success either replaces or extends the adapter data and installs a load-more listener that asks
 * for the next page until the server's total is reached. A failure rolls page back, so the same
 * page is requested again.
 */
package com.valdadex.teacher.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ClassFeedAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.ClassFeed;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.mvp.ui.feed.BuildFeedActivity;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.widget.RecycleItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ClassFeedActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.title)
    TextView mTextView;
    @BindView(R.id.pop)
    TextView pop;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_new_task)
    ImageView ivNewTask;

    private List<ClassFeed.DataBean> feedList = new ArrayList<>();
    private Integer userRole;
    ClassFeedAdapter adapter;
    /**
     * 1-based page of the current request; raised before a load-more request and lowered again if
     * that request fails.
     */
    int page = 1;
    private int pageSize = 10;
    /**
     * Item count in the adapter after the last successful load, compared with the server's total
     * to decide whether more pages exist.
     */
    int loadedCount;

    private void setupRecyclerView() {
        // loadFeeds compares this role, so this method must run before the first loadFeeds.
        userRole = getDataManager().getRole();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // 加上每一项之间的间隔
        int dividerHeight = getResources().getDimensionPixelSize(R.dimen.item_padding);
        // The fourth offset is 1.2 times item_padding truncated to an int; for 10 px it is 12 px.
        mRecyclerView.addItemDecoration(new RecycleItemDecoration(0, 0, 0, (int) (1.2f * dividerHeight)));
        adapter = new ClassFeedAdapter(R.layout.item_baby, feedList);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    final void loadFeeds() {
        Map<String, String> map = new HashMap<>();
        map.put("curpage",""+page);
        map.put("pagesize", ""+pageSize);

        // A role that matches neither constant sends no garten or class id, only the paging
        // fields.
        if (userRole == AppConstants.ROLE_GARTEN) {
            map.put("gartenid", ""+getDataManager().getGartenId());
        } else if (userRole == AppConstants.ROLE_CLASS) {
            map.put("classid", ""+getDataManager().getClassId());
        }

        OkGo.<String>post("http://api.app.example/service/classshow/list")
                .tag(this)
                .headers(AppConstants.TOKEN_HEADER, getDataManager().getToken())
                .upJson(new JSONObject(map))
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        JsonWrapper wrapper = JsonWrapper.wrap(response);
                        int result = wrapper.getInt("result");
                        if (result == 0) {
                            ClassFeed classFeed = new Gson().fromJson(response.body(), ClassFeed.class);
                            // Page 1, from onCreate or onRefresh, replaces the list; any later
                            // page appends to it.
                            if (page == 1) {
                                adapter.setNewData(classFeed.getData());
                            } else {
                                adapter.addData(classFeed.getData());
                            }
                            adapter.loadMoreComplete();
                            loadedCount = adapter.getData().size();
                            // 未加载完全部动态时继续请求下一页
                            adapter.setOnLoadMoreListener(() -> {
                                mSwipeRefreshLayout.setEnabled(false);
                                if (loadedCount >= classFeed.getTotal()) {
                                    adapter.loadMoreEnd(false);
                                } else {
                                    page++;
                                    loadFeeds();
                                }
                                mSwipeRefreshLayout.setEnabled(true);
                            }, mRecyclerView);
                            dismissWaitingDialog();
                        } else {
                            Snackbar.make(mToolbar, wrapper.getString("message"), Snackbar.LENGTH_SHORT).show();
                            // Rolling back keeps page at the last page that loaded, so the next
                            // load-more asks for the failed page again; page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            adapter.loadMoreFail();
                            dismissWaitingDialog();
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                        adapter.loadMoreFail();
                        dismissWaitingDialog();
                    }

                });
    }

    @Override
    public void onRefresh() {
        loadedCount = adapter.getData().size();
        mSwipeRefreshLayout.setRefreshing(false);
        // Load-more is switched back on because loadMoreEnd may have stopped it, and resetting to
        // page 1 makes the next success replace the list.
        adapter.setEnableLoadMore(true);
        page = 1;
        loadFeeds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_feed);
        ButterKnife.bind(this);
        showWaitingDialog();
        mTextView.setText("班级动态");
        setupRecyclerView();
        loadFeeds();
    }


    @OnClick({R.id.image_back, R.id.title, R.id.iv_new_task})
    public void onViewClicked(View view) {
        // The back image closes the screen, and the new-task icon opens BuildFeedActivity.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.iv_new_task:
                openActivity(BuildFeedActivity.class);
                break;
        }
    }
}
