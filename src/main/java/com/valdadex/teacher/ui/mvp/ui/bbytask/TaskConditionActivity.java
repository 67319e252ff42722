/*
 * Shows how a task has been completed. setupRecyclerViews reads the task type, id and detail JSON
 * from the launch parameters and lists the unfinished entries from that JSON in a four-column
 * header grid. requestReplyList then pages the replies from the server into conditionList. Type 1
 * shows the replies through TaskConditionAdapter, with load-more paging and picture taps that open
 * ImagesActivity; any other type uses OkAdapter, which gets the first page only. conditionList,
 * curPage and total are shared between the request callback and onLoadMoreRequested.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ImageGridAdapter;
import com.valdadex.teacher.adapter.NotOkAdapter;
import com.valdadex.teacher.adapter.OkAdapter;
import com.valdadex.teacher.adapter.TaskConditionAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.BbytaskDetails;
import com.valdadex.teacher.entity.Images;
import com.valdadex.teacher.entity.TaskCondition;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.activity.ImagesActivity;
import com.valdadex.teacher.widget.RecycleItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 任务完成情况
 */
public class TaskConditionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, ImageGridAdapter.FeedDataListener {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView_not)
    RecyclerView recycleViewNot;

    private NotOkAdapter notOkAdapter;
    @BindView(R.id.recycleView_ok)
    RecyclerView recycleViewOk;
    private TaskConditionAdapter taskConditionAdapter;
    private OkAdapter okAdapter;
    @BindView(R.id.tv_not_ok)
    TextView tvNotOk;

    /**
     * A value of 1 selects the paged TaskConditionAdapter list; every other value selects
     * OkAdapter.
     */
    private int taskType;
    int taskId;

    /**
     * Copy of the unfinished entries from the detail JSON, shown by NotOkAdapter in the header
     * grid.
     */
    private List<BbytaskDetails.DataBean.UnfinishlistBean> unfinishedList = new ArrayList<>();
    private List<TaskCondition.DataBean> conditionList = new ArrayList<>();
    /**
     * curPage starts at 1 and only grows in onLoadMoreRequested; total is the server's reply
     * count, taken from each accepted response.
     */
    private int curPage = 1;
    private int pageSize = 30;
    private int total;
    private String bbyTaskJson = "";

    private List<Images> imageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_condition);
        ButterKnife.bind(this);
        initToolbar(toolbar, "");
        textView.setText("任务详情");

        setupRecyclerViews();
    }

    private void setupRecyclerViews() {

        taskType = getIntParam("tasktype");
        taskId = getIntParam(AppConstants.KEY_TASK);
        bbyTaskJson = getStringParam(AppConstants.KEY_TASK_JSON);

        BbytaskDetails details = new Gson().fromJson(bbyTaskJson, BbytaskDetails.class);
        BbytaskDetails.DataBean data = details.getData();
        List<BbytaskDetails.DataBean.UnfinishlistBean> unfinishlist = data.getUnfinishlist();
        if (unfinishlist != null && unfinishlist.size() > 0) {
            for (int i = 0; i < unfinishlist.size(); i++) {
                BbytaskDetails.DataBean.UnfinishlistBean unfinishlistBean = unfinishlist.get(i);
                unfinishedList.add(unfinishlistBean);
            }
        }

        // In this branch the headers are added only when there are unfinished entries; the
        // OkAdapter branch adds both headers unconditionally.
        if (taskType == 1) {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recycleViewOk.setLayoutManager(linearLayoutManager);
            recycleViewOk.setNestedScrollingEnabled(false);
            taskConditionAdapter = new TaskConditionAdapter(R.layout.item_baby, conditionList);
            // The gap is the item padding times 1.2, truncated: a padding of 10 px gives 12, and a
            // padding of 13 px gives 15 (15.6 cut down).
            int gap = (int) (1.2f * getResources().getDimensionPixelSize(R.dimen.item_padding));
            recycleViewOk.addItemDecoration(new RecycleItemDecoration(0, 0, 0, gap));
            recycleViewOk.setAdapter(taskConditionAdapter);
            // Registering the listener with recycleViewOk lets the adapter call
            // onLoadMoreRequested when the list is scrolled to its end.
            taskConditionAdapter.setOnLoadMoreListener(this, recycleViewOk);

            if (unfinishlist.size() > 0) {
                taskConditionAdapter.addHeaderView(createNotOkHeaderView());
                taskConditionAdapter.addHeaderView(createTxtHeaderView());
            }
            taskConditionAdapter.setOnItemClickListener(this);
            // Makes this activity ImageGridAdapter's static FeedDataListener, which
            // onItemClick(List, int, View) implements; the other branch does not register it.
            ImageGridAdapter.setClickListener(this);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recycleViewOk.setLayoutManager(linearLayoutManager);
            recycleViewOk.setNestedScrollingEnabled(false);
            okAdapter = new OkAdapter(R.layout.item_not_ok, conditionList);
            recycleViewOk.setAdapter(okAdapter);
            okAdapter.addHeaderView(createNotOkHeaderView());
            okAdapter.addHeaderView(createTxtHeaderView());
            okAdapter.setOnItemClickListener(this);
        }

        requestReplyList();
    }

    private void requestReplyList() {

        // Sent as a JSON body. For example, the second page of task 7 is {taskid: 7, curpage: 2,
        // pagesize: 30}.
        Map<String, Object> params = new HashMap<>();
        params.put("taskid", taskId);
        params.put("curpage", curPage);
        params.put("pagesize", pageSize);

        // Tagging with this activity lets OkGo cancel the request by tag; the session token goes
        // in the AppConstants.HEADER_TOKEN header.
        OkGo.<String>post("http://api.example/app/service/babytask/task/reply/list")
                .tag(this)
                .upJson(new JSONObject(params))
                .headers(AppConstants.HEADER_TOKEN, getSession().getToken())
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String json = response.body();
                        TaskCondition condition = new Gson().fromJson(json, TaskCondition.class);
                        // Data is appended only for a result code of 0 with a positive total. Any
                        // other response leaves the list, total and the load-more state unchanged.
                        if (condition.getResult() == 0 && condition.getTotal() > 0) {
                            total = condition.getTotal();
                            List<TaskCondition.DataBean> data = condition.getData();
                            // Pages are appended, not replaced, so conditionList grows by up to
                            // pageSize per request. The adapters were given this same list when
                            // created, so they only need a refresh.
                            conditionList.addAll(data);
                            if (taskType == 1) {
                                taskConditionAdapter.notifyDataSetChanged();
                                // Ends the adapter's loading state, so the next scroll to the end
                                // can request another page.
                                taskConditionAdapter.loadMoreComplete();
                            } else {
                                okAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private View createTxtHeaderView() {
        // Inflated against recycleViewOk's parent to get layout parameters, but not attached,
        // because the adapter adds it as a header.
        return getLayoutInflater().inflate(R.layout.view_txt, (ViewGroup) recycleViewOk.getParent(), false);
    }

    private View createNotOkHeaderView() {
        View inflate = getLayoutInflater().inflate(R.layout.view_not_ok, (ViewGroup) recycleViewOk.getParent(), false);
        // Replaces the bound recycleViewNot with the grid inside this header, so after each call
        // the field points at the newest header's grid.
        recycleViewNot = inflate.findViewById(R.id.recycleView_not);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recycleViewNot.setLayoutManager(gridLayoutManager);
        notOkAdapter = new NotOkAdapter(R.layout.item_not_ok, unfinishedList);
        recycleViewNot.setAdapter(notOkAdapter);

        return inflate;
    }

    @Override
    public void onLoadMoreRequested() {
        // Compares the rows already loaded with the server total. With a total of 75 and pages of
        // 30, sizes 30 and 60 request pages 2 and 3; at 75, loadMoreEnd tells the adapter nothing
        // more will come.
        List<TaskCondition.DataBean> data = taskConditionAdapter.getData();
        if (data.size() < total) {
            curPage++;
            requestReplyList();
        } else {
            taskConditionAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemClick(List<String> urlList, int position, View view) {
        // Each picture entry gets the tapped view's window position and size, which are passed
        // with the tapped index to ImagesActivity; each relative path is joined to a fixed image
        // host.
        imageList.clear();
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int x = location[0];
            int y = location[1];
            int w = view.getWidth();
            int h = view.getHeight();
            Images info = new Images("http://images.example/" + url, w, h, x, y);
            imageList.add(info);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) imageList);
        bundle.putInt("position", position);
        Intent intent = new Intent(this, ImagesActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
