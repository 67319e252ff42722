/*
 * Bridges a BaseQuickAdapter load-more request to AnswerFragment$1. create captures an owner and a
 * Zlun, and each request calls the static AnswerFragment$1.loadMore with both. The Zlun stays
 * fixed for the listener's life, so newer data needs a new listener.
 */
package com.valdadex.teacher.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.entity.Zlun;

final class AnswerLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  private final AnswerFragment$1 owner;

  private final Zlun zlun;

  private AnswerLoadMoreListener(AnswerFragment$1 owner, Zlun zlun) {
    this.owner = owner;
    this.zlun = zlun;
  }

  public static BaseQuickAdapter.RequestLoadMoreListener create(AnswerFragment$1 owner, Zlun zlun) {
    return new AnswerLoadMoreListener(owner, zlun);
  }

  @Override
  public void onLoadMoreRequested() {
    AnswerFragment$1.loadMore(owner, zlun);
  }
}
