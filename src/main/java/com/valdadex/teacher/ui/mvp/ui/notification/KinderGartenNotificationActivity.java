/*
 * Shows a paged list of notices whose kind (class, teacher or kindergarten notices) is chosen from
 * the user's identity and the role passed in the launch extras. initView sets the title and
 * noticeType, builds the presenter and list, and requests page 1; the presenter's callback
 * showNotifications appends each page, and onLoadMoreRequested asks for further pages until the
 * loaded count reaches the server's total. The role also decides whether the toolbar offers the
 * create action and is forwarded to the composer. An EventBus event with tip 7 restarts the list
 * from page 1, so the activity is registered with EventBus for its whole lifetime.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KinderGartenNotificationActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, GartenNotifyContract.GartenNotifyView {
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
    /**
     * Starts at 5 per page; update switches it to 20 after a refresh, so later pages follow the
     * new size.
     */
    private int pageSize = 5;
    private int totalCount;
    private int statusFilter = 0;
    private String userRole = "";

    private GartenNotifyContract.GartenNotifyPresenterContract presenter;

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userRole = bundle.getString(AppConstants.EXTRA_NOTICE_TYPE);
            // Identity takes priority over role: a class teacher always gets type 2, otherwise
            // role "teachers" gives 4 and anything else 1. With no extras noticeType keeps its
            // default 0 and the title is not set.
            if (getUserInfo().getIdentity() == AppConstants.IDENTITY_CLASS_TEACHER) {
                textView.setText("班级通知");
                noticeType = 2;
            } else if (userRole.equals("teachers")) {
                textView.setText("老师通知");
                noticeType = 4;
            } else {
                textView.setText("园所通知");
                noticeType = 1;
            }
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
        // Class teachers get the paged request scoped to the notices they added. Everyone else gets the
        // kindergarten-wide one.
        if (getUserInfo().getIdentity() == AppConstants.IDENTITY_CLASS_TEACHER) {
            presenter.loadNotificationsPaged(pageIndex, pageSize, noticeType, getUserInfo().getKindergartenId(), getUserInfo().getUserId());
        } else {
            presenter.loadNotifications(pageIndex, pageSize, noticeType, getUserInfo().getKindergartenId());
        }
    }

    @Override
    public void showNotifications(List<GartenNotifi.DataBean> notifications, int totalCount) {
        this.totalCount = totalCount;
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
        bundle.putString(AppConstants.KEY_TYPE, "KinderGartenNotification");
        // The role is forwarded so the composer knows which audience the notice is for.
        bundle.putString(AppConstants.KEY_DATA, userRole);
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
        // Registration here is paired with the unregister in onDestroy so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
        showLoading();
        setupToolbar(toolbar, "");
        toolbar.setOnMenuItemClickListener(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GartenNotifi.DataBean dataBean = (GartenNotifi.DataBean) adapter.getData().get(position);
        if (dataBean.getStatus() != 2) {
            Bundle bundle = new Bundle();
            bundle.putInt("noticeid", dataBean.getNoticeid());
            Log.e("cx", "noticeid" + dataBean.getNoticeid());
            // Besides the ID, the detail screen receives the delayed-send value and status, and
            // the delayed send time only when the server supplied one.
            bundle.putInt(AppConstants.EXTRA_VALUE, dataBean.getDelaysend());
            bundle.putInt(AppConstants.EXTRA_TYPE, dataBean.getStatus());
            if (dataBean.getDelaysendtime() != null) {
                bundle.putString(AppConstants.EXTRA_DELAY_SEND_TIME, dataBean.getDelaysendtime());
            }
            openActivity(NotificationDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With 5 per page and a total of 12: 5 < 12 loads page 2, 10 < 12 loads page 3, and at 12
        // paging ends with the end-of-list footer kept visible.
        if (adapter.getData().size() < totalCount) {
            pageIndex++;
            loadNotifications();
        } else {
            adapter.loadMoreEnd(false);
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is rebuilt on every prepare, so only the roles "teacher", "kindergarten" and
        // "teachers" get the create action; other roles see an empty menu.
        menu.clear();
        if (!userRole.equals("") && userRole.equals("teacher")) {
            getMenuInflater().inflate(R.menu.menu_new_build, menu);
        }
        if (!userRole.equals("") && userRole.equals("kindergarten")) {
            getMenuInflater().inflate(R.menu.menu_new_build, menu);
        }
        if (!userRole.equals("") && userRole.equals("teachers")) {
            getMenuInflater().inflate(R.menu.menu_new_build, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Tip tip) {
        // Only tip 7 reloads: paging restarts at page 1 with 20 per page, the list the adapter was
        // built on is emptied and redrawn, then the first page is requested again.
        if (tip.getTip() == 7) {
            pageIndex = 1;
            pageSize = 20;
            notifications.clear();
            adapter.notifyDataSetChanged();
            loadNotifications();
        }
    }
}
