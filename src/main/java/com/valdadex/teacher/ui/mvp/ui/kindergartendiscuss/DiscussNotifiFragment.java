/*
 * Shows a paged, load-more list of notifications for the user's kindergarten and user id, fetched
 * through GartenNotifyPresenter. onActivityCreated creates the presenter and adapter before the
 * first loadData, so showNotifications has an adapter to append to. onLoadMoreRequested advances
 * page until the adapter holds totalCount rows, and a row click opens NotificationDetailsActivity.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.NotificationAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.GartenNotifi;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.ui.mvp.ui.notification.GartenNotifyContract;
import com.valdadex.teacher.ui.mvp.ui.notification.GartenNotifyPresenter;
import com.valdadex.teacher.ui.mvp.ui.notification.NotificationDetailsActivity;
import com.valdadex.teacher.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscussNotifiFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, GartenNotifyContract.GartenNotifyView {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;


    private NotificationAdapter adapter;
    private GartenNotifyContract.GartenNotifyPresenterContract presenter;
    /**
     * Page numbers start at 1, and page is raised before each further request. pageSize stays 10.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Stays 0 until a non-empty response arrives. With 0, the first load-more call ends paging at
     * once, because 0 < 0 is false.
     */
    private int totalCount;
    private List<GartenNotifi.DataBean> notifiList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wisdom, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void showNotifications(List<GartenNotifi.DataBean> dataBeen, int totalCount) {
        // An empty result, with totalCount 0, keeps the current rows and sets the notification
        // empty view instead of appending.
        if (totalCount > 0) {
            this.totalCount = totalCount;
            adapter.addData(dataBeen);
            adapter.loadMoreComplete();
        } else {
            adapter.setEmptyView(EmptyViewUtils.createNotificationEmptyView(getActivity(), recycleView));
        }
    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(recycleView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new GartenNotifyPresenter(this, ApiProvider.provide(getActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        adapter = new NotificationAdapter(R.layout.item_notification, notifiList);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recycleView);
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GartenNotifi.DataBean dataBean = (GartenNotifi.DataBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The notice id goes under a literal key and the delaysend value under KEY_ID. The delayed
        // send time is added only when non-null, so KEY_TIME is absent from the bundle when the
        // bean has no time.
        bundle.putInt("noticeid", dataBean.getNoticeid());
        bundle.putInt(AppConstants.KEY_ID, dataBean.getDelaysend());
        bundle.putInt(AppConstants.KEY_STATUS, dataBean.getStatus());
        if (dataBean.getDelaysendtime() != null) {
            bundle.putString(AppConstants.KEY_TIME, dataBean.getDelaysendtime());
        }
        openActivity(NotificationDetailsActivity.class, bundle);
    }

    @Override
    public void onLoadMoreRequested() {
        // With pageSize 10 and totalCount 23, requests go out for pages 2 and 3. Once 23 rows are
        // present, loadMoreEnd stops paging.
        if (adapter.getData().size() < totalCount) {
            page++;
            loadData();
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    private void loadData() {
        // Each call sends the current page and pageSize with a fixed 5 and the user's kindergarten
        // and user ids. Only page changes between calls.
        presenter.loadNotificationsPaged(page, pageSize, 5, getUserInfo().getGartenId(), getUserInfo().getUserId());
    }

}
