/*
 * Adapts BaseQuickAdapter item clicks to LibraryFragment. create wraps one fragment, and every
 * click passes it, together with the adapter, the view and the position, to the static
 * LibraryFragment.itemClickListener, where the handling lives.
 */
package com.valdadex.teacher.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class LibraryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final LibraryFragment fragment;

  private LibraryItemClickListener(LibraryFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseQuickAdapter.OnItemClickListener create(LibraryFragment fragment) {
    return new LibraryItemClickListener(fragment);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    LibraryFragment.itemClickListener(fragment, adapter, view, position);
  }
}
