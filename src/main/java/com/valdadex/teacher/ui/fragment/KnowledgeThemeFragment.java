/*
 * Shows keyword search results for knowledge themes in a vertical list, loaded from the search
 * service one page at a time. initData reads the keyword from the arguments, builds the adapter
 * over the list and calls loadData. Each successful response appends its items and registers a
 * load-more listener. That listener either ends paging or sets pageStart to the current item count
 * and calls loadData again, so pageStart, totalCount and the adapter are the state these calls
 * share. Tapping an item opens KnowledgeThemeActivity with that item's knowledgeid.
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
import com.valdadex.teacher.adapter.KnowledgeThemeAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.entity.SearchKnowledgeTheme;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.mvp.ui.knowledgetheme.KnowledgeThemeActivity;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主题知识库
 */
public class KnowledgeThemeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    /**
     * Backing list handed to the adapter; each page of results is appended through
     * adapter.addData.
     */
    private List<SearchKnowledgeTheme.DataBean> list = new ArrayList<>();
    private String keyword;
    KnowledgeThemeAdapter adapter;
    /**
     * Count of items held after the last successful page, compared with the server total to decide
     * whether paging is finished.
     */
    int totalCount;
    /**
     * Sent as pagestart, an item offset rather than a page number: it starts at 0 and after a
     * first page of 10 becomes 10.
     */
    int pageStart = 0;
    private int pageSize = 10;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_knowledge_theme, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // The loading indicator is hidden again in both onSuccess and onError of loadData.
        showLoading();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments the keyword stays null and is passed to the adapter and the
            // request as is.
            keyword = bundle.getString(AppConstants.KEY_KEYWORD);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        adapter = new KnowledgeThemeAdapter(R.layout.item_knowledge_theme, list,keyword,1);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        adapter.setOnItemClickListener(this);
        loadData();
    }

    /**
     * Builds the body from pageStart, pageSize and keyword and posts it with the session token
     * header; tagging the request with this fragment lets OkGo cancel it by that tag.
     */
    final void loadData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pagestart", pageStart);
            jsonObject.put("pagesize", this.pageSize);
            jsonObject.put("keyword", this.keyword);
            jsonObject.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://api.zhitong.group/zhitong/service/es/search").tag(this)
                .headers(AppConstants.TOKEN_HEADER, getSession().getToken())
                .upJson(jsonObject)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        JsonWrapper wrapper = JsonWrapper.parse(response.body());
                        // total is read through JsonWrapper first, so an empty result is handled
                        // before any Gson parsing.
                        int total = wrapper.getInt("total");
                        if (total > 0) {
                            SearchKnowledgeTheme search = new Gson().fromJson(response.body(), SearchKnowledgeTheme.class);
                            adapter.addData(search.getData());
                            totalCount = adapter.getData().size();
                            // request the next page until everything reported by the server is shown
                            adapter.setOnLoadMoreListener(() -> {
                                if (totalCount >= search.getTotal()) {
                                    // With more than 10 results, loadMoreEnd(false) keeps the
                                    // end-of-list footer visible; with 10 or fewer,
                                    // loadMoreEnd(true) hides it.
                                    if (search.getTotal() > 10) {
                                        adapter.loadMoreEnd(false);
                                    } else {
                                        adapter.loadMoreEnd(true);
                                    }
                                } else {
                                    pageStart = adapter.getData().size();
                                    loadData();
                                }
                            },mRecyclerView);
                        } else {
                            // The empty view appears only when result is 0 and total is 0; any
                            // other result leaves the list unchanged.
                            int result = wrapper.getInt("result");
                            if (result == 0 && total == 0) {
                                adapter.setEmptyView(DateUtils2.createEmptyView(getContext(), mRecyclerView));
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        hideLoading();
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is the one this fragment registered with, so position indexes the
        // loaded search results.
        SearchKnowledgeTheme.DataBean dataBean = (SearchKnowledgeTheme.DataBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("knowledgeid",dataBean.getKnowledgeid());
        openActivity(KnowledgeThemeActivity.class,bundle);
    }
}
