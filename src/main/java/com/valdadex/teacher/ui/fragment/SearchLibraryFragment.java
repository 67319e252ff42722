/*
 * Shows article search results for the keyword argument, fetched from the search service with type
 * 4 and an item offset. initData reads the keyword, sets up the list and an adapter that also
 * receives the keyword, and calls loadData. Each success appends its items, completes the current
 * load-more and registers a listener that either ends paging or sets page to the number of items
 * held and loads again. A request error marks load-more as failed. Tapping an item opens the
 * article in BaseWebViewActivity.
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
import com.valdadex.teacher.adapter.SearchLibraryAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.base.BaseWebViewActivity;
import com.valdadex.teacher.entity.SearchLibrary;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchLibraryFragment extends BaseFragment {
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    /**
     * Opens the tapped result by its articleid.
     */
    BaseQuickAdapter.OnItemClickListener listener = (quickAdapter, view, position) ->
            openArticle(((SearchLibrary.DataBean) quickAdapter.getItem(position)).getArticleid());
    private List<SearchLibrary.DataBean> list = new ArrayList<>();
    SearchLibraryAdapter adapter;
    private String keyword;
    /**
     * Item count after the last successful page, checked against the server total.
     */
    int totalCount;
    /**
     * Sent as pagestart: an item offset that starts at 0 and becomes the loaded item count, such
     * as 10 after a first page of 10.
     */
    int page = 0;
    private int pageSize = 10;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_library, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        showLoading();

        // Without arguments the keyword stays null for both the adapter and the request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString(AppConstants.KEY_KEYWORD);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        adapter = new SearchLibraryAdapter(R.layout.item_new_recommend, list, keyword);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        adapter.setOnItemClickListener(listener);


        loadData();
    }

    /**
     * Passes KEY_WEB_TYPE 2 and the article id as extras to BaseWebViewActivity.
     */
    private void openArticle(int articleid) {
        Bundle bundle = new Bundle();
        bundle.putInt(AppConstants.KEY_WEB_TYPE, 2);
        bundle.putInt("articleid", articleid);
        openActivity(BaseWebViewActivity.class, bundle);
    }

    /**
     * Posts page, pageSize, keyword and type 4 with the session token, tagged with this fragment.
     */
    public void loadData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pagestart", page);
            jsonObject.put("pagesize", this.pageSize);
            jsonObject.put("keyword", this.keyword);
            jsonObject.put("type", 4);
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
                        // total is read before Gson parsing, so an empty result skips it.
                        int total = wrapper.getInt("total");
                        if (total > 0) {
                            SearchLibrary library = new Gson().fromJson(response.body(), SearchLibrary.class);
                            adapter.addData(library.getData());
                            totalCount = adapter.getData().size();
                            // Clears the loading footer of the request that just finished, so the
                            // next scroll to the end can trigger the listener again.
                            adapter.loadMoreComplete();
                            // request the next page until everything reported by the server is shown
                            adapter.setOnLoadMoreListener(() -> {
                                if (totalCount >= library.getTotal()) {
                                    // More than 10 results keeps the end footer with
                                    // loadMoreEnd(false); 10 or fewer hides it.
                                    if (library.getTotal() > 10) {
                                        adapter.loadMoreEnd(false);
                                    } else {
                                        adapter.loadMoreEnd(true);
                                    }
                                } else {
                                    page = adapter.getData().size();
                                    loadData();
                                }
                            },mRecyclerView);
                        } else {
                            int result = wrapper.getInt("result");
                            // The empty view appears only when result is 0 and total is 0.
                            if (result == 0 && total == 0) {
                                adapter.setEmptyView(DateUtils2.createEmptyView(getContext(), mRecyclerView));
                            }
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        // Shows the load-more failure footer; the loading indicator is hidden as
                        // well.
                        adapter.loadMoreFail();
                        hideLoading();
                    }
                });
    }

}
