/*
 * Shows search results for the keyword passed in the starting intent as four fixed tabs, each a
 * fragment that receives the same extras bundle as its arguments. onCreate binds the views, then
 * setupToolbar stores the intent extras in arguments, and only then can setupTabs hand that bundle
 * to every tab.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.TabLayoutAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.ui.fragment.KnowledgeThemeFragment;
import com.valdadex.teacher.ui.fragment.SearchLibraryFragment;
import com.valdadex.teacher.ui.fragment.SearchWisdomFragment;
import com.valdadex.teacher.ui.fragment.SearchZlunFragment;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private Bundle arguments;


    private void setupToolbar() {
        initToolbar(mToolbar, "");
        mTextView.setText(R.string.search_result);
        // Keeps the extras SearchActivity sent, which carry the keyword under
        // AppConstants.KEY_SEARCH_WORD.
        arguments = getIntent().getExtras();
    }

    private void setupTabs() {
        // Fixed mode spreads all four tabs across the width instead of scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The adapter links the TabLayout and ViewPager; each addTab supplies a title, a fragment
        // class and the shared arguments bundle.
        TabLayoutAdapter   tabLayoutAdapter = new TabLayoutAdapter(getSupportFragmentManager(), mTabLayout, mViewPager);
        tabLayoutAdapter.addTab("知识主题", KnowledgeThemeFragment.class,arguments);
        tabLayoutAdapter.addTab("智点", SearchWisdomFragment.class,arguments);
        tabLayoutAdapter.addTab("智论", SearchZlunFragment.class,arguments);
        tabLayoutAdapter.addTab("文章", SearchLibraryFragment.class,arguments);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        Log.w("gz","ffffff");
        setupToolbar();
        setupTabs();

    }
}
