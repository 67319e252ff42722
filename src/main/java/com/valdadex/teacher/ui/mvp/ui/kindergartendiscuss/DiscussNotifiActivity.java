/*
 * Hosts a DiscussNotifiFragment in the frame of a toolbar screen. onCreate sets the layout, binds
 * the views, sets the title text and toolbar, then adds the fragment.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;

public class DiscussNotifiActivity extends BaseActivity {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frame)
    FrameLayout frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_framelayout);
        ButterKnife.bind(this);
        textView.setText("教研通知");
        initToolbar(toolbar,"");
        // Only a fresh start adds the fragment. After recreation the FragmentManager restores the
        // earlier one, and adding again would stack a second copy in the frame.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.add(R.id.frame, new DiscussNotifiFragment());
            beginTransaction.commit();
        }

    }
}
