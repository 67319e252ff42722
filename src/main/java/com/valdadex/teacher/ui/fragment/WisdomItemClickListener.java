/*
 * Adapts BaseQuickAdapter item clicks to WisdomFragment. create wraps one fragment, and every
 * click passes it, together with the adapter, the view and the position, to the static
 * WisdomFragment.itemClickListener, where the handling lives.
 */
package com.valdadex.teacher.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class WisdomItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final WisdomFragment fragment;

  private WisdomItemClickListener(WisdomFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseQuickAdapter.OnItemClickListener create(WisdomFragment fragment) {
    return new WisdomItemClickListener(fragment);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    WisdomFragment.itemClickListener(fragment, adapter, view, position);
  }
}
