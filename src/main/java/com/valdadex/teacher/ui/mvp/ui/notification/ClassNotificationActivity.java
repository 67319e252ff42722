/*
 * Shows a paged, scrollable list of class notices and lets the user open one or start composing a
 * new one. onCreate fixes noticeType before initView builds the presenter and list, and initView
 * fires the first page request. The presenter answers through showNotifications, which appends the
 * page and records the server's total; scrolling to the end calls onLoadMoreRequested, which
 * compares loaded rows with that total to request the next page or end paging. pageIndex,
 * totalCount and the adapter's data are the shared state across these calls.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.NotificationAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.GartenNotifi;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

public class ClassNotificationActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, GartenNotifyContract.GartenNotifyView {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    int noticeType;
    private NotificationAdapter adapter;
    private List<GartenNotifi.DataBean> notifications = new ArrayList<>();
    private int pageIndex = 1;
    private int pageSize = 20;
    private int totalCount;
    private int statusFilter = 0;
    private String userRole = "";

    private GartenNotifyContract.GartenNotifyPresenterContract presenter;

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userRole = bundle.getString(AppConstants.EXTRA_NOTICE_TYPE);
        }
        presenter = new GartenNotifyPresenter(this, ApiProvider.provide(getApplicationContext()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        adapter = new NotificationAdapter(R.layout.item_notification, notifications);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recycleView);
        loadNotifications();
    }

    private void loadNotifications() {
        // Every request uses the current pageIndex, so callers advance pageIndex before calling
        // this.
        presenter.loadNotifications(pageIndex, pageSize, noticeType, getUserInfo().getKindergartenId());
    }

    @Override
    public void showNotifications(List<GartenNotifi.DataBean> notifications, int totalCount) {
        this.totalCount = totalCount;
        // A total of zero shows the empty view instead of appending, and dismissLoading runs on
        // both paths to close the indicator opened in onCreate.
        if (this.totalCount > 0) {
            adapter.addData(notifications);
            adapter.loadMoreComplete();
        } else {
            adapter.setEmptyView(DateUtils2.createEmptyView(this, recycleView));
        }
        dismissLoading();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Bundle bundle = new Bundle();
        // The composer is told it was opened for a kindergarten-level notice.
        bundle.putString(AppConstants.KEY_TYPE, "KinderGartenNotification");
        openActivity(BuildNotificationActivity.class, bundle);
        return false;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycleview);
        ButterKnife.bind(this);
        showLoading();
        textView.setText("班级通知");
        // Must be set before initView, because initView triggers the first load, which sends this
        // value.
        noticeType = 2;
        setupToolbar(toolbar, "");
        toolbar.setOnMenuItemClickListener(this);
        initView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GartenNotifi.DataBean dataBean = (GartenNotifi.DataBean) adapter.getData().get(position);
        // Items with status 2 are not opened; any other status opens the detail screen with only
        // the notice ID.
        if (dataBean.getStatus() != 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("noticeid", dataBean.getNoticeid());
            openActivity(NotificationDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With 20 per page and a total of 45: after page 1, 20 < 45 loads page 2; after 40 < 45
        // loads page 3; at 45 paging ends and the end-of-list footer stays shown because false is
        // passed.
        if (adapter.getData().size() < totalCount) {
            pageIndex++;
            loadNotifications();
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }
}
