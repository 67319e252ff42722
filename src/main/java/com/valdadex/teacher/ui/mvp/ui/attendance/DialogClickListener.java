/*
 * A single shared listener, reached through getInstance, that passes every dialog button click,
 * with the dialog and the button index, to AttWifiFragment.WifiClickListener.onDialogClick.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
  private static final DialogClickListener instance = new DialogClickListener();

  private DialogClickListener() {
  }

  public static DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    AttWifiFragment.WifiClickListener.onDialogClick(dialogInterface, which);
  }
}
