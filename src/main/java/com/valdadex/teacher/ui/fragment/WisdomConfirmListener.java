/*
 * Turns a confirmed dialog into a removal call. create pairs a WisdomFragment with one
 * Wisdom.DataBean, and onConfirm hands both to the static WisdomFragment.cancelZhiHui. The bean is
 * fixed at creation, so each confirm dialog needs its own instance.
 */
package com.valdadex.teacher.ui.fragment;

import com.valdadex.teacher.entity.Wisdom;
import com.valdadex.teacher.utils.DialogUtil;

final class WisdomConfirmListener implements DialogUtil.ConfirmCallback {
  private final WisdomFragment fragment;

  private final Wisdom.DataBean bean;

  private WisdomConfirmListener(WisdomFragment fragment, Wisdom.DataBean bean) {
    this.fragment = fragment;
    this.bean = bean;
  }

  public static DialogUtil.ConfirmCallback create(WisdomFragment fragment, Wisdom.DataBean bean) {
    return new WisdomConfirmListener(fragment, bean);
  }

  @Override
  public void onConfirm() {
    WisdomFragment.cancelZhiHui(fragment, bean);
  }
}
