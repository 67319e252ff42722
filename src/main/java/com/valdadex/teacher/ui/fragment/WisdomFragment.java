/*
 * Lists zhidian entries page by page from the zhidian list service, filtered by the type passed in
 * the arguments, and opens a tapped entry in the web view screen. initData reads knowledgeid, type
 * and favoruser, sets up the list with click and long-click handlers, then calls loadData. Each
 * successful page appends rows and re-registers a load-more listener that ends paging or
 * increments curPage and loads again. In type 3 a long press asks for confirmation, and
 * cancelFavorite then posts the unfavor request and removes the row when the server reports result
 * 0.
 */
package com.valdadex.teacher.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.valdadex.teacher.adapter.WisDomAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.base.BaseWebViewActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.Wisdom;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.utils.JsonWrapper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WisdomFragment extends BaseFragment implements BaseQuickAdapter.OnItemLongClickListener{

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    WisDomAdapter adapter;
    /**
     * Rows in the adapter after the latest successful page; the load-more listener compares it
     * with the server total.
     */
    int loadedCount;
    //加载数据用到的字段
    private List<Wisdom.DataBean> dataList = new ArrayList<>();
    /**
     * A 1-based page number, unlike the offsets used by the search fragments: it starts at 1 and
     * grows by one per further request, e.g. 1, 2, 3 for 30 rows of 10.
     */
    int curPage = 1; // 当前页面开数据
    private int pageSize = 10; // 每页加载的数据
    /**
     * These three stay 0 when no arguments are given; type chooses the request filter in loadData
     * and whether a long press does anything.
     */
    private int knowledgeId;
    private int type;
    private int favorUser;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wisdom, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            knowledgeId = bundle.getInt("knowledgeid");
            type = bundle.getInt("type");
            favorUser = bundle.getInt("favoruser");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new WisDomAdapter(R.layout.item_wisdom, dataList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setAdapter(adapter);
        //为RecyclerView设置item点击事件监听器
        adapter.setOnItemClickListener(itemClickListener);
        // The fragment itself handles long presses through onItemLongClick.
        adapter.setOnItemLongClickListener(this);
        loadData();
    }

    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            int discussId = ((Wisdom.DataBean)adapter.getItem(position)).getZhidianid();
            openDetail(discussId);
        }
    };

    /**
     * 打开智典详情
     */
    private void openDetail(int discussId) {
        Bundle bundle = new Bundle();
        bundle.putInt(AppConstants.WEB_VIEW_TYPE, 1);
        bundle.putInt("zhidianid", discussId);
        openActivity(BaseWebViewActivity.class, bundle);
    }

    /**
     * Builds the body from curpage and pagesize. Type 1 adds a knowledge object wrapping
     * knowledgeid, type 3 adds favoruser, and any other type sends only the paging fields.
     */
    public void loadData() {
        JSONObject params = new JSONObject();
        try {
            params.put("curpage", curPage);
            params.put("pagesize", pageSize);
            if (type == 1) {  //知学下智典
                JSONObject knowledge = new JSONObject();
                knowledge.put("knowledgeid", knowledgeId);
                params.put("knowledge", knowledge);
            } else if (type == 3) {  // 我的收藏
                    params.put("favoruser",favorUser);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("https://api.school.example/app/service/knowledge/zhidian/list").tag(this)
                .headers(AppConstants.SESSION, getApp().getToken())
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper wrapper = JsonWrapper.parse(response.body());
                        // Total and result come from the raw JSON; the rows come from a second
                        // parse with Gson into Wisdom.
                        int total = wrapper.getInt("total");
                        if (total > 0) {
                            Gson gson = new Gson();
                            final Wisdom wisdom = gson.fromJson(response.body(), Wisdom.class);
                            adapter.addData(wisdom.getData());
                            adapter.loadMoreComplete();
                            loadedCount = adapter.getData().size();
                            // Re-registered on every success, capturing this wisdom, so the check
                            // below always uses the newest total.
                            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    // Worked example with total 12: page 1 gives 10 rows, 10 < 12
                                    // so curPage becomes 2; page 2 brings the count to 12, and the
                                    // next request ends paging with the footer kept because 12 >
                                    // 10.
                                    if (loadedCount >= wisdom.getTotal()) {
                                        if (wisdom.getTotal() > 10) {
                                            adapter.loadMoreEnd(false);
                                        } else {
                                            adapter.loadMoreEnd(true);
                                        }
                                    } else {
                                        curPage = curPage + 1;
                                        loadData();
                                    }
                                }
                            },mRecyclerView);
                        } else if (wrapper.getInt("result") == 0 && total == 0) {
                            View noContentView = DateUtils2.createEmptyView(getContext(), mRecyclerView);
                            adapter.setEmptyView(noContentView);
                        }
                    }
                });
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
        if(type == 3){
            Wisdom.DataBean dataBean = (Wisdom.DataBean)adapter.getItem(i);
            DialogUtil.showConfirmDialog(getContext(), "是否取消收藏", confirmListener(dataBean));
        }
        return true;
    }

    /**
     * 知点详情长按取消收藏
     */
    @NonNull
    private DialogUtil.ConfirmCallback confirmListener(final Wisdom.DataBean bean) {
        return new DialogUtil.ConfirmCallback() {
            @Override
            public void onConfirm() {
                cancelFavorite(bean);
            }
        };
    }

    /**
     * Sends the row's zhidianid as objid. The server message is toasted whatever the outcome, and
     * the row is removed only when result is 0.
     */
    private void cancelFavorite(final Wisdom.DataBean bean) {
        JSONObject params = new JSONObject();
        try {
            params.put("objid", bean.getZhidianid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo
                .<String>post("https://api.school.example/app/service/knowledge/zhidian/unfavor")
                .tag(this)
                .headers(AppConstants.SESSION, getApp().getToken())
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper wrapper = JsonWrapper.parse(response.body());
                        showToast(wrapper.getString("message"));
                        // 取消收藏成功,从数据源移除该条记录并刷新界面
                        if(wrapper.getInt("result") == 0){
                            // The position is looked up when the response arrives, so it reflects
                            // the rows as they are at that moment.
                            int index = DateUtils2.indexOf(bean, adapter);
                            adapter.remove(index);
                            // Rows after the removed one shift up and are refreshed: with five
                            // rows and index 2, removal leaves four and two rows from position 2
                            // are rebound.
                            if (index != dataList.size()) { // 如果移除的是最后一个，忽略
                                adapter.notifyItemRangeChanged(index, adapter.getData().size()-index);
                            }
                        }
                    }
                });
    }

}
