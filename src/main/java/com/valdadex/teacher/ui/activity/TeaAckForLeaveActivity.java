/*
 * Shows the signed-in teacher's leave requests as a paged list and lets a pending request be
 * cancelled. onCreate shows the loading indicator, builds the list and fetches page 1. Each
 * successful page is appended to the adapter and installs a load-more listener, which raises page
 * and fetches again until the server marks the page as last. A menu tap opens
 * BuildAskForLeaveActivity with request code 300, and returning from it clears the list and
 * restarts from page 1. Tapping a child view in a row whose approve result is 0 opens a confirm
 * dialog, and confirming it sends a cancel request for that row.
 */
package com.valdadex.teacher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.TeaAskLeaveAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.TeaLeaveList;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.widget.RecycleItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.ArrayList;
import java.util.List;

public class TeaAckForLeaveActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener,BaseQuickAdapter.OnItemChildClickListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    TeaAskLeaveAdapter adapter;
    /**
     * List handed to the adapter when it is built; onActivityResult clears it and notifies the
     * adapter before reloading.
     */
    private List<TeaLeaveList.DataBean.ContentBean> leaves=new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1. Load-more raises it, a failed request lowers
     * it again, and returning from the create screen resets it to 1; pageSize fixes 10 rows per
     * request.
     */
    int  page=1;
    private int pageSize=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_ask_for_leave);
        ButterKnife.bind(this);
        showLoading();
        initView();
    }

    private void initView() {
        initToolbar(toolbar,"");
        textView.setText("请假列表");
        toolbar.setOnMenuItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        int parentPadding = getResources().getDimensionPixelSize(R.dimen.item_padding);
        // Bottom spacing per row is 1.2 times item_padding, truncated to int: 10px of padding
        // gives 12px, and 15px gives 18px.
        mRecyclerView.addItemDecoration(new RecycleItemDecoration(0, 0, 0, (int) (parentPadding * 1.2F)));
        adapter = new TeaAskLeaveAdapter(R.layout.item_tea_ask_for_leave, leaves,getUserInfo().getUserName());
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        adapter.setOnItemChildClickListener(this);
        loadLeaveList();
    }
    public void loadLeaveList() {
        // The user id is appended to the path, and the token header, page and size go with each
        // call. page is read at call time, so callers must set it before calling.
        GetRequest<String> getRequest = OkGo.get("https://api.teacher-app.example/attendance/attendance/leave/find/" + getUserInfo().getUserId());
        getRequest.tag(this);
        getRequest.headers(AppConstants.TOKEN_HEADER,getUserInfo().getToken());
        getRequest.params("page",page);
        getRequest.params("size",pageSize);
        getRequest.execute(new StringCallback() {


            @Override
            public void onSuccess(Response<String> response) {
                if (DateUtils2.isSuccess(response.body())) {
                    final TeaLeaveList list = new Gson().fromJson(response.body(), TeaLeaveList.class);
                    adapter.addData(list.getData().getContent());
                    // Replaced after every successful page. The closure keeps that page's
                    // response, so isLast reflects the most recently loaded page; when the body
                    // check fails, the previous listener stays.
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            if (list.getData().isLast()) {
                                adapter.loadMoreEnd(false);
                            } else {
                                // page is raised before the call, so loadLeaveList fetches the
                                // next page. loadMoreComplete runs once that response arrives.
                                page++;
                                loadLeaveList();
                            }
                        }
                    }, mRecyclerView);
                }
                // Runs even when the body check fails, so the load-more footer leaves its loading
                // state either way.
                adapter.loadMoreComplete();
                hideLoading();
            }

            @Override
            public void onError(Response<String> response) {
                // Undoes the increment made before a load-more fetch, so the next attempt asks for
                // the same page. A failure on page 3 leaves page at 2, and the next load-more
                // raises it back to 3; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                adapter.loadMoreFail();
                hideLoading();
                Toast.makeText(TeaAckForLeaveActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
       // Uses request code 300, the code onActivityResult checks, and returns false.
       startForResult(BuildAskForLeaveActivity.class,300);
       return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated prepare calls from stacking duplicate menu items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_new_punch, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancelled create screen, scrolls to the top, empties the
        // list and reloads from page 1.
        if(requestCode==300){
            mRecyclerView.scrollToPosition(0);
            leaves.clear();
            adapter.notifyDataSetChanged();
            page=1;
            loadLeaveList();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
         final TeaLeaveList.DataBean.ContentBean bean= (TeaLeaveList.DataBean.ContentBean) adapter.getItem(position);
        // Only rows with approve result 0 open the cancel dialog; taps on other rows do nothing.
        if(bean.getApproveResult()==0){
            DialogUtil.showDetailCheckDialog(TeaAckForLeaveActivity.this, getString(R.string.quit_msg), bean.getTeacherName(), bean.getLeaveType(), bean.getStartDate(), bean.getEndDate(), bean.getStartTime(), bean.getEndTime(), bean.getRemark(), new DialogUtil.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    cancelLeave(bean.getId(),bean);
                }
            });

        }
    }

    /**
     * Sends a PUT for the leave id with the user's token. On a successful body, the row is set to
     * approve result 3 locally and the list is redrawn without refetching; with no onError
     * override, a failed request leaves the row as it was.
     */
    private void cancelLeave(int id,final TeaLeaveList.DataBean.ContentBean bean) {
        PutRequest<String> cancel=OkGo.put("https://api.teacher-app.example/attendance/attendance/leave/cancel/"+id);
        cancel.tag(this);
        cancel.headers(AppConstants.TOKEN_HEADER,getUserInfo().getToken());
        cancel.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (DateUtils2.isSuccess(response.body())) {
                    bean.setApproveResult(3);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
