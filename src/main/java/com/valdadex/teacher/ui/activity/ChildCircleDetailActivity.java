/*
 * Shows an expert's profile passed in through the launching Intent, fetches that author's skill
 * tags from the server, and hosts two fragment tabs for the author. onCreate shows a waiting
 * dialog, binds views, then runs setupViews, which reads the childcircle extra and starts
 * loadAuthor, and then setupTabs, which needs childCircle already set. The loadAuthor callback
 * fills skilljsons, adds one clickable tag per entry to the flexbox, and closes the dialog.
 * Tapping a tag calls loadCategory, which fetches that category and opens SkillPlateAnchorActivity
 * with it.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.TabLayoutAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.ChildCircle;
import com.valdadex.teacher.entity.SkillCategory;
import com.valdadex.teacher.entity.Skilljson;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.fragment.AnswerFragment;
import com.valdadex.teacher.ui.fragment.LibraryFragment;
import com.valdadex.teacher.utils.JsonWrapper;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChildCircleDetailActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.imageView)
    GlideImageView mImageView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.flexbox_layout)
    FlexboxLayout flexboxLayout;

    /**
     * Read from the Intent in setupViews; setupTabs uses it, so setupViews must run first.
     */
    private ChildCircle.DataBean childCircle;
    /**
     * Filled by the loadAuthor success callback; the tag click listeners look up their entry here
     * by index.
     */
    List<Skilljson> skilljsons = new ArrayList<>();

    private void setupViews() {
        setupToolbar(mToolbar, "");
        childCircle = (ChildCircle.DataBean) getIntent().getSerializableExtra("childcircle");
        // loadAuthor only starts the request; the tags arrive later in its callback, after
        // onCreate has finished.
        loadAuthor(childCircle.getAuthorid());
        mTextView.setText("育儿专家");
        mTvTitle.setText(childCircle.getAuthorname());
        mTvContent.setText(childCircle.getIntroduction());
        // TextUtils.isEmpty treats both null and empty as empty, and GONE removes the school line
        // from the layout rather than leaving a blank gap.
        if (!TextUtils.isEmpty(childCircle.getInstitution())) {
            mTvSchool.setText(childCircle.getInstitution());
            mTvSchool.setVisibility(View.VISIBLE);
        } else {
            mTvSchool.setVisibility(View.GONE);
        }
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
        requestOptions.placeholder(R.drawable.ic_img_touxiang);
        // headpic is a path appended to the image host. The placeholder shows while Glide loads
        // it; an empty value skips the request and sets the same default picture directly.
        if (!TextUtils.isEmpty(childCircle.getHeadpic())) {
            Glide.with(this)
                    .load("http://img.app.example/" + childCircle.getHeadpic())
                    .apply(requestOptions)
                    .into(mImageView);
        } else {
            mImageView.setImageResource(R.drawable.ic_img_touxiang);
        }
    }

    private void setupTabs() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        Bundle bundle = new Bundle();
        // The first tab gets expert, authorid and type 2; the second gets only authorid and type
        // 1. For author id 7 they hold authorid=7 with type 2 and type 1.
        bundle.putInt("expert", childCircle.getExpert());
        bundle.putInt("authorid", childCircle.getAuthorid());
        bundle.putInt("type", 2);
        Bundle answerbundle = new Bundle();
        answerbundle.putInt("authorid", childCircle.getAuthorid());
        answerbundle.putInt("type", 1);
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), mTabLayout, mViewPager);
        adapter.addTab("专家说", LibraryFragment.class, bundle);
        adapter.addTab("答疑", AnswerFragment.class, answerbundle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_circle_detail);
        // Closed in loadAuthor's callbacks, after either a success or an error.
        showWaitingDialog();
        ButterKnife.bind(this);
        setupViews();
        setupTabs();
    }

    public void loadAuthor(int authorid){
        Map<String, String> map = new HashMap<String, String>();
        // The id goes as a string inside a JSON body, e.g. {"authorid":"7"}, with the session
        // token in the header.
        map.put("authorid", authorid + "");
        OkGo.<String>post("http://api.app.example/service/author/detail")
                .tag(this)
                .headers(AppConstants.TOKEN_HEADER, getDataManager().getToken())
                .upJson(new JSONObject(map))
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                        JsonWrapper wrapper = JsonWrapper.parse(response.body());
                        int result = wrapper.getInt("result");
                        if (result == 0) {
                            JsonWrapper data = wrapper.getChild("data");
                            // skilljson is a JSON string nested inside data, so it is parsed a
                            // second time to get the array.
                            String skill = data.getString("skilljson");
                            JSONArray skillArray = JsonWrapper.parse(skill).getJSONArray();
                            for (int i = 0; i < skillArray.length(); i++) {
                                JSONObject jsonObject = skillArray.optJSONObject(i);
                                Skilljson skilljson=new Skilljson();
                                // optString and optInt fall back to an empty string and 0 for a
                                // missing key, so an entry without parentid gives a tag whose
                                // click requests category 0.
                                String secondname = jsonObject.optString("secondname");
                                int secondid = jsonObject.optInt("secondid");
                                int parentid = jsonObject.optInt("parentid");
                                skilljson.setSecondname(secondname);
                                skilljson.setSecondid(secondid);
                                skilljson.setParentid(parentid);
                                ChildCircleDetailActivity.this.skilljsons.add(skilljson);
                            }

                            for (int i=0;i<ChildCircleDetailActivity.this.skilljsons.size();i++) {
                                View contentView = LayoutInflater.from(ChildCircleDetailActivity.this).inflate(R.layout.item_flebox, null);
                                TextView secondtext = contentView.findViewById(R.id.tv_flebox);
                                secondtext.setText(skilljsons.get(i).getSecondname());
                                flexboxLayout.addView(contentView);
                                // The index is copied to a final local so the click lambda can
                                // capture it and read that tag's parent and second ids later.
                                final int position = i;
                                // 点击技能标签时打开对应的分类
                                secondtext.setOnClickListener(v -> loadCategory(skilljsons.get(position).getParentid(),
                                        skilljsons.get(position).getSecondid()));
                            }
                        }
                        // Runs after the result check, so the dialog also closes when result is
                        // non-zero and no tags are added.
                        dismissWaitingDialog();
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        dismissWaitingDialog();
                    }


                });
    }

    /**
     * Only categoryid is sent; secondid is passed on unchanged to the next screen. The token here
     * is read from UserSession rather than from the data manager.
     */
    private void loadCategory(int categoryid, final int secondid) {
        Map<String, Integer> map = new HashMap<>();
        map.put("categoryid",categoryid);

        OkGo.<String>post("http://api.app.example/service/knowledge/category/detail")
                .tag(this)
                .headers(AppConstants.TOKEN_HEADER, UserSession.get(this).getToken())
                .upJson(new JSONObject(map))
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        JsonWrapper wrapper = JsonWrapper.parse(response.body());
                        int result = wrapper.getInt("result");
                        if (result == 0) {
                            // The body is read again by Gson into SkillCategory, and only its data
                            // part is handed on under "category". Other result codes and failed
                            // requests open nothing.
                            SkillCategory skillCategory = new Gson().fromJson(response.body(), SkillCategory.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("category", skillCategory.getData());
                            bundle.putInt("secondid",secondid);
                            openActivity(SkillPlateAnchorActivity.class, bundle);
                        }
                    }
                });
    }

}
