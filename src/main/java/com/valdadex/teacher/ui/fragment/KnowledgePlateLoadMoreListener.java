/*
 * Bridges a BaseQuickAdapter load-more request to KnowledgePlateFragment$1. create captures the
 * owner, a position and a CategoryList, and each request passes all three unchanged to the static
 * KnowledgePlateFragment$1.loadMore. The fields are final, so every request sends the same
 * position and list.
 */
package com.valdadex.teacher.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.entity.CategoryList;

final class KnowledgePlateLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  private final KnowledgePlateFragment$1 owner;

  private final int position;

  private final CategoryList list;

  private KnowledgePlateLoadMoreListener(KnowledgePlateFragment$1 owner, int position,
      CategoryList list) {
    this.owner = owner;
    this.position = position;
    this.list = list;
  }

  public static BaseQuickAdapter.RequestLoadMoreListener create(KnowledgePlateFragment$1 owner, int position,
      CategoryList list) {
    return new KnowledgePlateLoadMoreListener(owner, position, list);
  }

  @Override
  public void onLoadMoreRequested() {
    KnowledgePlateFragment$1.loadMore(owner, position, list);
  }
}
