/*
 * Carries a chosen attachment, its adapter and its list position into a dialog button handler.
 * When the dialog is clicked, the activity's removeAttachment receives all five values at once:
 * the three captured here plus the dialog and the button code.
 */
package com.valdadex.teacher.ui.activity;

import android.content.DialogInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.entity.Attachjson;

final class DownloadAttachmentDialogClickListener implements DialogInterface.OnClickListener {
    private final DownloadActivity activity;
    private final Attachjson attachment;
    private final BaseQuickAdapter adapter;
    /**
     * Index of the attachment in the adapter when the listener was built; it is passed on
     * unchanged and not checked against the adapter here.
     */
    private final int position;

    private DownloadAttachmentDialogClickListener(DownloadActivity activity,
                                                 Attachjson attachjson,
                                                 BaseQuickAdapter adapter, int position) {
        // All four values are stored as given; none is checked for null here.
        this.activity = activity;
        this.attachment = attachjson;
        this.adapter = adapter;
        this.position = position;
    }

    public static DialogInterface.OnClickListener create(DownloadActivity activity,
                                                  Attachjson attachjson,
                                                  BaseQuickAdapter adapter, int position) {
        return new DownloadAttachmentDialogClickListener(activity, attachjson, adapter, position);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.removeAttachment(attachment, adapter, position, dialog, which);
    }
}
