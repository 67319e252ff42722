/*
 * Sends each item click from the adapter it is set on to the activity's onHistoryItemClick, with
 * the original adapter, view and position. This keeps those clicks apart from the ones
 * SearchResultItemClickListener routes to onResultItemClick.
 */
package com.valdadex.teacher.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SearchHistoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final SearchActivity activity;

    private SearchHistoryItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static BaseQuickAdapter.OnItemClickListener create(SearchActivity activity) {
        return new SearchHistoryItemClickListener(activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.onHistoryItemClick(adapter, view, position);
    }
}
