/*
 * One shared listener whose clicks go to the static DownloadActivity.dismissDialog. It holds no
 * per-dialog fields, so getInstance can return the same object for every dialog.
 */
package com.valdadex.teacher.ui.activity;

import android.content.DialogInterface;

final class StaticDownloadDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Created once, when the class is loaded.
     */
    private static final StaticDownloadDialogClickListener INSTANCE = new StaticDownloadDialogClickListener();

    private StaticDownloadDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadActivity.dismissDialog(dialog, which);
    }
}
