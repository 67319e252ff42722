/*
 * Shows a scrollable tab strip with one page per task category fetched from the server. onCreate
 * binds the views, links the TabLayout to the ViewPager and then calls loadCategories.
 * loadCategories posts a request for the first page of up to 100 categories, sending the session
 * token. On a response whose total is above zero, it builds one fragment per category and installs
 * CategoryPagerAdapter. The adapter shares the activity's fragments and categories lists and reads
 * them by the same index: each category's id becomes its fragment's argument, and each category's
 * name becomes its tab title.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.Category;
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

public class BbyTaskPackgeActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * One fragment per category, kept at the same index as categories; the adapter holds this same
     * list, not a copy.
     */
    private List<BbataskCategoryFragment> fragments = new ArrayList<>();

    /**
     * Stays null until the first response with a positive total is parsed.
     */
    private List<Category.DataBean> categories;

    private void loadCategories() {
        JSONObject params = new JSONObject();
        try {
            params.put("curpage", 1);
            params.put("pagesize", 100);
            // The request is tagged with the activity so it can be cancelled by that tag; the
            // token header comes from the current session.
            OkGo.<String>post("http://api.school.example/school/service/babytask/category/list")
                    .upJson(params)
                    .tag(this)
                    .headers(AppConstants.TOKEN, getSession().getToken())
                    .execute(new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    JsonWrapper parse = JsonWrapper.parse(response.body());
                    // When total is zero or missing, no adapter is set, so the pager and tabs stay
                    // empty.
                    if (parse.getInt("total") > 0) {
                        Category category = new Gson()
                                .fromJson(response.body(), Category.class);
                        categories = category.getData();
                        // The list is cleared first so a repeated load does not append; for
                        // example, 5 categories always give exactly 5 fragments.
                        fragments.clear();
                        for (int i = 0; i < categories.size(); i++) {
                            fragments.add(new BbataskCategoryFragment());
                        }
                        viewpager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), fragments, categories));
                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbytask_packge);
        ButterKnife.bind(this);
        textView.setText("专题库");
        initToolbar(toolbar, "");
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The tabs are linked before any adapter exists; they are filled from getPageTitle once
        // loadCategories sets the adapter.
        tabLayout.setupWithViewPager(viewpager);
        loadCategories();
    }

    private class CategoryPagerAdapter extends FragmentPagerAdapter {
        List<BbataskCategoryFragment> fragments;
        List<Category.DataBean> categories;

        public CategoryPagerAdapter(FragmentManager fm, List<BbataskCategoryFragment> fragments, List<Category.DataBean> categories) {
            super(fm);
            this.fragments = fragments;
            this.categories = categories;
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // The fragment for this position receives its category's id under EXTRA_DATA before it
            // is returned to the pager.
            bundle.putInt(AppConstants.EXTRA_DATA, categories.get(position).getCategoryid());
            BbataskCategoryFragment fragment = fragments.get(position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count is taken from fragments, which was built with one entry per category, so
            // titles and arguments index the same range.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getCategoryname();
        }
    }
}
