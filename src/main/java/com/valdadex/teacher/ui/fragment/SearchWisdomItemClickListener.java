/*
 * Adapts BaseQuickAdapter item clicks to SearchWisdomFragment. create wraps one fragment, and
 * every click passes it, together with the adapter, the clicked view and the position, to the
 * static SearchWisdomFragment.itemClickListener, which holds the handling logic.
 */
package com.valdadex.teacher.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SearchWisdomItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final SearchWisdomFragment fragment;

  private SearchWisdomItemClickListener(SearchWisdomFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseQuickAdapter.OnItemClickListener create(SearchWisdomFragment fragment) {
    return new SearchWisdomItemClickListener(fragment);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    SearchWisdomFragment.itemClickListener(fragment, adapter, view, position);
  }
}
