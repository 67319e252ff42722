/*
 * Shows one category's children as tabs above a single vertical list, where section i holds the
 * knowledge items of child i, fetched from the server. Tabs and list follow each other: choosing a
 * tab scrolls the list to that section, and when scrolling settles the tab indicator moves to the
 * first visible section. Requests run one at a time, and each successful response appends a
 * section and starts the request for the next child, so sections arrive in tab order. The intent
 * must carry the category under "category" with at least one child.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.AnchorAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.CategoryFirst;
import com.valdadex.teacher.entity.CategoryList;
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

public class KnowledgePlateAnchorActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.anchor_tagContainer)
    TabLayout mTabLayout;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    private AnchorAdapter adapter;
    private CategoryFirst.DataBean category;
    /**
     * This list is shared with the adapter. Each successful load appends one section, so index i
     * matches tab i.
     */
    private List<CategoryFirst.DataBean> categories = new ArrayList<>();
    /**
     * Index of the child whose list was last requested; it drives the chain of loads.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_anchor_plate);
        ButterKnife.bind(this);
        // Registered so that choosing a tab scrolls the list through onTabSelected.
        mTabLayout.setOnTabSelectedListener(this);
        initTabs();
        initRecyclerView();
    }

    private void initTabs(){
        initToolbar(toolbar,"");
        category = (CategoryFirst.DataBean) getIntent().getSerializableExtra("category");
        // More than three children make the tabs scroll instead of sharing a fixed width.
        if (category.getChildren().size()>3){
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        textView.setText(category.getCategoryname());
        for (int i = 0; i<category.getChildren().size(); i++){
            mTabLayout.addTab(mTabLayout.newTab().setText(category.getChildren().get(i).getCategoryname()));
        }
    }

    // Loads the knowledge list of one child category, then chains on to the next child
    private void loadKnowledge (final String categoryName, int categoryId){
        // Asks for page 1 with a page size of 1000, so one request fetches a category's whole
        // list, up to 1000 items.
        JSONObject json = new JSONObject();
        try {
            json.put("curpage", 1);
            json.put("pagesize", 1000);
            JSONObject category = new JSONObject();
            category.put("categoryid", categoryId);
            json.put("category", category);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("https://api.knowledge.example/app/service/knowledge/list")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, getSession().getToken())
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only result 0 is handled. Any other value ends the chain, so the
                        // remaining children are not requested.
                        int result = JsonWrapper.parse(response.body()).getInt("result");
                        if ( result== 0) {
                            Gson gson = new Gson();
                            CategoryList categoryList = gson.fromJson(response.body(), CategoryList.class);
                            List<CategoryList.DataBean> list = categoryList.getData();
                            // Repackages the items in the category shape the adapter shows. The
                            // section takes the child's name, and each knowledge item becomes an
                            // entry with its name and id.
                            CategoryFirst.DataBean dataBean = new CategoryFirst.DataBean();
                            List<CategoryFirst.DataBean.ChildrenBean> datas = new ArrayList<>();
                            dataBean.setCategoryname(categoryName);
                            for (int i=0; i<list.size(); i++){
                                CategoryFirst.DataBean.ChildrenBean childrenBean = new CategoryFirst.DataBean.ChildrenBean();
                                childrenBean.setCategoryname(list.get(i).getKnowledgename());
                                childrenBean.setCategoryid(list.get(i).getKnowledgeid());
                                datas.add(childrenBean);
                            }
                            dataBean.setChildren(datas);
                            categories.add(dataBean);
                            adapter.notifyDataSetChanged();
                            // Here category is the activity field, because the JSON object of that
                            // name exists only inside the try block. With three children,
                            // indexSize is 2: loads go 0, 1, 2 and stop when currentIndex reaches
                            // 2. A single child stops after the first load.
                            int indexSize = category.getChildren().size() - 1;
                            if (currentIndex != indexSize && category.getChildren().size()>1){
                                currentIndex += 1;
                                loadKnowledge(category.getChildren().get(currentIndex).getCategoryname(),category.getChildren().get(currentIndex).getCategoryid());
                            }
                        }
                    }
                });
    }

    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new AnchorAdapter(R.layout.item_anchor_grid, categories);
        mRecyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(1);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //获取第一个可见view的位置
                if(layoutManager instanceof LinearLayoutManager){
                    int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // setScrollPosition only moves the indicator and does not select the tab, so
                    // onTabSelected does not scroll the list back.
                    mTabLayout.setScrollPosition(firstItemPosition,0,true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Starts the chain with the first child, matching the initial currentIndex of 0.
        loadKnowledge(category.getChildren().get(0).getCategoryname(),category.getChildren().get(0).getCategoryid());
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int tabPosition = tab.getPosition();
        // Tab position equals list position because section i belongs to child i.
        mRecyclerView.scrollToPosition(tabPosition);
    }

    /**
     * No action is needed when a tab loses or regains selection; the listener interface requires
     * these methods.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
