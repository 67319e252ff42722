/*
 * Shows three fragment tabs, all given one Bundle that holds the current user's id under favoruser
 * and type 3. onCreate inflates the layout, binds views, sets the toolbar title and then builds
 * the tabs.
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
import com.valdadex.teacher.ui.fragment.LibraryFragment;
import com.valdadex.teacher.ui.fragment.WisdomFragment;
import com.valdadex.teacher.ui.fragment.ZlunFragment;

public class CollectionActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private void setupTitle(){
        setupToolbar(mToolbar,"");
        mTextView.setText("我的收藏");
    }

    private void setupTabs() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), mTabLayout, mViewPager);
        // The same Bundle instance is passed to all three addTab calls below.
        Bundle bundle = new Bundle();
        bundle.putInt("favoruser", getDataManager().getUserId());
        bundle.putInt("type", 3);
        adapter.addTab("智点", WisdomFragment.class, bundle);
        adapter.addTab("智论", ZlunFragment.class, bundle);
        adapter.addTab("文库", LibraryFragment.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kindergarten_discuss);
        // Views must be bound before setupTitle and setupTabs use the toolbar, the text view and
        // the tab widgets.
        ButterKnife.bind(this);
        setupTitle();
        setupTabs();
    }
}
