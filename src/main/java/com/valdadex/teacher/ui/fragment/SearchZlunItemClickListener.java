/*
 * Adapts BaseQuickAdapter item clicks to SearchZlunFragment. create wraps one fragment, and every
 * click passes it, together with the adapter, the clicked view and the position, to the static
 * SearchZlunFragment.itemClickListener for handling.
 */
package com.valdadex.teacher.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SearchZlunItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final SearchZlunFragment fragment;

  private SearchZlunItemClickListener(SearchZlunFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseQuickAdapter.OnItemClickListener create(SearchZlunFragment fragment) {
    return new SearchZlunItemClickListener(fragment);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    SearchZlunFragment.itemClickListener(fragment, adapter, view, position);
  }
}
