/*
 * Adapts the list adapter's load-more callback to the leave screen: create wraps an
 * AskForLeaveActivity and a LeaveList, and each load-more request calls that activity's onLoadMore
 * with the same list, so the paging state stays in the activity.
 */
package com.valdadex.teacher.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.entity.LeaveList;

final class AskForLeaveLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  private final AskForLeaveActivity owner;

  private final LeaveList list;

  private AskForLeaveLoadMoreListener(AskForLeaveActivity owner, LeaveList list) {
    this.owner = owner;
    this.list = list;
  }

  public static BaseQuickAdapter.RequestLoadMoreListener create(AskForLeaveActivity owner,
      LeaveList list) {
    return new AskForLeaveLoadMoreListener(owner, list);
  }

  @Override
  public void onLoadMoreRequested() {
    owner.onLoadMore(list);
  }
}
