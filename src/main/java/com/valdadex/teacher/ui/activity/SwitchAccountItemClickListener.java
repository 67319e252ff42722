/*
 * Relays item taps from a BaseQuickAdapter list to SwitchAccountActivity: create binds one
 * activity, and each click passes that activity, the adapter, the tapped view and its position to
 * the static access$2600 on that class.
 */
package com.valdadex.teacher.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SwitchAccountItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final SwitchAccountActivity activity;

  private SwitchAccountItemClickListener(SwitchAccountActivity activity) {
    this.activity = activity;
  }

  public static BaseQuickAdapter.OnItemClickListener create(SwitchAccountActivity activity) {
    return new SwitchAccountItemClickListener(activity);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    SwitchAccountActivity.access$2600(activity, adapter, view, position);
  }
}
