/*
 * Sets up the phone book screen: it binds the title, toolbar, tab strip and pager, reads the login
 * data from the user session, and then builds the tabs through TabLayoutAdapter. The first tab
 * depends on the login role and shows ClassPhoneFragment under a role-specific label. The staff
 * tab with TeacherPhoneFragment is always added last.
 */
package com.valdadex.teacher.ui.mvp.ui.phonebook;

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
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.widget.StatusBarUtils;

public class PhoneBookActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * Login data assigned in onCreate; it must be set before setupTabs reads its role.
     */
    private Login.DataBean loginData;

    private void setupTabs() {
        Log.w("gz", getUserSession().getLogin().getData().getGartenid() + "");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Fixed mode gives each tab an equal share of the tab strip's width.
        TabLayoutAdapter tabLayoutAdapter = new TabLayoutAdapter(getSupportFragmentManager(), mTabLayout, mViewPager);
        // A role that matches neither constant gets no first tab, which leaves only the staff tab.
        if (loginData.getRole() == AppConstants.ROLE_GARTEN) {
            tabLayoutAdapter.addTab("班级", ClassPhoneFragment.class, null);
        } else if (loginData.getRole() == AppConstants.ROLE_TEACHER) {
            tabLayoutAdapter.addTab("家长", ClassPhoneFragment.class, null);
        }
        tabLayoutAdapter.addTab("教工", TeacherPhoneFragment.class, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kindergarten_discuss);
        ButterKnife.bind(this);
        initToolbar(mToolbar, "");
        if (StatusBarUtils.isTranslucent(this)) {
            StatusBarUtils.applyPadding(findViewById(android.R.id.content));
        }

        mTextView.setText("通讯录");

        // Must run before setupTabs, which dereferences loginData.
        loginData = UserSession.getInstance(this).getLogin().getData();
        setupTabs();
    }

}
