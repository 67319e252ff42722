/*
 * Turns an InputDialog confirmation into a call to AddAttGroupActivity.addWifi, passing the
 * activity and group id fixed at creation together with the confirmed text.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import com.valdadex.teacher.widget.InputDialog;

final class GroupNameListener implements InputDialog.InputListener {
  private final AddAttGroupActivity activity;
  private final int groupId;

  private GroupNameListener(AddAttGroupActivity activity, int groupId) {
    this.activity = activity;
    this.groupId = groupId;
  }

  /**
   * Each call makes a new listener, so each dialog keeps its own group id.
   */
  public static InputDialog.InputListener create(AddAttGroupActivity activity, int groupId) {
    return new GroupNameListener(activity, groupId);
  }

  @Override
  public void onInputConfirmed(String addWifiSsid) {
    AddAttGroupActivity.addWifi(activity, groupId, addWifiSsid);
  }
}
