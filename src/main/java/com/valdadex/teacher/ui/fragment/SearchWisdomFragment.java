/*
 * Shows keyword search results of type 3 in a paged list and opens a tapped entry in the web view
 * screen. initViews reads the keyword from the arguments, wires the RecyclerView and adapter, then
 * calls loadData for the first page. Each successful response appends rows and installs a
 * load-more listener. That listener either ends paging or moves pageStart to the current row count
 * and calls loadData again, so pageStart, loadedCount and the adapter's rows are shared state that
 * only these callbacks move forward.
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
import com.valdadex.teacher.adapter.SearchWisDomAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.base.BaseWebViewActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.SearchWisdom;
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

public class SearchWisdomFragment extends BaseFragment {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    SearchWisDomAdapter adapter;
    /**
     * Row count after the latest appended page; the load-more listener compares it with the server
     * total to decide whether another request is needed.
     */
    int loadedCount;
    //加载数据用到的字段
    private List<SearchWisdom.DataBean> dataList = new ArrayList<>();
    /**
     * This is the offset of the first row to request, not a page number: it starts at 0 and is set
     * to the adapter's row count before each further request, e.g. 0, then 10, then 20.
     */
    int pageStart = 0; // 当前页面开数据
    private int pageSize = 10; // 每页加载的数据
    /**
     * Stays null when the fragment has no arguments; it is sent with every request and also handed
     * to the adapter.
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
        // The loading indicator is cleared in loadData's success and error callbacks.
        showLoading();
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString(AppConstants.KEYWORD);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new SearchWisDomAdapter(R.layout.item_wisdom, dataList, keyword);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(adapter);
        //为RecyclerView设置item点击事件监听器
        adapter.setOnItemClickListener(itemClickListener);
        loadData();
    }

    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            int discussId = ((SearchWisdom.DataBean)adapter.getItem(position)).getZhidianid();
            openDetail(discussId);
        }
    };

    /**
     * 打开智典详情
     */
    private void openDetail(int zhidianId) {
        Bundle bundle = new Bundle();
        bundle.putInt(AppConstants.WEB_VIEW_TYPE, 1);
        bundle.putInt("zhidianid", zhidianId);
        openActivity(BaseWebViewActivity.class, bundle);
    }

    /**
     * Posts one page request to the search service with the session token header and the JSON body
     * below; the callbacks append rows, set up further paging or show the empty view.
     */
    public void loadData(){
        JSONObject params = new JSONObject();
        try {
            params.put("pagestart",pageStart);
            params.put("pagesize",pageSize);
            params.put("keyword",keyword);
            params.put("type",3);  // 3 智典
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("https://api.school.example/app/service/es/search").tag(this)
                .headers(AppConstants.SESSION, getApp().getToken())
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice: first to read total and result, then with Gson
                        // into SearchWisdom for the rows.
                        JsonWrapper wrapper = JsonWrapper.parse(response.body());
                        int total = wrapper.getInt("total");
                        if(total > 0){
                            Gson gson = new Gson();
                            final SearchWisdom searchWisDom = gson.fromJson(response.body(), SearchWisdom.class);
                            adapter.addData(searchWisDom.getData());
                            loadedCount = adapter.getData().size();
                            adapter.loadMoreComplete();
                            // A new listener is installed on each success and captures that
                            // response, so the total it checks is the latest one the server
                            // reported.
                            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    // Worked example with total 25: pages bring the count to 10,
                                    // 20 and 25, and at 25 paging ends instead of sending a fourth
                                    // request.
                                    if (loadedCount >= searchWisDom.getTotal()) {
                                        // A total above 10 spans several pages and keeps the end
                                        // footer visible with loadMoreEnd(false); a single-page
                                        // total hides it with loadMoreEnd(true).
                                        if (searchWisDom.getTotal() > 10) {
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
                        // Puts the load-more footer into its failed state; pageStart is left
                        // unchanged, so the next request asks for the same offset.
                        adapter.loadMoreFail();
                        hideLoading();
                    }
                });
    }


}
