/*
 * Shows one category's tasks in a two-column grid and opens SubjectDetailsActivity for a tapped
 * task. On first creation it reads the category id from the arguments and asks the presenter for
 * page 1 of up to 100 items, which arrive through showDetails. After recreation it restores the
 * list saved in onSaveInstanceState and makes no request. The tasks list is handed to the adapter,
 * and this fragment only refills it in place.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.BbataskAtapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.entity.BbayTaskDetails;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.mvp.ApiProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BbataskCategoryFragment extends BaseFragment implements
        BaseQuickAdapter.OnItemClickListener, BbyTaskDetailsContract.View2 {
    /**
     * Page and size are fixed, so a single page of up to 100 tasks is requested.
     */
    private int page = 1;
    private int pageSize = 100;
    private BbataskAtapter adapter;
    /**
     * Also serves as the key for the saved task list.
     */
    private static final String TAG = BbataskCategoryFragment.class.getSimpleName();
    private BbyTaskDetailsContract.Presenter presenter;
    private int categoryId;
    private List<BbayTaskDetails.DataBean> tasks = new ArrayList<>();
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private void initRecycler() {
        // 初始化presenter
        presenter = new BbyTaskDetailsPresenter(this, ApiProvider.provide(getActivity()));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, OrientationHelper.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        adapter = new BbataskAtapter(R.layout.item_grid, tasks);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wisdom, container, false);
        ButterKnife.bind(this, view);
        initRecycler();
        return view;
    }

    protected void loadData() {

    }

    @Override
    public void showDetails(List<BbayTaskDetails.DataBean> details) {
        // Replaces rather than appends, so a repeated load does not duplicate tasks.
        tasks.clear();
        tasks.addAll(details);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A saved state restores the earlier list and skips loading; a null saved list leaves the
        // grid as it is.
        if (savedInstanceState != null) {
            // 恢复到适配器持有的同一个列表中
            List<BbayTaskDetails.DataBean> saved = (List<BbayTaskDetails.DataBean>) savedInstanceState.getSerializable(TAG);
            if (saved != null) {
                tasks.clear();
                tasks.addAll(saved);
                adapter.notifyDataSetChanged();
            }
        } else {
            Bundle data = getArguments();
            // With no arguments, nothing is loaded and the grid stays empty.
            if (data != null) {
                categoryId = data.getInt(AppConstants.EXTRA_DATA);
                presenter.loadDetails(categoryId, page, pageSize);
            }
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's item at the tapped position is passed whole as a Serializable under
        // EXTRA_TASK.
        BbayTaskDetails.DataBean subject = (BbayTaskDetails.DataBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstants.EXTRA_TASK, subject);
        openActivity(SubjectDetailsActivity.class, bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved before super; the list is an ArrayList, so the Serializable cast holds.
        outState.putSerializable(TAG, (Serializable) tasks);
        super.onSaveInstanceState(outState);
    }
}
