/*
 * Serves as the confirm callback for a DialogUtil prompt: confirming runs the activity's
 * setupList, and this class reacts only to that confirmation.
 */
package com.valdadex.teacher.ui.activity;

import com.valdadex.teacher.utils.DialogUtil;

final class FeedMsgRefreshListener implements DialogUtil.ConfirmCallback {
    private final FeedMsgActivity activity;

    private FeedMsgRefreshListener(FeedMsgActivity activity) {
        this.activity = activity;
    }

    public static DialogUtil.ConfirmCallback create(FeedMsgActivity activity) {
        return new FeedMsgRefreshListener(activity);
    }

    @Override
    public void onConfirm() {
        activity.setupList();
    }
}
