/*
 * Turns a dialog button click into a call to the activity's onLeaveDialogClick, passing the dialog
 * and the clicked button code through unchanged; create is the only way to build one.
 */
package com.valdadex.teacher.ui.activity;

import android.content.DialogInterface;

final class AskForLeaveDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The activity that receives every click; set once, when the listener is built.
     */
    private final BuildAskForLeaveActivity activity;

    private AskForLeaveDialogClickListener(BuildAskForLeaveActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(BuildAskForLeaveActivity activity) {
        return new AskForLeaveDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onLeaveDialogClick(dialog, which);
    }
}
