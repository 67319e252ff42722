/*
 * Forwards each adapter item click to the activity's onCircleItemClick with the same adapter, view
 * and position. The activity holds the handling logic, and this class only fills in the adapter's
 * listener interface.
 */
package com.valdadex.teacher.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ChildCircleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final ChildCircleActivity activity;

    private ChildCircleItemClickListener(ChildCircleActivity activity) {
        this.activity = activity;
    }

    public static BaseQuickAdapter.OnItemClickListener create(ChildCircleActivity activity) {
        return new ChildCircleItemClickListener(activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.onCircleItemClick(adapter, view, position);
    }
}
