/*
 * Shows the user's followed knowledge themes as a paged list and lets them unfollow one. onCreate
 * shows a progress indicator and sets up the toolbar and list, and the list setup sends the first
 * page request. Each successful page is appended to the adapter, and a load-more listener is
 * installed that either fetches the next page or ends paging once the adapter holds the server's
 * total. A tap opens the theme's detail screen by its knowledgeid. A long press asks for
 * confirmation and then posts an unfollow request that removes the row when it succeeds.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.FocusKnowledgeThemeAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.FocusKnowledgeTheme;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.mvp.ui.knowledgetheme.KnowledgeThemeActivity;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.utils.JsonWrapper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FocusKnowledgeThemeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {


    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    FocusKnowledgeThemeAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; pages arrive through adapter.addData,
     * and the unfollow path compares the removed position against this list's size.
     */
    private List<FocusKnowledgeTheme.DataBean> themeList = new ArrayList<>();
    /**
     * 1-based page number sent as curpage; only the load-more listener advances it, by one, right
     * before calling loadData again.
     */
    int currentPage = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recycleview);
        ButterKnife.bind(this);
        // The progress indicator is dismissed only inside loadData's success and error callbacks.
        showProgress();
        initToolbar();
        initRecyclerView();
    }

    private void initToolbar() {
        setupToolbar(mToolbar, "");
        mTextView.setText("关注的知识主题");
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new FocusKnowledgeThemeAdapter(R.layout.item_knowledge_theme, themeList);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // Called last so the adapter and both item listeners exist before any response can arrive.
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FocusKnowledgeTheme.DataBean item = (FocusKnowledgeTheme.DataBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The detail screen receives only the theme id, under the key knowledgeid.
        bundle.putInt("knowledgeid", item.getKnowledgeid());
        launchActivity(KnowledgeThemeActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        FocusKnowledgeTheme.DataBean item = (FocusKnowledgeTheme.DataBean) adapter.getItem(position);
        // cancelFavor runs only if the dialog is confirmed; returning true consumes the long press
        // so the item click does not also fire.
        DialogUtil.showConfirmDialog(this, "是否取消关注?", () -> cancelFavor(item));
        return true;
    }

    /**
     * 加载数据
     */
    final void loadData() {
        // Request body carries the page number, page size and the current user's id as favoruser;
        // a JSONException only prints a trace and the request still goes out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("curpage", currentPage);
            jsonObject.put("pagesize", pageSize);
            jsonObject.put("favoruser", getUserSession().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //请求数据
        PostRequest<String> request = OkGo.<String>post("https://api.campus.example/campus/service/knowledge/list")
                .tag(this)
                .headers(AppConstants.TOKEN_KEY, getUserSession().getToken())
                .upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonWrapper json = JsonWrapper.parse(response.body());
                // total is the server's count of all followed themes, not the size of this page,
                // and is what the load-more check compares against.
                int total = json.getInt("total");
                if (total > 0) {
                    FocusKnowledgeTheme theme = new Gson().fromJson(response.body(), FocusKnowledgeTheme.class);
                    adapter.addData(theme.getData());
                    // Captured once per page and read later by the listener below, so it reflects
                    // the item count right after this page was added.
                    int size = adapter.getData().size();
                    // Set again after every page, replacing the earlier listener. With total 25,
                    // pages add 10, 10 and 5; load-more at 10 and 20 fetches pages 2 and 3, and at
                    // 25 paging ends with loadMoreEnd(false) because size 25 exceeds 10. With
                    // total 7, the first load-more ends paging with loadMoreEnd(true).
                    adapter.setOnLoadMoreListener(() -> {
                        if (adapter.getData().size() >= total) {
                            // 数据不足一页时不显示“没有更多”
                            if (size > 10) {
                                adapter.loadMoreEnd(false);
                            } else {
                                adapter.loadMoreEnd(true);
                            }
                        } else {
                            currentPage = currentPage + 1;
                            loadData();
                        }
                    }, mRecyclerView);
                } else if (json.getInt("result") == 0 && total == 0) {
                    adapter.setEmptyView(DateUtils2.createEmptyView(FocusKnowledgeThemeActivity.this, mRecyclerView));
                }
                // Runs for every page, so later pages also call dismissProgress even though only
                // onCreate showed it.
                dismissProgress();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Dismisses the progress indicator on failure too; otherwise it would stay up
                // after a failed first request.
                dismissProgress();
            }
        });
    }

    /**
     * Posts the theme id as objid to the unfollow endpoint and, on a zero result, removes the
     * matching row from the adapter.
     */
    private void cancelFavor(final FocusKnowledgeTheme.DataBean bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("objid", bean.getKnowledgeid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("https://api.campus.example/campus/service/knowledge/unfavor")
                .tag(this)
                .headers(AppConstants.TOKEN_KEY, getUserSession().getToken())
                .upJson(jsonObject)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonWrapper json = JsonWrapper.parse(response.body());
                // The server's message is shown whether or not the unfollow succeeded.
                showToast(json.getString("message"));
                if (json.getInt("result") == 0) {
                    // The row is found by looking up the bean in the adapter rather than by the
                    // position that was long-pressed.
                    int position = DateUtils2.indexOf(bean, adapter);
                    adapter.remove(position);
                    if (position != themeList.size()) {//移除的不是最后一项时，刷新其后的条目
                        // Rebinds every row after the removed one so their views reflect the
                        // shifted positions.
                        adapter.notifyItemRangeChanged(position, adapter.getData().size() - position);//数据集的数量变化，处理其它不变的数据
                    }
                }
            }
        });
    }

}
