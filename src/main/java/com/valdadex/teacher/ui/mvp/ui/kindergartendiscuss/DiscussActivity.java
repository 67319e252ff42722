/*
 * Shows the discussion task lists as tabs in a ViewPager, with a toolbar menu item that opens
 * DiscussNotifiActivity. onCreate binds the views, sets the title and calls setupTabs. setupTabs
 * picks two tabs for the teacher role and three for any other role, and each page is a
 * DiscussFragment. The pager adapter gives each fragment its page position as the KEY_TYPE
 * argument, so a fragment receives 0 to 1 or 0 to 2 depending on the role.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
*描述：园本教研界面
*/
public class DiscussActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Tab titles in page order; the array chosen must have as many entries as there are fragments,
     * because getPageTitle indexes it by position.
     */
    public static final String[] TABS_TWO = new String[]{"我发起的", "我参与的"};
    public static final String[] TABS_THREE = new String[]{"全部任务", "我发起的", "我参与的"};
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kindergarten_discuss);
        ButterKnife.bind(this);
        initToolbar(toolbar, "");
        textView.setText("园本教研");
        setupTabs();
    }

    private void setupTabs() {
        toolbar.setOnMenuItemClickListener(this);
        if (getUserInfo().getRole() == AppConstants.ROLE_TEACHER){
            fragments.add(new DiscussFragment());
            fragments.add(new DiscussFragment());
            viewpager.setAdapter(new DiscussPagerAdapter(getSupportFragmentManager(), fragments, TABS_TWO));
        }else {
            fragments.add(new DiscussFragment());
            fragments.add(new DiscussFragment());
            fragments.add(new DiscussFragment());
            viewpager.setAdapter(new DiscussPagerAdapter(getSupportFragmentManager(), fragments, TABS_THREE));
        }

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewpager);
        // A limit of 5 exceeds both page counts, so every page stays in memory once created
        // instead of being destroyed when it goes off screen.
        viewpager.setOffscreenPageLimit(5);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared before inflating because this runs each time the menu is prepared;
        // without the clear, the items would be added again.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_notifi, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any menu item opens DiscussNotifiActivity; returning false lets other handlers still see
        // the click.
        openActivity(DiscussNotifiActivity.class);
        return false;
    }

    private class DiscussPagerAdapter extends FragmentPagerAdapter {
        String[] titles;
        List<Fragment> fragments;

        public DiscussPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] tabs) {
            super(fm);
            this.titles = tabs;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // The position-indexed fragment list is reused, and the position becomes the KEY_TYPE
            // argument; with three tabs, position 0 is the first title and gets type 0.
            DiscussFragment fragment = (DiscussFragment) fragments.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt(AppConstants.KEY_TYPE, position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
