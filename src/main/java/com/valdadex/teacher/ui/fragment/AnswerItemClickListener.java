/*
 * Adapts BaseQuickAdapter item clicks to AnswerFragment. create wraps one fragment, and every
 * click passes that fragment, the adapter, the clicked view and the position to the static
 * AnswerFragment.itemClickListener, which does all of the handling.
 */
package com.valdadex.teacher.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class AnswerItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final AnswerFragment fragment;

  private AnswerItemClickListener(AnswerFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseQuickAdapter.OnItemClickListener create(AnswerFragment fragment) {
    return new AnswerItemClickListener(fragment);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    AnswerFragment.itemClickListener(fragment, adapter, view, position);
  }
}
