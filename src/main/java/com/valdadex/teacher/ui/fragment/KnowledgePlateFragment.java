/*
 * Shows a two-column grid of knowledge items for one category, fetched page by page with a JSON
 * POST, and opens a detail screen for a tapped item. initData reads the category id from the
 * arguments, sets up the grid and starts the first request. Each successful response appends its
 * items and registers the load-more listener again. That listener either asks for the next page or
 * ends paging once the item count reaches the total the server reported, with currentPage as the
 * state shared across calls.
 */
package com.valdadex.teacher.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.KnowledgePlateAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.CategoryList;
import com.valdadex.teacher.ui.mvp.ui.knowledgetheme.KnowledgeThemeActivity;
import com.valdadex.teacher.utils.JsonWrapper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgePlateFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView, so loadKnowledgeList and onItemClick can only run after
     * initData.
     */
    KnowledgePlateAdapter adapter;
    private List<CategoryList.DataBean> dataList = new ArrayList<>();
    /**
     * One-based page number sent as curpage. Only the load-more listener increments it, and
     * nothing resets it.
     */
    int currentPage = 1;
    private int pageSize = 20;
    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent as categoryid.
     */
    private int categoryId;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wisdom, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getInt("id");
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Two spans per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new KnowledgePlateAdapter(R.layout.item_grid, dataList);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Requests page one while currentPage is still 1.
        loadKnowledgeList();
        adapter.setOnItemClickListener(this);
    }

    public void loadKnowledgeList() {
        JSONObject jsonObject = new JSONObject();
        // For category 7 on the first page the body is
        // {"curpage":1,"pagesize":20,"category":{"categoryid":7}}.
        try {
            jsonObject.put("curpage", currentPage);
            jsonObject.put("pagesize", pageSize);
            JSONObject jsonObject_1 = new JSONObject();
            jsonObject_1.put("categoryid", categoryId);
            jsonObject.put("category", jsonObject_1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // tag(this) labels the request with this fragment so it can be cancelled by tag. The login
        // token goes in the header named by AppConstants.TOKEN_KEY.
        OkGo.<String>post("https://api.school.example/app/service/knowledge/list")
                .tag(this)
                .headers(AppConstants.TOKEN_KEY, getLoginUser().getToken())
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only result 0 counts as success; any other value leaves the list and
                        // paging unchanged.
                        if (JsonWrapper.parse(response.body()).getInt("result") == 0) {
                            Gson gson = new Gson();
                            CategoryList categoryList = gson.fromJson(response.body(), CategoryList.class);
                            adapter.addData(categoryList.getData());
                            // Captured when the listener is registered, so the listener compares
                            // the size after this page rather than a live count.
                            int data_size = adapter.getData().size();
                            // load the next page until as many items as the total are shown
                            adapter.setOnLoadMoreListener(() -> {
                                // With a total of 45 and a page size of 20, the size is 20 after
                                // page 1 and 40 after page 2, both below 45, so pages 2 and 3 are
                                // requested. After page 3 the size is 45, and the next trigger
                                // calls loadMoreEnd(true).
                                if (data_size >= categoryList.getTotal()) {
                                    adapter.loadMoreEnd(true);
                                } else {
                                    currentPage++;
                                    loadKnowledgeList();
                                }
                            }, mRecyclerView);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Qualified with KnowledgePlateFragment.this because the parameter named adapter hides the
        // field.
        CategoryList.DataBean item = (CategoryList.DataBean) KnowledgePlateFragment.this.adapter.getItem(position);
        Bundle bundle = new Bundle();
        // Passed under the key "knowledgeid" as a Serializable, so the opened activity must read
        // it with that key.
        bundle.putSerializable("knowledgeid", item.getKnowledgeid());
        openActivity(KnowledgeThemeActivity.class, bundle);
    }
}
