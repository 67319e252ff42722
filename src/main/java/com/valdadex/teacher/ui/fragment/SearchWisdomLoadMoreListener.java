/*
 * Bridges a BaseQuickAdapter load-more request to SearchWisdomFragment$1. create captures an owner
 * and a SearchWisdom, and each request calls the static SearchWisdomFragment$1.loadMore with both.
 * The SearchWisdom is final, so newer data requires a new listener.
 */
package com.valdadex.teacher.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.entity.SearchWisdom;

final class SearchWisdomLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  private final SearchWisdomFragment$1 owner;

  private final SearchWisdom wisdom;

  private SearchWisdomLoadMoreListener(SearchWisdomFragment$1 owner, SearchWisdom wisdom) {
    this.owner = owner;
    this.wisdom = wisdom;
  }

  public static BaseQuickAdapter.RequestLoadMoreListener create(SearchWisdomFragment$1 owner, SearchWisdom wisdom) {
    return new SearchWisdomLoadMoreListener(owner, wisdom);
  }

  @Override
  public void onLoadMoreRequested() {
    SearchWisdomFragment$1.loadMore(owner, wisdom);
  }
}
