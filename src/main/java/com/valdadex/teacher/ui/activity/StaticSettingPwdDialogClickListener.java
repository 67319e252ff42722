/*
 * One shared listener whose clicks go to the static SettingPwdActivity.dismissDialog. It holds no
 * per-dialog fields, so getInstance can return the same object for every dialog.
 */
package com.valdadex.teacher.ui.activity;

import android.content.DialogInterface;

final class StaticSettingPwdDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Created once, when the class is loaded.
     */
    private static final StaticSettingPwdDialogClickListener INSTANCE = new StaticSettingPwdDialogClickListener();

    private StaticSettingPwdDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingPwdActivity.dismissDialog(dialog, which);
    }
}
