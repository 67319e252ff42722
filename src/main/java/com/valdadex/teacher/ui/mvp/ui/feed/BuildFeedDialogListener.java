package com.valdadex.teacher.ui.mvp.ui.feed;

import android.content.DialogInterface;

/**
 * Passes dialog button clicks to BuildFeedActivity.onDialogClick with the activity, the dialog and
 * the button.
 */
final class BuildFeedDialogListener implements DialogInterface.OnClickListener {
  private final BuildFeedActivity activity;

  private BuildFeedDialogListener(BuildFeedActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    BuildFeedActivity.onDialogClick(activity, dialog, which);
  }

  public static DialogInterface.OnClickListener create(BuildFeedActivity activity) {
    return new BuildFeedDialogListener(activity);
  }
}
