/*
 * Shows a category's children as tabs above one vertical list in which each row groups one child's
 * knowledge items. Items are fetched one child at a time: initRecyclerView requests child 0, and
 * every response, success or error, calls loadNextKnowledge. That method advances loadIndex until
 * the last child, then hides the loading view and selects the tab matching secondid. Selecting a
 * tab scrolls the list to the same position, and scrolling the list moves the tab indicator to the
 * first visible row. In onCreate, setupToolbarAndTabs must run before initRecyclerView, because
 * the first request reads category.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.AnchorAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.CategoryFirst;
import com.valdadex.teacher.entity.CategoryList;
import com.valdadex.teacher.entity.SkillCategory;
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

public class SkillPlateAnchorActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.anchor_tagContainer)
    TabLayout mTabLayout;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    /**
     * The adapter's backing list. Rows are appended as responses arrive, and they keep child order
     * because only one request is in flight at a time.
     */
    private List<CategoryFirst.DataBean> categories=new ArrayList<>();
    private SkillCategory.DataBean category;
    private int secondId;
    private List<SkillCategory.DataBean.ChildrenBean> children;
    /**
     * Index of the child whose request is in flight.
     */
    private int loadIndex=0;
    private AnchorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_anchor_plate);
        ButterKnife.bind(this);
        // The loading view stays up until loadNextKnowledge reaches the last child.
        showLoading();
        setupToolbarAndTabs();//初始化标题Toolbar、Tabs
        // The listener is added after the tabs are created, so selecting the first tab during
        // setup does not scroll the list.
        mTabLayout.addOnTabSelectedListener(this);//TabLayout添加监听
        initRecyclerView();//初始化RecycleView
    }
    /**
     * 通过知识树分类id，获取当前分类下的知识列表
     */
    private void loadKnowledge(final String label, int knowledgeId) {
        // Page 1 with page size 1000 fetches up to 1000 items for the child in a single request; a
        // JSON error is only printed.
        JSONObject inputs = new JSONObject();
        try {
            inputs.put("curpage", 1);
            inputs.put("pagesize", 1000);
            JSONObject category = new JSONObject();
            category.put("categoryid", knowledgeId);
            inputs.put("category", category);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://api.school.example/school/service/knowledge/list")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, getLoginInfo().getToken())
                .upJson(inputs).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JsonWrapper jsonWrapper = JsonWrapper.parse(response.body());
                int result = jsonWrapper.getInt("result");
                if (result == 0) {
                    Gson gson = new Gson();
                    // The body is parsed twice, by JsonWrapper for the result code and by Gson for
                    // the item list.
                    CategoryList list = gson.fromJson(response.body(), CategoryList.class);
                    List<CategoryList.DataBean> data = list.getData();
                    // Each knowledge item becomes a ChildrenBean holding its name and id, grouped
                    // under the child's label as one row.
                    CategoryFirst.DataBean dataBean=new CategoryFirst.DataBean();
                    List<CategoryFirst.DataBean.ChildrenBean> children=new ArrayList<>();
                    dataBean.setCategoryname(label);
                    for (int i=0;i<data.size();i++){
                        CategoryFirst.DataBean.ChildrenBean bean=new CategoryFirst.DataBean.ChildrenBean();
                        bean.setCategoryname(data.get(i).getKnowledgename());
                        bean.setCategoryid(data.get(i).getKnowledgeid());
                        children.add(bean);
                    }
                    dataBean.setChildren(children);
                    categories.add(dataBean);
                    adapter.notifyDataSetChanged();
                }
                // Runs for every result code, so a non-zero result adds no row but the chain still
                // continues.
                loadNextKnowledge();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On error the chain also moves on, so one failure does not stop the later
                // requests.
                loadNextKnowledge();
            }
        });
    }

    private void loadNextKnowledge() {
        // Stops at the last index. With three children, requests go to 0, 1 and 2, and at
        // loadIndex 2 (equal to 3-1) loading ends. With one child, 0 equals 0 and loading ends at
        // once.
        if (loadIndex ==category.getChildren().size()-1){
            dismissLoading();
            scrollToSelectedTab();
        }else {
            // Guards the increment, so loadIndex never moves past a single child.
            if (category.getChildren().size()>1){
                loadIndex++;
                loadKnowledge(category.getChildren().get(loadIndex).getCategoryname(),category.getChildren().get(loadIndex).getCategoryid());
            }
        }
    }
    /**
     * 设置标题Toolbar、Tabs
     */
    private void setupToolbarAndTabs() {
        initToolbar(toolbar, "");
        category=(SkillCategory.DataBean) getIntent().getSerializableExtra("category");
        secondId=getIntExtra("secondid");
        // Stored for scrollToSelectedTab, which runs after all requests finish.
        children=category.getChildren();
        // More than three tabs scroll; three or fewer share the width.
        if (children.size() > 3) {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        textView.setText(category.getCategoryname());
        for (int i=0;i<category.getChildren().size();i++){
            mTabLayout.addTab(mTabLayout.newTab().setText(category.getChildren().get(i).getCategoryname()));
        }
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab index is used directly as the list row index.
        int position = tab.getPosition();
        mRecyclerView.scrollToPosition(position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    /**
     * 初始化RecycleView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new AnchorAdapter(R.layout.item_anchor_grid, categories);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(1);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The scroll handler only acts when the list uses a LinearLayoutManager, which
                // initRecyclerView sets.
                RecyclerView.LayoutManager tmpLayoutManager = recyclerView.getLayoutManager();
                if (tmpLayoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) tmpLayoutManager;
                    int firstVisibleItem = manager.findFirstVisibleItemPosition();
                    // Moves only the tab indicator and does not select the tab, so onTabSelected
                    // does not fire and the list is not scrolled back.
                    mTabLayout.setScrollPosition(firstVisibleItem, 0, true);
                }
            }
        });
        // Starts the request chain with child 0; the category needs at least one child.
        loadKnowledge(category.getChildren().get(0).getCategoryname(),category.getChildren().get(0).getCategoryid());

    }


    /**
     * Selects the first child whose id equals secondid and also scrolls the list and tab strip to
     * it; with no match, nothing changes.
     */
    private void scrollToSelectedTab() {
        for (int i = 0; i < children.size(); i++) {
            Log.w("gz",children.get(i).getCategoryid()+"");
            if (children.get(i).getCategoryid()==secondId){
                mTabLayout.getTabAt(i).select();
                mTabLayout.setScrollPosition(i, 0, true);
                mRecyclerView.scrollToPosition(i);
                Log.w("gz",i+"");
                break;
            }
        }
    }
}
