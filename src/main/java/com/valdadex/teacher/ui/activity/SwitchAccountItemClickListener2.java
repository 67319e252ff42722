/*
 * Routes item clicks from the adapter to the activity's onAccountItemClick, passing the adapter,
 * view and position through unchanged. The activity keeps the handling logic, and this class keeps
 * only a reference to the activity.
 */
package com.valdadex.teacher.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SwitchAccountItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    private final SwitchAccountActivity activity;

    private SwitchAccountItemClickListener2(SwitchAccountActivity activity) {
        this.activity = activity;
    }

    public static BaseQuickAdapter.OnItemClickListener create(SwitchAccountActivity activity) {
        return new SwitchAccountItemClickListener2(activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.onAccountItemClick(adapter, view, position);
    }
}
