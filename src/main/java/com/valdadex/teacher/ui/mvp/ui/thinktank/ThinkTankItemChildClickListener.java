/*
 * Adapts the list adapter's child-view click callback to the static
 * ThinkTankFragment.onItemChildClick, passing the captured fragment with the adapter, the tapped
 * view and the position.
 */
package com.valdadex.teacher.ui.mvp.ui.thinktank;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ThinkTankItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  private final ThinkTankFragment fragment;

  private ThinkTankItemChildClickListener(ThinkTankFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a new listener bound to the given fragment.
   */
  public static BaseQuickAdapter.OnItemChildClickListener create(ThinkTankFragment fragment) {
    return new ThinkTankItemChildClickListener(fragment);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    ThinkTankFragment.onItemChildClick(fragment, adapter, view, position);
  }
}
