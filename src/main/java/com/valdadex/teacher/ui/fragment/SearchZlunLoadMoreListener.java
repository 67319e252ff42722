/*
 * Bridges a BaseQuickAdapter load-more request to SearchZlunFragment$1. create captures an owner
 * and a SearchZlun, and each request passes both to the static SearchZlunFragment$1.loadMore. The
 * SearchZlun is final, so newer results need a new listener instance.
 */
package com.valdadex.teacher.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.entity.SearchZlun;

final class SearchZlunLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  private final SearchZlunFragment$1 owner;

  private final SearchZlun zlun;

  private SearchZlunLoadMoreListener(SearchZlunFragment$1 owner, SearchZlun zlun) {
    this.owner = owner;
    this.zlun = zlun;
  }

  public static BaseQuickAdapter.RequestLoadMoreListener create(SearchZlunFragment$1 owner, SearchZlun zlun) {
    return new SearchZlunLoadMoreListener(owner, zlun);
  }

  @Override
  public void onLoadMoreRequested() {
    SearchZlunFragment$1.loadMore(owner, zlun);
  }
}
