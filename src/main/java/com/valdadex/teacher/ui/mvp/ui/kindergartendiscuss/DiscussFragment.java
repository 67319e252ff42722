/*
 * Shows a paged, load-more list of discussion tasks whose request depends on the user's role and
 * on the integer type in the fragment arguments. onActivityCreated builds the presenter, requests
 * page 1 and attaches the adapter. The presenter answers through showDiscuss, and
 * onLoadMoreRequested asks for further pages until the adapter holds totalCount rows. A tip of 9
 * received over EventBus restarts the per-user lists, and a row click opens
 * DiscussDetailsActivity.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.DiscussAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.Discuss;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscussFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener,
                                                             BaseQuickAdapter.RequestLoadMoreListener,
                                                             DiscussContract.View2 {

    private DiscussContract.Presenter presenter;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private DiscussAdapter adapter;
    /**
     * The adapter is built on this list and update clears it directly, so the two must stay the
     * same list.
     */
    private List<Discuss.DataBean> discussList = new ArrayList<>();
    /**
     * Page numbers start at 1. page advances only in onLoadMoreRequested and is reset to 1 by
     * update, which also raises pageSize from 10 to 20 for all later pages.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Total from the last non-empty response. It is compared with the adapter's row count to
     * decide whether another page exists.
     */
    private int totalCount;
    int type;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wisdom, container, false);
        ButterKnife.bind(this, view);
        //注册消息广播
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void showDiscuss(List<Discuss.DataBean> discuss, int totalCount) {
        // When totalCount is 0, the rows stay as they are and only an empty view is installed.
        // Teachers get a view for type 0, 1 or 2 and none for any other type. Other roles get the
        // per-user view for type 0 and createDiscussEmptyView otherwise.
        if (totalCount > 0) {
            this.totalCount = totalCount;
            adapter.addData(discuss);
            adapter.loadMoreComplete();
        } else {
            if (AppConstants.ROLE_TEACHER == getUserInfo().getRole()) {
                //老师账号的没有任务
                if (type == 0) {
                    adapter.setEmptyView(EmptyViewUtils.createAllDiscussEmptyView(getActivity(), recycleView));
                } else if (type == 1) {
                    adapter.setEmptyView(EmptyViewUtils.createUserDiscussEmptyView(getActivity(), recycleView));
                } else if (type == 2) {
                    adapter.setEmptyView(EmptyViewUtils.createDiscussEmptyView(getActivity(), recycleView));
                }
            } else {
                if (type == 0) {
                    adapter.setEmptyView(EmptyViewUtils.createUserDiscussEmptyView(getActivity(), recycleView));
                } else {
                    adapter.setEmptyView(EmptyViewUtils.createDiscussEmptyView(getActivity(), recycleView));
                }
            }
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
        type =getArguments().getInt(AppConstants.KEY_TYPE);
        Log.e("cx",type+"");
        presenter = new KindergartenDiscussPresenter(this, ApiProvider.provide(getActivity()));
        // For teachers, type 0 requests by user with an empty user id, type 1 with their own id,
        // type 2 the unfiltered list, and any other type requests nothing. For other roles, type 0
        // uses their own id and every other type the unfiltered list. onLoadMoreRequested repeats
        // this choice.
        if (AppConstants.ROLE_TEACHER == getUserInfo().getRole()) {//老师账号加载任务
            if (type == 0) {
                presenter.loadDiscussByUser(page, pageSize, "");
            } else if (type == 1) {
                presenter.loadDiscussByUser(page, pageSize, getUserInfo().getUserId()+"");
            } else if (type == 2) {
                presenter.loadDiscuss(page, pageSize);
            }
        } else {
            if (type == 0) {
                presenter.loadDiscussByUser(page, pageSize, getUserInfo().getUserId() + "");
            } else {
                presenter.loadDiscuss(page, pageSize);
            }

        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        adapter = new DiscussAdapter(R.layout.item_discuss_task, discussList);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Given recycleView, the adapter watches scrolling and calls onLoadMoreRequested near the
        // end of the list.
        adapter.setOnLoadMoreListener(this, recycleView);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Discuss.DataBean dataBean = (Discuss.DataBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The adder goes under KEY_TYPE and the task id under KEY_ID.
        bundle.putInt(AppConstants.KEY_ID, dataBean.getTaskid());
        bundle.putInt(AppConstants.KEY_TYPE, dataBean.getAdduser());
        bundle.putInt(AppConstants.KEY_STATUS, dataBean.getStatus());
        openActivity(DiscussDetailsActivity.class, bundle);
    }

    @Override
    public void onLoadMoreRequested() {
        // With pageSize 10 and totalCount 25, the adapter holds 10 rows after page 1, so page 2 is
        // requested. Once page 3 brings it to 25, loadMoreEnd stops paging.
        if (adapter.getData().size() < totalCount) {
            page++;
            if (AppConstants.ROLE_TEACHER == getUserInfo().getRole()) {//老师账号加载任务
                if (type == 0) {
                    presenter.loadDiscussByUser(page, pageSize, "");
                } else if (type == 1) {
                    presenter.loadDiscussByUser(page, pageSize, getUserInfo().getUserId()+"");
                } else if (type == 2) {
                    presenter.loadDiscuss(page, pageSize);
                }
            } else {
                if (type == 0) {
                    presenter.loadDiscussByUser(page, pageSize, getUserInfo().getUserId() + "");
                } else {
                    presenter.loadDiscuss(page, pageSize);
                }

            }
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    /**
     * MAIN delivery lets the handler touch the adapter and the list even when the tip is posted
     * from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Tip myTip) {
        if (myTip.getTip() == 9) {//刷新教研任务列表
            if (AppConstants.ROLE_TEACHER == getUserInfo().getRole()) {//老师账号
                // Teacher types 0 and 1 and non-teacher type 0 restart; other lists ignore the
                // tip. Rows are cleared and the adapter notified before the request, so stale rows
                // disappear before the new first page of 20 arrives.
                if (type == 1 || type == 0) {
                    page = 1;
                    pageSize = 20;
                    discussList.clear();
                    adapter.notifyDataSetChanged();
                    presenter.loadDiscussByUser(page, pageSize, type == 0 ? "" : getUserInfo().getUserId()+"");
                }
            } else {
               if (type == 0) {
                   page = 1;
                   pageSize = 20;
                   discussList.clear();
                   adapter.notifyDataSetChanged();
                   presenter.loadDiscussByUser(page, pageSize, getUserInfo().getUserId() + "");
               }
            }


        }
    }
}
