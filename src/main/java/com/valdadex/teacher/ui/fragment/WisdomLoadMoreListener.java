/*
 * Bridges a BaseQuickAdapter load-more request to WisdomFragment$1. create captures an owner and a
 * Wisdom, and each request calls the static WisdomFragment$1.loadMore with both. The Wisdom is
 * final, so the same instance is sent until the listener is replaced.
 */
package com.valdadex.teacher.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.entity.Wisdom;

final class WisdomLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  private final WisdomFragment$1 owner;

  private final Wisdom wisdom;

  private WisdomLoadMoreListener(WisdomFragment$1 owner, Wisdom wisdom) {
    this.owner = owner;
    this.wisdom = wisdom;
  }

  public static BaseQuickAdapter.RequestLoadMoreListener create(WisdomFragment$1 owner, Wisdom wisdom) {
    return new WisdomLoadMoreListener(owner, wisdom);
  }

  @Override
  public void onLoadMoreRequested() {
    WisdomFragment$1.loadMore(owner, wisdom);
  }
}
