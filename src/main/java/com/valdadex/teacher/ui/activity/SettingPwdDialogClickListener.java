/*
 * Passes a dialog button click, with the dialog and its button code, to the activity's
 * onPwdDialogClick; that method decides what each button does.
 */
package com.valdadex.teacher.ui.activity;

import android.content.DialogInterface;

final class SettingPwdDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at creation and used for every click.
     */
    private final SettingPwdActivity activity;

    private SettingPwdDialogClickListener(SettingPwdActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(SettingPwdActivity activity) {
        return new SettingPwdDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onPwdDialogClick(dialog, which);
    }
}
