/*
 * Bridges a BaseQuickAdapter load-more request to SearchLibraryFragment$1. create captures an
 * owner and a SearchLibrary, and each request hands both to the static
 * SearchLibraryFragment$1.loadMore. Both fields are final, so a newer SearchLibrary needs a new
 * listener.
 */
package com.valdadex.teacher.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.entity.SearchLibrary;

final class SearchLibraryLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  private final SearchLibraryFragment$1 owner;

  private final SearchLibrary library;

  private SearchLibraryLoadMoreListener(SearchLibraryFragment$1 owner, SearchLibrary library) {
    this.owner = owner;
    this.library = library;
  }

  public static BaseQuickAdapter.RequestLoadMoreListener create(SearchLibraryFragment$1 owner,
      SearchLibrary library) {
    return new SearchLibraryLoadMoreListener(owner, library);
  }

  @Override
  public void onLoadMoreRequested() {
    SearchLibraryFragment$1.loadMore(owner, library);
  }
}
