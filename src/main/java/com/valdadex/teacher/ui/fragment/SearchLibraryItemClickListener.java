/*
 * Adapts BaseQuickAdapter item clicks to SearchLibraryFragment. create wraps one fragment, and
 * every click passes it, together with the adapter, the clicked view and the position, to the
 * static SearchLibraryFragment.itemClickListener, which holds the handling logic.
 */
package com.valdadex.teacher.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SearchLibraryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final SearchLibraryFragment fragment;

  private SearchLibraryItemClickListener(SearchLibraryFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseQuickAdapter.OnItemClickListener create(SearchLibraryFragment fragment) {
    return new SearchLibraryItemClickListener(fragment);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    SearchLibraryFragment.itemClickListener(fragment, adapter, view, position);
  }
}
