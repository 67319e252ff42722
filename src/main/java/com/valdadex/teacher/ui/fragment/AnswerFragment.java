/*
 * Shows a paged list of question discussions from the discuss-list endpoint, filtered by author or
 * by adding user depending on the "type" argument. initData reads the arguments, connects the
 * RecyclerView to an AnswerAdapter over the answers list and calls loadData. Each successful
 * response appends a page and installs a load-more listener, which increments page and calls
 * loadData again until loadedCount reaches the server total. Tapping a row opens its detail
 * screen. The commit button opens the ask screen with request code 400, and a successful return
 * clears the list and reloads it from page 1.
 */
package com.valdadex.teacher.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.AnswerAdapter;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.entity.Zlun;
import com.valdadex.teacher.ui.activity.AskActivity;
import com.valdadex.teacher.ui.mvp.ui.answerdetail.AnswerDetailActivity;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AnswerFragment extends BaseFragment {
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    AnswerAdapter adapter;

    private int addUserId;

    List<Zlun.DataBean> answers = new ArrayList<>();
    @BindView(R.id.tv_commit)
    TextView mTextView;
    private int authorId;
    int type;
    private List<Zlun.DataBean> pendingAnswers = new ArrayList<>();

    /**
     * page is the 1-based page number sent as curpage. It and loadedCount go back to their start
     * values whenever the list is rebuilt after a new question.
     */
    int page = 1;
    private int pageSize = 10;
    /**
     * Counts every item the server has returned so far, including type 1 items the filter drops,
     * so it measures progress against the server total rather than the number of rows shown.
     */
    int loadedCount = 0;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zlun, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // The loading indicator stays up until loadData's callback hides it, on success or on
        // error.
        showLoading();

        // Without arguments type stays 0, so loadData sends neither authorid nor adduser and the
        // commit button stays visible.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("type");
            authorId = args.getInt("authorid");
            addUserId = args.getInt("adduser");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter is built over the answers list, which the type 1 branch of loadData appends
        // to directly.
        adapter = new AnswerAdapter(R.layout.item_answer, answers);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemClickListener(itemClickListener);
        loadData();
    }

    /**
     * Passes the tapped row's bean to the detail screen under the "answer" key. putSerializable
     * requires Zlun.DataBean to be Serializable.
     */
    BaseQuickAdapter.OnItemClickListener itemClickListener = (quickAdapter, view, position) -> {
        Zlun.DataBean item = (Zlun.DataBean) quickAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("answer", item);
        openActivity(AnswerDetailActivity.class, bundle);
    };


    /**
     * Requests the current page. It is called from initData, from the load-more listener after
     * page is incremented, and after a successful ask result with page reset to 1.
     */
    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("curpage", "" + page);
        params.put("pagesize", "" + pageSize);
        params.put("isquestion", "1");
        if (type == 1) {
            params.put("authorid", "" + authorId);
        } else if (type == 2) {
            params.put("adduser", "" + addUserId);
            // For type 2 the commit button is hidden, so no new question can be started from this
            // list.
            mTextView.setVisibility(View.GONE);
        }

        OkGo.<String>post("http://api.example/app/service/knowledge/discuss/list")
                .tag(this)
                .headers(AppConstants.KEY_TOKEN, getUserPrefs().getToken())
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // total is read through JsonWrapper before the full Gson parse, so an
                        // empty result skips building the list.
                        JsonWrapper wrapper = JsonWrapper.parse(response.body());
                        int total = wrapper.getInt("total");
                        if (total > 0) {
                            Zlun result = new Gson().fromJson(response.body(), Zlun.class);
                            List<Zlun.DataBean> data = result.getData();
                            // Type 1 keeps only rows added by the logged-in user or rows with
                            // status 2, then refreshes the whole adapter. Other types append the
                            // page unfiltered through addData.
                            if (type == 1) {
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getAdduser() == UserSession.getInstance(getContext()).getLogin().getData().getUserid() ||
                                            data.get(i).getStatus() == 2) {
                                        answers.add(data.get(i));
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                loadedCount += data.size();
                            } else {
                                adapter.addData(data);
                                loadedCount += data.size();
                            }
                            Log.w("gz", "" + loadedCount);
                            // 加载更多
                            adapter.setOnLoadMoreListener(() -> {
                                // Each response replaces this listener, so the total comes from
                                // the latest page. Example with total 25 and pageSize 10:
                                // loadedCount goes 10, 20, 25, so pages 2 and 3 are requested, and
                                // the next scroll to the end stops loading.
                                if (loadedCount >= result.getTotal()) {
                                    // loadMoreEnd(false) leaves the end-of-list footer visible
                                    // when the total is above 10. When the total is 10 or fewer,
                                    // loadMoreEnd(true) hides it.
                                    if (result.getTotal() > 10) {
                                        adapter.loadMoreEnd(false);
                                    } else {
                                        adapter.loadMoreEnd(true);
                                    }
                                } else {
                                    page = page + 1;
                                    loadData();
                                }
                            }, mRecyclerView);
                        } else {
                            // The empty view appears only when the response has result 0 and total
                            // 0. Any other non-positive total leaves the list unchanged.
                            if (wrapper.getInt("result") == 0 && total == 0) {
                                adapter.setEmptyView(DateUtils2.getEmptyView(getContext(), mRecyclerView));
                            }
                        }

                        hideLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoading();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 400 matches the request code used in onClick. On success the list is emptied and paging
        // restarts, so the reload includes the new question.
        if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            //刷新界面
            answers.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadedCount = 0;
            loadData();
        }
    }

    @OnClick(R.id.tv_commit)
    public void onClick() {
        //添加问题或者发起讨论
        Bundle bundle = new Bundle();
        bundle.putInt("authorid", authorId);
        // The ask screen receives the same authorid this list was opened with.
        openActivityForResult(AskActivity.class, 400, bundle);
    }
}
