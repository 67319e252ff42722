/*
 * Bridges a BaseQuickAdapter load-more request to KnowledgeThemeFragment$1. create captures an
 * owner and a SearchKnowledgeTheme, and each request hands both to the static
 * KnowledgeThemeFragment$1.loadMore. Because the theme is final, fresher results need a new
 * listener.
 */
package com.valdadex.teacher.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.entity.SearchKnowledgeTheme;

final class KnowledgeThemeLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  private final KnowledgeThemeFragment$1 owner;

  private final SearchKnowledgeTheme theme;

  private KnowledgeThemeLoadMoreListener(KnowledgeThemeFragment$1 owner, SearchKnowledgeTheme theme) {
    this.owner = owner;
    this.theme = theme;
  }

  public static BaseQuickAdapter.RequestLoadMoreListener create(KnowledgeThemeFragment$1 owner,
      SearchKnowledgeTheme theme) {
    return new KnowledgeThemeLoadMoreListener(owner, theme);
  }

  @Override
  public void onLoadMoreRequested() {
    KnowledgeThemeFragment$1.loadMore(owner, theme);
  }
}
