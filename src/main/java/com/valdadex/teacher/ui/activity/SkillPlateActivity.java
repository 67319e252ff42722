/*
 * Shows a category's children as tabs over a ViewPager, each tab holding a KnowledgePlateFragment
 * that receives the child's categoryid under "id". The category and the "secondid" value are read
 * from the launching intent. Once every tab has been added, the tab whose id equals secondid is
 * selected.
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
import com.valdadex.teacher.entity.SkillCategory;
import com.valdadex.teacher.ui.fragment.KnowledgePlateFragment;

import java.util.List;

public class SkillPlateActivity extends BaseActivity {

    @BindView(R.id.anchor_tagContainer)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private SkillCategory.DataBean category;
    private int secondId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_plate);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        initToolbar(toolbar,"");
        // The "category" extra must be present and of this type; the code below dereferences it
        // without a check.
        category=(SkillCategory.DataBean) getIntent().getSerializableExtra("category");
        secondId=getIntExtra("secondid");
        List<SkillCategory.DataBean.ChildrenBean> children = category.getChildren();
        // More than three children scroll; for example, four children give a scrollable bar while
        // three stay fixed.
        if (children.size() > 3) {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }
        textView.setText(category.getCategoryname());
        // The adapter ties the tab layout to the pager, so each addTab call creates both a tab and
        // a page.
        TabLayoutAdapter adapter=new TabLayoutAdapter(getSupportFragmentManager(),mTabLayout,mViewPager);
        for (int i = 0; i < children.size(); i++) {
            Bundle bundle=new Bundle();
            bundle.putInt("id",children.get(i).getCategoryid());
            adapter.addTab(children.get(i).getCategoryname(), KnowledgePlateFragment.class, bundle);
        }
        // Runs only after all tabs exist, so getTabAt(j) is valid; if no id matches, the default
        // tab stays selected, and if several match, the last one wins.
        for (int j = 0; j <children.size() ; j++) {
            if (children.get(j).getCategoryid()==secondId){
                mTabLayout.getTabAt(j).select();
            }
        }
    }

}
