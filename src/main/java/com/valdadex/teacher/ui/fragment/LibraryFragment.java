/*
 * Lists articles in a vertical list, paged by page number, with a request body chosen by the type
 * argument. Type 2 sends expert and authorid, type 1 sends tag ids, and type 3 sends favoruser.
 * initData reads the arguments, wires the click, child-click and long-click handlers, and calls
 * loadData. Each successful page appends its items and registers a load-more listener that
 * increments page until the server total is reached. Tapping an item or one of its child views
 * opens the article; with type 3, a confirmed long press runs cancelFavor, which removes the item
 * on the server and then from the list.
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
import com.valdadex.teacher.adapter.LibraryAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.base.BaseWebViewActivity;
import com.valdadex.teacher.entity.KnowledgeTheme;
import com.valdadex.teacher.entity.Library;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.utils.JsonWrapper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LibraryFragment extends BaseFragment implements BaseQuickAdapter.OnItemLongClickListener{

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    private List<Library.DataBean> list = new ArrayList<>();
    LibraryAdapter adapter;
    /**
     * Both the item click and the child-view click end in openArticle with the item's articleid.
     */
    BaseQuickAdapter.OnItemClickListener listener = (quickAdapter, view, position) ->
            openArticle(((Library.DataBean) quickAdapter.getItem(position)).getArticleid());
    /**
     * Read once from the arguments; it picks the filter fields loadData sends and whether a long
     * press offers removal.
     */
    private int type;
    private int expert;
    private int authorId;
    /**
     * Tags from the "tag" argument, used only when type is 1.
     */
    private List<KnowledgeTheme.DataBean.TagsBean> tags;
    int totalCount;
    /**
     * Page numbers start at 1 and go up by one for each load-more request.
     */
    int page = 1;
    private int pageSize = 10;
    private int favorUser;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_library, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        showLoading();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            expert = bundle.getInt("expert");
            authorId = bundle.getInt("authorid");
            // When the "tag" entry is missing this yields null, which loadData treats the same as
            // an empty tag list.
            tags = (List<KnowledgeTheme.DataBean.TagsBean>) bundle.getSerializable("tag");

            favorUser = bundle.getInt("favoruser");

        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        adapter = new LibraryAdapter(R.layout.item_new_recommend, list);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        adapter.setOnItemClickListener(listener);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) ->
                openArticle(((Library.DataBean) quickAdapter.getItem(position)).getArticleid()));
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
     * 取消文章收藏
     */
    private void cancelFavor(Library.DataBean dataBean){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("objid", dataBean.getArticleid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts the article id with the session token; the server's message is shown whatever the
        // result turns out to be.
        OkGo.<String>post("http://api.zhitong.group/zhitong/service/article/unfavor").tag(this)
                .headers(AppConstants.TOKEN_HEADER, getSession().getToken())
                .upJson(jsonObject)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        JsonWrapper wrapper = JsonWrapper.parse(response.body());

                        String message = wrapper.getString("message");
                        showMessage(message);
                        final int result = wrapper.getInt("result");

                        if (result == 0) {
                            // Only result 0 removes the row, and its position is looked up again
                            // through DateUtils2.findPosition when the response arrives, not taken
                            // from the long press.
                            int position = DateUtils2.findPosition(dataBean, adapter);
                            adapter.remove(position);
                            // Rows from the removed position to the end are rebound so their
                            // positions stay current. Example: after removing index 1 from 5
                            // items, 4 remain and notifyItemRangeChanged(1, 3) runs; removing the
                            // last row makes position equal list.size(), so nothing is rebound.
                            if (position != list.size()) {
                                adapter.notifyItemRangeChanged(position, adapter.getData().size() - position);
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        final Library.DataBean dataBean = (Library.DataBean) adapter.getItem(position);
        // Only type 3 shows the confirmation dialog; for other types the long press does nothing.
        if (type == 3) {
            DialogUtil.showConfirmDialog(getContext(), "是否取消收藏?", () -> cancelFavor(dataBean));
        }

        // Returning true consumes the long press.
        return true;
    }

    /**
     * Builds the body from page, pageSize and the fields for the current type, then posts it with
     * the session token; any type other than 1, 2 or 3 sends only paging fields.
     */
    public void loadData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("curpage", page);
            jsonObject.put("pagesize", this.pageSize);
            if (type == 2) {
                jsonObject.put("expert", this.expert);
                jsonObject.put("authorid", this.authorId);
            } else if (type == 1) {
                if (tags != null && tags.size() != 0) {
                    JSONArray tags = new JSONArray();
                    for (int i = 0; i < this.tags.size(); i++) {
                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("tagid", this.tags.get(i).getTagid());
                        tags.put(jsonObject1);
                    }
                    jsonObject.put("tags", tags);
                } else {
                    // With no tags, one entry with an empty tagid is sent, so the tags array is
                    // never empty.
                    JSONArray tags = new JSONArray();
                    JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("tagid", "");
                    tags.put(jsonObject2);
                    jsonObject.put("tags", tags);
                }
            } else if (type == 3) {
                jsonObject.put("favoruser", this.favorUser);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://api.zhitong.group/zhitong/service/article/list").tag(this)
                .headers(AppConstants.TOKEN_HEADER, getSession().getToken())
                .upJson(jsonObject)
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        JsonWrapper wrapper = JsonWrapper.parse(response.body());
                        // total is read before Gson parsing, so an empty result skips it.
                        int total = wrapper.getInt("total");
                        if (total > 0) {
                            Library library = new Gson().fromJson(response.body(), Library.class);
                            adapter.addData(library.getData());
                            // Item count after this page, compared with the server total by the
                            // load-more listener.
                            totalCount = adapter.getData().size();
                            // request the next page until everything reported by the server is shown
                            adapter.setOnLoadMoreListener(() -> {
                                if (totalCount >= library.getTotal()) {
                                    // More than 10 results keeps the end-of-list footer with
                                    // loadMoreEnd(false); 10 or fewer hides it with
                                    // loadMoreEnd(true).
                                    if (library.getTotal() > 10) {
                                        adapter.loadMoreEnd(false);
                                    } else {
                                        adapter.loadMoreEnd(true);
                                    }
                                } else {
                                    page = page + 1;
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
                        super.onError(response);
                        hideLoading();
                    }
                });
    }

}
