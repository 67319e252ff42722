/*
 * Turns a confirmed dialog into a removal call. create pairs a LibraryFragment with one
 * Library.DataBean, and onConfirm hands both to the static LibraryFragment.cancelFavor. The bean
 * is fixed at creation, so each confirm dialog needs its own instance.
 */
package com.valdadex.teacher.ui.fragment;

import com.valdadex.teacher.entity.Library;
import com.valdadex.teacher.utils.DialogUtil;

final class LibraryConfirmListener implements DialogUtil.ConfirmCallback {
  private final LibraryFragment fragment;

  private final Library.DataBean bean;

  private LibraryConfirmListener(LibraryFragment fragment, Library.DataBean bean) {
    this.fragment = fragment;
    this.bean = bean;
  }

  public static DialogUtil.ConfirmCallback create(LibraryFragment fragment, Library.DataBean bean) {
    return new LibraryConfirmListener(fragment, bean);
  }

  @Override
  public void onConfirm() {
    LibraryFragment.cancelFavor(fragment, bean);
  }
}
