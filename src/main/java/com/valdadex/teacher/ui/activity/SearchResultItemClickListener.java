/*
 * Sends each item click from the adapter it is set on to the activity's onResultItemClick, with
 * the original adapter, view and position. This keeps those clicks apart from the ones
 * SearchHistoryItemClickListener routes to onHistoryItemClick.
 */
package com.valdadex.teacher.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SearchResultItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final SearchActivity activity;

    private SearchResultItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public static BaseQuickAdapter.OnItemClickListener create(SearchActivity activity) {
        return new SearchResultItemClickListener(activity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        activity.onResultItemClick(adapter, view, position);
    }
}
