/*
 * Hosts two tabs for the current user: ZlunFragment and AnswerFragment. Each gets its own Bundle
 * with type 2 and the logged-in user's id under "adduser", and TabLayoutAdapter wires both to the
 * tab strip and the pager.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.TabLayoutAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.ui.fragment.AnswerFragment;
import com.valdadex.teacher.ui.fragment.ZlunFragment;

/**
 * "我参与的" (HomeFragment): the discussions I replied to (ZlunFragment type 2, involveuser) and
 * the questions I asked (AnswerFragment type 2, adduser).
 */
public class AnswerMeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_me);
        setupToolbar(findViewById(R.id.toolbar), "");
        ((TextView) findViewById(R.id.textView)).setText("我参与的");
        TabLayout tabs = findViewById(R.id.tabs);
        ViewPager pager = findViewById(R.id.viewpager);
        // The same user id goes into both tabs' arguments.
        int userId = getUserSession().getUserId();
        Bundle zlun = new Bundle();
        zlun.putInt("type", 2);
        zlun.putInt("adduser", userId);
        Bundle answer = new Bundle();
        answer.putInt("type", 2);
        answer.putInt("adduser", userId);
        // The adapter gets the fragment manager, tab strip and pager before the tabs are added, so
        // each addTab can place its fragment in the pager.
        TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), tabs, pager);
        adapter.addTab("智论", ZlunFragment.class, zlun);
        adapter.addTab("提问", AnswerFragment.class, answer);
    }
}
