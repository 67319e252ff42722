/*
 * Adapts BaseQuickAdapter child-view clicks to LibraryFragment. create wraps one fragment, and
 * every child click passes it, together with the adapter, the view and the position, to the static
 * LibraryFragment.itemChildClicked.
 */
package com.valdadex.teacher.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class LibraryItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  private final LibraryFragment fragment;

  private LibraryItemChildClickListener(LibraryFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseQuickAdapter.OnItemChildClickListener create(LibraryFragment fragment) {
    return new LibraryItemChildClickListener(fragment);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    LibraryFragment.itemChildClicked(fragment, adapter, view, position);
  }
}
