package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;

/**
 * "我要投稿" page opened from a knowledge theme's summary link: a static text page.
 */
public class TouGaoActivity extends BaseActivity {
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tougao);
        ButterKnife.bind(this);
        setupToolbar(mToolbar, "");
        mTextView.setText("我要投稿");
    }
}
