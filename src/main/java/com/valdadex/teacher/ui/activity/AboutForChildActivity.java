/*
 * Shows the About page: the app name from resources and "V " plus the version name from
 * DateUtils2, for example "V 1.2.0".
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.utils.DateUtils2;

/**
 * 关于: the app's name and version, opened from SettingActivity with no extras.
 */
public class AboutForChildActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_for_child);
        ((TextView) findViewById(R.id.textView)).setText("关于我们");
        // The toolbar gets an empty title because the visible heading is set on the separate
        // textView.
        initToolbar(findViewById(R.id.toolbar), "");
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.app_name);
        ((TextView) findViewById(R.id.tv_version)).setText("V " + DateUtils2.getVersionName());
    }
}
