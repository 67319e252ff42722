/*
 * Shows a paged, vertical list of Zlun.DataBean items fetched by POST, with the request filter
 * chosen by the type argument. initData reads the arguments, builds the RecyclerView and adapter,
 * then calls loadList. loadList appends each returned page through the adapter and installs a
 * load-more listener, which raises currentPage and calls loadList again until loadedCount reaches
 * the server total. Tapping a row opens ZlunDetailActivity. Tapping a child view opens
 * JoinTalkActivity for request 200, and onActivityResult then raises that row's reply count. In
 * type 3, a long press offers to remove the item through cancelFavor.
 */
package com.valdadex.teacher.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ZlunAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.entity.Zlun;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.activity.JoinTalkActivity;
import com.valdadex.teacher.ui.mvp.ui.zlundetail.ZlunDetailActivity;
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

/**
 * The fragment is its own long-click listener and registers itself in initData.
 */
public class ZlunFragment extends BaseFragment implements BaseQuickAdapter.OnItemLongClickListener {
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    ZlunAdapter adapter;

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    
    /**
     * Selects the filter in loadList: 1 by knowledgeId, 2 by addUser, 3 by favorUser, and any
     * other value sends no filter. Only type 3 enables long-press removal.
     */
    private int type;
    private int addUser;
    private int knowledgeId;
    private String knowledgeName;
    private int favorUser;//收藏 人id
    private List<Zlun.DataBean> discussList = new ArrayList<>();
    /**
     * A 1-based page number sent as curpage. Only the load-more listener raises it and nothing
     * shown resets it, so each later loadList call asks for the next page.
     */
    int currentPage = 1;
    private int pageSize = 10;
    /**
     * Rows held by the adapter after the last successful page. It is compared with the server
     * total to decide whether more pages exist.
     */
    int loadedCount;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zlun, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // Hidden again in the success and error callbacks of loadList.
        showLoading();
        // Missing arguments leave every field at its default, so type is 0 and loadList sends no
        // filter.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            addUser = arguments.getInt("adduser");
            knowledgeId = arguments.getInt("knowledgeid");
            knowledgeName = arguments.getString("knowledgename");
            favorUser = arguments.getInt("favoruser");
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // 1 is the vertical orientation constant.
        manager.setOrientation(1);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        
        adapter = new ZlunAdapter(R.layout.item_zhi_lun, discussList);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        // The request is asynchronous, so the click listeners below are in place before its
        // response can add any rows.
        loadList();
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        adapter.setOnItemLongClickListener(this);
    }

    /**
     * Opens JoinTalkActivity with request code 200 and puts the row's position in the extras.
     * onActivityResult reads that position back, so the list order must not change while that
     * screen is open.
     */
    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Zlun.DataBean item = (Zlun.DataBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("discussid", item.getDiscussid());
            bundle.putString("title", item.getTitle());
            bundle.putInt("position", position);
            bundle.putInt("type", 1);
        
            openActivityForResult(JoinTalkActivity.class, 200, bundle);
        }
    };

    /**
     * Builds the JSON body for currentPage and posts it. A JSONException is only logged, and the
     * partly filled body is still sent. tvCommit is hidden for types 1 to 3 and left as laid out
     * for any other type.
     */
    public void loadList() {
        JSONObject object = new JSONObject();
        try {
            object.put("curpage", currentPage);
            object.put("pagesize", pageSize);
            object.put("isquestion", 2);
            if (type == 2) {
                object.put("involveuser", addUser);
                tvCommit.setVisibility(View.GONE);
            } else if (type == 1) {
                tvCommit.setVisibility(View.GONE);
                // The knowledge filter is nested, as {"knowledge": {"knowledgeid": knowledgeId}},
                // unlike the flat involveuser and favoruser keys.
                JSONObject object1 = new JSONObject();
                object1.put("knowledgeid", knowledgeId);
                object.put("knowledge", object1);
            } else if (type == 3) {
                tvCommit.setVisibility(View.GONE);
                object.put("favoruser", favorUser);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The session token goes in the header. The callbacks below run when the response arrives,
        // not inline.
        OkGo.<String>post("https://api.school.example/app/service/knowledge/discuss/list")
                .tag(this)
                .headers(AppConstants.TOKEN_HEADER, getSession().getToken())
                .upJson(object)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper json = JsonWrapper.parse(response.body());
                        // total is read from the light wrapper first. Only a positive total leads
                        // to the full Gson parse of the same body into Zlun.
                        int total = json.getInt("total");
                        if (total > 0) {
                            final Zlun zlun = new Gson().fromJson(response.body(), Zlun.class);
                            adapter.addData(zlun.getData());
                            // Counts every row held so far, not just this page: after pages of 10,
                            // 10 and 5 it is 25.
                            loadedCount = adapter.getData().size();
                            // Replaced after every successful page, so the listener always sees
                            // the latest zlun. Example with a total of 25 and a page size of 10:
                            // after pages 1 and 2, loadedCount is 10 and then 20, both below 25,
                            // so pages 2 and 3 are requested. After page 3 it is 25, and the next
                            // request ends loading.
                            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    if (loadedCount >= zlun.getTotal()) {
                                        // A total of 10 or less fits on the first page, so
                                        // loadMoreEnd(true) hides the end footer. Larger totals
                                        // call loadMoreEnd(false) and keep the footer visible.
                                        if (zlun.getTotal() > 10) {
                                            adapter.loadMoreEnd(false);
                                        } else {
                                            adapter.loadMoreEnd(true);
                                        }
                                    } else {
                                        currentPage++;
                                        loadList();
                                    }

                                }
                            }, mRecyclerView);
                        } else if (json.getInt("result") == 0 && total == 0) {
                            // Shown only when result is 0 and total is 0. Other result codes with
                            // no rows leave the list unchanged.
                            adapter.setEmptyView(DateUtils2.getEmptyView(getContext(), mRecyclerView));
                        }
                        // Reached on both branches, so the loader from initData is dismissed after
                        // every successful response.
                        hideLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure, only the loading indicator is hidden. No rows are added and
                        // no empty view is set.
                        super.onError(response);
                        hideLoading();
                    }
                });

    }

    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Opens ZlunDetailActivity with just the row's discussid, and no result is expected
            // back.
            Zlun.DataBean item = (Zlun.DataBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putInt("discussid", item.getDiscussid());
            openActivity(ZlunDetailActivity.class, bundle);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes belong to other screens, and a cancelled JoinTalkActivity must not
        // raise the count. position defaults to 0, so a result without it updates the first row.
        if (requestCode==200 && resultCode == Activity.RESULT_OK){
           int position = data.getIntExtra("position", 0);
            Zlun.DataBean item = (Zlun.DataBean) adapter.getItem(position);
            item.setReplynum(item.getReplynum()+1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        if (type == 3) {
            final Zlun.DataBean item = (Zlun.DataBean) adapter.getItem(position);//收藏
            DialogUtil.showConfirmDialog(getContext(), "是否取消收藏", new DialogUtil.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    cancelFavor(item);
                }
            });
        }
        return true;
    }

    /**
     * Sends the row's discussid as objid. The response message is shown whatever the result, and
     * only result 0 removes the row. No error callback is set, so a failed request leaves the
     * screen unchanged.
     */
    private void cancelFavor(final Zlun.DataBean bean) {
        JSONObject object = new JSONObject();
        try {
            object.put("objid", bean.getDiscussid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("https://api.school.example/app/service/knowledge/discuss/unfavor")
                .tag(this)
                .headers(AppConstants.TOKEN_HEADER, getSession().getToken())
                .upJson(object)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper json = JsonWrapper.parse(response.body());
                        showToast(json.getString("message"));
                        if (json.getInt("result") == 0) {
                            // Looks the row up again by bean rather than keeping the long-pressed
                            // position, so the removal follows the bean even if rows shifted since
                            // the dialog opened.
                            int position = DateUtils2.getPosition(bean, adapter);
                            adapter.remove(position);
                            // The range refresh is skipped when position equals
                            // discussList.size(). Otherwise it covers position to the end of the
                            // adapter data: removing row 3 of 8 rebinds the 4 rows now at 3 to 6.
                            if (position != discussList.size()) {
                                adapter.notifyItemRangeChanged(position,
                                        adapter.getData().size() - position);
                            }
                        }
                    }
                });
    }
}
