/*
 * Connects an adapter's load-more request to the host's loadMoreTheme. It passes the position
 * fixed at creation, not anything read from the adapter.
 */
package com.valdadex.teacher.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class FocusKnowledgeThemeLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    private final FocusKnowledgeThemeHost owner;
    /**
     * Set once by create and forwarded unchanged on every load-more request.
     */
    private final int position;

    private FocusKnowledgeThemeLoadMoreListener(FocusKnowledgeThemeHost owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static BaseQuickAdapter.RequestLoadMoreListener create(FocusKnowledgeThemeHost owner, int position) {
        return new FocusKnowledgeThemeLoadMoreListener(owner, position);
    }

    @Override
    public void onLoadMoreRequested() {
        owner.loadMoreTheme(position);
    }
}
