/*
 * Shows the child categories of one category as tabs, each backed by a KnowledgePlateFragment page
 * in a ViewPager, under a title that shows the category name. onCreate inflates the layout and
 * binds the views, then initTabs reads the category from the launching intent. It adds one tab per
 * child through TabLayoutAdapter, which ties the TabLayout and the ViewPager together.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.TabLayoutAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.CategoryFirst;
import com.valdadex.teacher.ui.fragment.KnowledgePlateFragment;

import java.util.List;

public class KnowledgePlateActivity extends BaseActivity{

    @BindView(R.id.anchor_tagContainer)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private CategoryFirst.DataBean category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_plate);
        // Binding must come before initTabs, because initTabs uses the bound views.
        ButterKnife.bind(this);
        initTabs();
    }

    private void initTabs(){
        initToolbar(toolbar,"");
        category = (CategoryFirst.DataBean) getIntent().getSerializableExtra("category");
        List<CategoryFirst.DataBean.ChildrenBean>  children = category.getChildren();
        // More than three children make the tabs scroll. For example, four tabs scroll, while
        // three share the fixed width.
        if (children.size()>3){
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        textView.setText(category.getCategoryname());
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), mTabLayout, mViewPager);
        for (int i = 0; i<children.size(); i++){
            Bundle bundle = new Bundle();
            // Each page receives its child's category id under the key "id".
            bundle.putInt("id", children.get(i).getCategoryid());
            adapter.addTab(children.get(i).getCategoryname(), KnowledgePlateFragment.class, bundle);
        }
    }
}
