/*
 * One shared listener whose clicks go to the static BuildAskForLeaveActivity.dismissDialog. It
 * holds no per-dialog fields, so getInstance can return the same object for every dialog.
 */
package com.valdadex.teacher.ui.activity;

import android.content.DialogInterface;

final class StaticAskForLeaveDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Created once, when the class is loaded.
     */
    private static final StaticAskForLeaveDialogClickListener INSTANCE = new StaticAskForLeaveDialogClickListener();

    private StaticAskForLeaveDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BuildAskForLeaveActivity.dismissDialog(dialog, which);
    }
}
