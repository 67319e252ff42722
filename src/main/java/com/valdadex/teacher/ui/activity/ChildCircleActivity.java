/*
 * Shows a two-column grid of authors fetched from the server, keeping only entries marked as
 * experts, and opens a detail screen for a tapped entry. onCreate shows a waiting dialog, binds
 * the views and sets up the grid. loadPage then posts a page request. Its callback filters the
 * response and appends the kept entries to the adapter. The dialog is dismissed on success or
 * error.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ChildCircleAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.ChildCircle;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.JsonWrapper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildCircleActivity extends BaseActivity {

    /**
     * The list handed to the adapter when it is created in initViews.
     */
    private List<ChildCircle.DataBean> circleList = new ArrayList<>();

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    ChildCircleAdapter adapter;

    /**
     * loadPage sends page 1 with up to 500 entries; nothing in this class changes curPage.
     */
    private int pageSize = 500;
    private int curPage = 1;

    /**
     * Reads the tapped item from the adapter by position and passes it to
     * ChildCircleDetailActivity as a Serializable under the key "childcircle", which that screen
     * must read back.
     */
    BaseQuickAdapter.OnItemClickListener itemClickListener = (quickAdapter, view, position) -> {
        ChildCircle.DataBean item = (ChildCircle.DataBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("childcircle", item);
        openActivity(ChildCircleDetailActivity.class, bundle);
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recycleview);
        // Shown before the request starts; only the two request callbacks dismiss it.
        showWaitingDialog();
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        setupToolbar(mToolbar, "");
        mTextView.setText(R.string.child_circle);

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ChildCircleAdapter(R.layout.item_grid, circleList);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemClickListener(itemClickListener);
        loadPage();
    }


    public void loadPage() {
        JSONObject jsonObject = new JSONObject();
        try {
            // requestList is called inside the try, so if building the body throws, no request is
            // sent and the waiting dialog stays up.
            jsonObject.put("curpage", curPage);
            jsonObject.put("pagesize", pageSize);
            requestList(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取作者列表，只保留专家
     */
    private void requestList(JSONObject jsonObject) {
        OkGo.<String>post("http://api.service.example/portal/service/author/list")
                .tag(this)
                .headers(AppConstants.PARAM_PHONE, getDataManager().getPhone())
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper json = JsonWrapper.parse(response.body());
                        // Only result 0 is treated as success; any other value adds nothing but
                        // still closes the dialog.
                        int result = json.getInt("result");
                        if (result == 0) {
                            // The body is parsed a second time, now into ChildCircle, and only
                            // entries with expert equal to 1 are kept. For example, three entries
                            // with expert values 1, 0 and 1 add two items.
                            ChildCircle circle = new Gson().fromJson(response.body(), ChildCircle.class);
                            List<ChildCircle.DataBean> tempList = new ArrayList<>();
                            for (int i = 0; i < circle.getData().size(); i++) {
                                if (circle.getData().get(i).getExpert() == 1) {
                                    tempList.add(circle.getData().get(i));
                                }
                            }
                            // Appends to what the adapter already holds instead of replacing it,
                            // so a repeated load would add the entries again.
                            adapter.addData(tempList);
                        }
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissWaitingDialog();
                    }
                });
    }
}
