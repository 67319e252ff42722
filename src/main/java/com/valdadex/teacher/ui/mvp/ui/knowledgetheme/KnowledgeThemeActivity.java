/*
 * Screen for one knowledge theme. onCreate binds the views, shows the loading indicator and asks
 * the presenter for the theme whose id arrived in the knowledgeid parameter. When the presenter
 * calls showTheme, bindTheme fills in the title, a single-tab pager and a summary that ends in a
 * clickable link opening TouGaoActivity. It also sets up a follow button that posts the theme id
 * to the server.
 */
package com.valdadex.teacher.ui.mvp.ui.knowledgetheme;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.TabLayoutAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.KnowledgeTheme;
import com.valdadex.teacher.ui.activity.TouGaoActivity;
import com.valdadex.teacher.ui.fragment.WisdomFragment;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.JsonWrapper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeThemeActivity extends BaseActivity implements KnowledgeThemeContract.KnowledgeThemeView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.summary)
    TextView mSummary;
    @BindView(R.id.tv_focus)
    TextView tvFocus;

    /**
     * Held as the implementation type because loadTheme is declared only on
     * KnowledgeThemePresenterImpl, not on the contract interface.
     */
    private KnowledgeThemePresenterImpl presenter;

    /**
     * Must run after presenter is assigned in onCreate. The toolbar gets an empty title because
     * the theme name goes into mTextView once the data arrives.
     */
    private void loadTheme() {
        initToolbar(mToolbar, "");
        int knowledgeid = getIntParam("knowledgeid");
        presenter.loadTheme(knowledgeid);
    }

    private void bindTheme(final KnowledgeTheme.DataBean dataBean) {
        mTextView.setText(dataBean.getKnowledgename());
        setupTabs(dataBean);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));

        spanStr.append(dataBean.getSummary() + "我要投稿");
        // The colour and click spans cover only the four appended characters; for a 10-character
        // summary, both spans run from index 10 to 14.
        spanStr.setSpan(colorSpan, dataBean.getSummary().length(), dataBean.getSummary().length() + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                openActivity(TouGaoActivity.class);
            }
        }, dataBean.getSummary().length(), dataBean.getSummary().length() + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mSummary.setText(spanStr);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        mSummary.setMovementMethod(LinkMovementMethod.getInstance());

        // A positive favorid hides the follow button; zero or a negative value shows it.
        if (dataBean.getFavorid()>0) {
            tvFocus.setVisibility(View.GONE);
        } else {
            tvFocus.setVisibility(View.VISIBLE);
        }

        tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body is a JSON object whose only key, objid, holds the theme id. A failing
                // put is only logged, so the request is still sent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("objid", dataBean.getKnowledgeid());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sends the session token in the header named by AppConstants.HEADER_TOKEN. Only a
                // success response hides the button and toasts the server's message; no failure
                // handler is set here.
                OkGo.<String>post("https://api.app.example/service/knowledge/favor")
                        .tag(this)
                        .headers(AppConstants.HEADER_TOKEN, getSession().getToken())
                        .upJson(jsonObject)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String message = JsonWrapper.parse(response.body()).getString("message");
                                tvFocus.setVisibility(View.GONE);
                                showToast(message);
                            }
                        });
            }
        });
    }

    private void setupTabs(KnowledgeTheme.DataBean dataBean) {
        // Fixed mode with one WisdomFragment tab whose bundle carries the theme id, type 1 and the
        // theme name; the tab label is empty.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        Bundle bundle = new Bundle();
        bundle.putInt("knowledgeid", dataBean.getKnowledgeid());
        bundle.putInt("type", 1);
        bundle.putString("knowledgename", dataBean.getKnowledgename());

        Bundle tagbundle = new Bundle();
        tagbundle.putSerializable("tag", (Serializable) dataBean.getTags());
        tagbundle.putInt("type", 1);

        TabLayoutAdapter tabLayoutAdapter = new TabLayoutAdapter(
                getSupportFragmentManager(),
                mTabLayout, mViewPager);
        tabLayoutAdapter.addTab("", WisdomFragment.class, bundle);
        // Loading ends here, once the tabs exist, not in onCreate.
        hideLoading();
    }

    @Override
    public void showTheme(KnowledgeTheme.DataBean dataBean) {
        bindTheme(dataBean);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the @BindView fields resolve against
        // the inflated layout.
        setContentView(R.layout.activity_knowledge_theme);
        ButterKnife.bind(this);
        showLoading();
        presenter = new KnowledgeThemePresenterImpl(this, ApiProvider.provide(this));
        loadTheme();
    }

}
