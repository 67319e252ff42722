/*
 * Hosts AttGroupFragment and AttWifiFragment in R.id.framelayout and swaps between them when the
 * RadioGroup selection changes. onCreate binds the views and calls initView, which shows the group
 * fragment first. switchFragment hides the current fragment and then adds or shows the target, so
 * each fragment is created at most once and stays in the FragmentManager. Tapping image_back
 * finishes the activity.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;

public class ManageAttActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.radio_att_group)
    RadioButton radioAttGroup;
    @BindView(R.id.radio_att_wifi)
    RadioButton radioAttWifi;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    private AttGroupFragment groupFragment;
    private AttWifiFragment wifiFragment;
    private FragmentManager fragmentManager;
    /**
     * 当前Fragment标识
     */
    private Fragment currentFragment;

    /**
     * This needs ButterKnife.bind to have run, because group and image_back are used here.
     */
    private void initView() {
        group.setOnCheckedChangeListener(this);
        // fragmentManager has to be set before the first switchFragment call below.
        fragmentManager = getSupportFragmentManager();
        groupFragment = new AttGroupFragment();
        switchFragment(groupFragment);
        image_back.setOnClickListener(this);
    }

    public void switchFragment(Fragment targetFragment) {
        // Choosing the fragment already on screen, such as rechecking the active radio button,
        // changes nothing.
        if (currentFragment != targetFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                // Hiding instead of removing keeps the fragment's view and state for the next
                // switch back.
                transaction.hide(currentFragment);
            }
            // The first visit adds the fragment to the container; later visits only show it again.
            if (!targetFragment.isAdded()) {
                transaction.add(R.id.framelayout, targetFragment).commit();
            } else {
                transaction.show(targetFragment).commit();
            }
            // commit is asynchronous, so currentFragment changes before the transaction has
            // actually run.
            currentFragment = targetFragment;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.radio_att_group:
                // The checked button's text turns red and the other's turns white; the wifi case
                // mirrors this.
                radioAttGroup.setTextColor(getResources().getColor(R.color.text_color_red));
                radioAttWifi.setTextColor(getResources().getColor(R.color.white));
                if (groupFragment == null) {
                    groupFragment = new AttGroupFragment();
                }
                switchFragment(groupFragment);
                break;
            case R.id.radio_att_wifi:
                radioAttGroup.setTextColor(getResources().getColor(R.color.white));
                radioAttWifi.setTextColor(getResources().getColor(R.color.text_color_red));
                if (wifiFragment == null) {
                    wifiFragment = new AttWifiFragment();
                }
                switchFragment(wifiFragment);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_att);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void onClick(View view) {
        // Only image_back registers this listener, so any click here closes the screen.
        finish();
    }
}
