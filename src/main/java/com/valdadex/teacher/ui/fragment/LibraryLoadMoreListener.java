/*
 * Bridges a BaseQuickAdapter load-more request to LibraryFragment$1. create captures an owner and
 * a Library, and each request calls the static LibraryFragment$1.loadMore with both. The Library
 * is final, so the same instance is sent until the listener is replaced.
 */
package com.valdadex.teacher.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.entity.Library;

final class LibraryLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  private final LibraryFragment$1 owner;

  private final Library library;

  private LibraryLoadMoreListener(LibraryFragment$1 owner, Library library) {
    this.owner = owner;
    this.library = library;
  }

  public static BaseQuickAdapter.RequestLoadMoreListener create(LibraryFragment$1 owner, Library library) {
    return new LibraryLoadMoreListener(owner, library);
  }

  @Override
  public void onLoadMoreRequested() {
    LibraryFragment$1.loadMore(owner, library);
  }
}
