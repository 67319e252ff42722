/*
 * Lists keyword search results of type 2 page by page and opens a tapped entry's detail screen
 * only after a detail request succeeds. initViews takes the keyword from the arguments, sets up
 * the list and adapter, and triggers the first loadData. Each successful page appends rows and
 * re-registers a load-more listener, which either finishes paging or sets pageStart to the row
 * count and requests again. A tap calls openDetail, which posts the row's discussid and launches
 * ZlunDetailActivity with the discussid returned in the response's data object.
 */
package com.valdadex.teacher.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.SearchZlunAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.SearchZlun;
import com.valdadex.teacher.ui.mvp.ui.zlundetail.ZlunDetailActivity;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 知论搜索结果 包含所有知论
 */

public class SearchZlunFragment extends BaseFragment {
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    SearchZlunAdapter adapter;
    /**
     * Rows held by the adapter after the last successful page; it is compared with the server
     * total to stop paging.
     */
    int loadedCount;
    /**
     * A row offset rather than a page number: it starts at 0 and is set to the adapter's row count
     * before each further request, e.g. 0, 10, 20.
     */
    int pageStart = 0; // 当前页面开数据
    private int pageSize = 10; // 每页加载的数据
    private List<SearchZlun.DataBean> dataList = new ArrayList<>();
    /**
     * Null when no arguments were passed; it is sent with each search request and given to the
     * adapter.
     */
    private String keyword;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wisdom, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        // Cleared in loadData's success and error callbacks.
        showLoading();
        Bundle bundle = getArguments();
        if(bundle != null){
            keyword = getArguments().getString(AppConstants.KEYWORD);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        adapter = new SearchZlunAdapter(R.layout.item_zhi_lun, dataList, keyword);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemClickListener(itemClickListener);
        loadData();
    }

    /**
     * The cast assumes every row is a SearchZlun.DataBean; its discussid is the only value passed
     * on.
     */
    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            int discussId = ((SearchZlun.DataBean)adapter.getItem(position)).getDiscussid();
            openDetail(discussId);
        }
    };

    /**
     * 打开知论详情
     */
    private void openDetail(final int discussId) {
        // The detail screen is opened only from onSuccess, after the server has answered this
        // request.
        JSONObject params = new JSONObject();
        try {
            params.put("discussid", discussId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo
                .<String>post("https://api.school.example/app/service/knowledge/discuss/detail")
                .tag(this)
                .headers(AppConstants.SESSION, getApp().getToken())
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper wrapper = JsonWrapper.parse(response.body());
                        JsonWrapper data = wrapper.getChild("data");
                        // The id put in the bundle comes from the response's data object, not from
                        // the tapped row.
                        int discussid = data.getInt("discussid");
                        Bundle bundle = new Bundle();
                        bundle.putInt("discussid", discussid);
                        openActivity(ZlunDetailActivity.class, bundle);
                    }
                });
    }

    /**
     * Posts one page of the search with the session token header; the callbacks append the rows,
     * re-arm paging, or show the empty view.
     */
    public void loadData(){
        JSONObject params = new JSONObject();
        try {
            params.put("pagestart",pageStart);
            params.put("pagesize",pageSize);
            params.put("keyword",keyword);
            params.put("type",2);  // 2知论
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("https://api.school.example/app/service/es/search").tag(this)
                .headers(AppConstants.SESSION, getApp().getToken())
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is read twice: once for total and result, then with Gson into
                        // SearchZlun for the rows.
                        JsonWrapper wrapper = JsonWrapper.parse(response.body());
                        int total = wrapper.getInt("total");
                        if(total > 0){
                            Gson gson = new Gson();
                            final SearchZlun zlunData = gson.fromJson(response.body(), SearchZlun.class);
                            adapter.addData(zlunData.getData());
                            // Counts all rows appended so far, since it is read from the adapter
                            // after addData.
                            loadedCount = adapter.getData().size();
                            adapter.loadMoreComplete();
                            // The listener is replaced on every successful page and captures
                            // zlunData, so it always checks the most recent total.
                            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    // Worked example with total 8: the first page brings 8 rows, 8
                                    // >= 8 ends paging, and because 8 is not above 10
                                    // loadMoreEnd(true) hides the footer.
                                    if (loadedCount >= zlunData.getTotal()) {
                                        if (zlunData.getTotal() > 10) {
                                            adapter.loadMoreEnd(false);
                                        } else {
                                            adapter.loadMoreEnd(true);
                                        }
                                    } else {
                                        pageStart = adapter.getData().size();
                                        loadData();
                                    }
                                }
                            },mRecyclerView);
                        } else if(wrapper.getInt("result") == 0 && total == 0){
                            View noContentView = DateUtils2.createEmptyView(getContext(), mRecyclerView);
                            adapter.setEmptyView(noContentView);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Sets the footer to its failed state; pageStart is untouched, so the next
                        // request repeats the same offset.
                        adapter.loadMoreFail();
                        hideLoading();
                    }
                });
    }
}
