/*
 * Shows teachers' leave requests as a paged list that loads more pages as the user scrolls.
 * initList builds the presenter and adapter and asks for page 1. The presenter answers through
 * showLeaveList, which appends each page and keeps the latest response for the last-page check.
 * Tapping a pending request opens a dialog whose two buttons send an approve or refuse decision.
 * onLeaveApproved then restarts the list from page 1.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.TeachersLeaveAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.SettingAtt;
import com.valdadex.teacher.entity.TeachersLeaveList;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class TeachersLeaveActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        LeaveContract.LeaveView {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private LeaveContract.LeavePresenter presenter;

    private TeachersLeaveAdapter leaveAdapter;
    private List<TeachersLeaveList.DataBean.ContentBean> leaveItems = new ArrayList<>();
    /**
     * The last page actually appended. It starts at 1 and rises only when a requested load-more
     * page arrives.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The latest response from the presenter. onLoadMoreRequested reads its isLast flag, so it has
     * to be set before the first load-more.
     */
    private TeachersLeaveList leaveList;
    /**
     * This flag separates load-more answers from first or refresh loads, so only the former
     * advance pageNum and end the adapter's loading state.
     */
    private boolean loadingMore = false;

    private void initList() {
        presenter = new LeavePresenterImpl(this, ApiProvider.provide(this));

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);

        leaveAdapter = new TeachersLeaveAdapter(R.layout.item_tea_ask_for_leave, leaveItems);
        leaveAdapter.setOnItemClickListener(this);
        leaveAdapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(leaveAdapter);

        presenter.loadLeaveList(pageNum, pageSize);
    }

    @Override
    public void onLeaveApproved() {
        // The old rows are cleared and paging is reset, so the reloaded first page is not appended
        // after stale entries.
        leaveItems.clear();
        leaveAdapter.notifyDataSetChanged();
        pageNum = 1;
        presenter.loadLeaveList(pageNum, pageSize);
    }

    @Override
    public void showSettings(List<SettingAtt.DataBean> settings) {

    }

    @Override
    public void showLeaveList(List<TeachersLeaveList.DataBean.ContentBean> leaveItems, TeachersLeaveList leaveList) {
        this.leaveList = leaveList;
        // addData appends to the adapter's list. For example, page 1 brings 10 rows, a load-more
        // asks for page 2, and when it arrives there are 20 rows and pageNum becomes 2.
        this.leaveAdapter.addData(leaveItems);
        if (loadingMore) {
            loadingMore = false;
            pageNum++;
            leaveAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycleview);
        ButterKnife.bind(this);
        initToolbar(toolbar, "");
        textView.setText("请假列表");
        initList();
    }

    // approveResult: 0 pending, 1 approved, 2 refused, 3 revoked
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter's own data at the tapped position.
        final TeachersLeaveList.DataBean.ContentBean item =
                (TeachersLeaveList.DataBean.ContentBean) adapter.getData().get(position);
        // For a pending request, the confirm button (labelled refuse) sends 2 and the cancel
        // button sends 1, approve. Both pass the request's own remark back.
        if (item.getApproveResult() == 0) {
            DialogUtil.showDetailCheckDialog(this, "拒绝",
                    item.getTeacherName(),
                    item.getLeaveType(),
                    item.getStartDate(),
                    item.getEndDate(),
                    item.getStartTime(),
                    item.getEndTime(),
                    item.getRemark(), new DialogUtil.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            presenter.approveLeave(item.getId(), 2, item.getRemark());
                        }
                    }, new DialogUtil.CancelCallback() {
                        @Override
                        public void onCancel() {
                            presenter.approveLeave(item.getId(),1,item.getRemark());
                        }
                    });
        }else if(item.getApproveResult() == 1){
            // Decided or revoked requests open the same detail dialog with a status title and a
            // null callback, so it only displays. Any other status value opens nothing.
            DialogUtil.showDetailCheckDialog(this,
                    "已同意",
                    item.getTeacherName(),
                    item.getLeaveType(),
                    item.getStartDate(),
                    item.getEndDate(),
                    item.getStartTime(),
                    item.getEndTime(),
                    item.getRemark(), null);
        }else if(item.getApproveResult() == 2){
            DialogUtil.showDetailCheckDialog(this,
                    "已拒绝",
                    item.getTeacherName(),
                    item.getLeaveType(),
                    item.getStartDate(),
                    item.getEndDate(),
                    item.getStartTime(),
                    item.getEndTime(),
                    item.getRemark(), null);
        }else if(item.getApproveResult() == 3){
            DialogUtil.showDetailCheckDialog(this,
                    "已撤销",
                    item.getTeacherName(),
                    item.getLeaveType(),
                    item.getStartDate(),
                    item.getEndDate(),
                    item.getStartTime(),
                    item.getEndTime(),
                    item.getRemark(), null);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (leaveList.getData().isLast()) {
            // The false argument to loadMoreEnd keeps the no-more-data footer visible instead of
            // hiding it.
            leaveAdapter.loadMoreEnd(false);
        } else {
            // The call asks for the next page; the page number advances once that page arrives.
            loadingMore = true;
            presenter.loadLeaveList(pageNum + 1, pageSize);
        }
    }
}
