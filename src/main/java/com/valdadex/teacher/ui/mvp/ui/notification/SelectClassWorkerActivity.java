/*
 * Shows two tappable rows that each open SelectClassActivity for a result. The class row passes
 * "key" as "class" with request code 1024, and the worker row passes "worker" with 1025. onCreate
 * binds the views before setting the title and toolbar, and the view binding attaches
 * onViewClicked to both rows.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;

public class SelectClassWorkerActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_class_info)
    TextView tvClassInfo;
    @BindView(R.id.rlayout_select_class)
    RelativeLayout rlayoutSelectClass;
    @BindView(R.id.tv_worker_info)
    TextView tvWorkerInfo;
    @BindView(R.id.rlayout_select_worker)
    RelativeLayout rlayoutSelectWorker;
    /**
     * The two codes must differ so that a returned result can be matched to the picker that
     * produced it.
     */
    private int classRequestCode = 1024, workerRequestCode = 1025;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_class_and_worker);
        // Binding has to happen before textView is used on the next line, or the field would still
        // be null.
        ButterKnife.bind(this);
        textView.setText("新建通知");
        setupToolbar(toolbar, "");
        // The no-argument overload only registers this activity as the toolbar's menu click
        // listener, after the inherited two-argument call has configured the toolbar.
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing before inflating prevents a second menu_ok set each time the menu is prepared
        // again.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @OnClick({R.id.rlayout_select_class, R.id.rlayout_select_worker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // SelectClassActivity reads "class" as its type, so its select-all works on classes.
            case R.id.rlayout_select_class:
                Bundle bundle = new Bundle();
                bundle.putString("key", "class");
                openActivityForResult(SelectClassActivity.class, classRequestCode, bundle);
                break;
            // Any type other than "class" makes SelectClassActivity's select-all work on its
            // teacher list.
            case R.id.rlayout_select_worker:
                Bundle bundleWorker = new Bundle();
                bundleWorker.putString("key", "worker");
                openActivityForResult(SelectClassActivity.class, workerRequestCode, bundleWorker);
                break;
        }
    }
}
