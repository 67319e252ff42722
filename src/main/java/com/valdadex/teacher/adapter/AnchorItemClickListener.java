/*
 * Adapts BaseQuickAdapter's item-click callback to AnchorAdapter: create wraps one adapter, and
 * each click is passed on, with helper, view and position unchanged, to AnchorAdapter.access$2600
 * together with that adapter.
 */
package com.valdadex.teacher.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class AnchorItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final AnchorAdapter anchorAdapter;

  private AnchorItemClickListener(AnchorAdapter anchorAdapter) {
    this.anchorAdapter = anchorAdapter;
  }

  public static BaseQuickAdapter.OnItemClickListener create(AnchorAdapter anchorAdapter) {
    return new AnchorItemClickListener(anchorAdapter);
  }

  @Override
  public void onItemClick(BaseQuickAdapter helper, View view, int position) {
    AnchorAdapter.access$2600(this.anchorAdapter, helper, view, position);
  }
}
