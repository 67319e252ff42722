/*
 * Adapts the list adapter's row-click callback to the static ThinkTankFragment.onItemClick,
 * passing the captured fragment, adapter, view and position unchanged.
 */
package com.valdadex.teacher.ui.mvp.ui.thinktank;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ThinkTankItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final ThinkTankFragment fragment;

  private ThinkTankItemClickListener(ThinkTankFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns a fresh listener on each call, holding only the fragment.
   */
  public static BaseQuickAdapter.OnItemClickListener create(ThinkTankFragment fragment) {
    return new ThinkTankItemClickListener(fragment);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ThinkTankFragment.onItemClick(fragment, adapter, view, position);
  }
}
