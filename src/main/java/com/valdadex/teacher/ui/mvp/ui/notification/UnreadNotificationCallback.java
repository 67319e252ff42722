/*
 * Confirmation callback for a DialogUtil dialog. It stores the NotificationUnreadActivity and type
 * string given to the factory, and when onConfirm fires it calls activity.sendSms with that same
 * type.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import com.valdadex.teacher.utils.DialogUtil;

final class UnreadNotificationCallback implements DialogUtil.ConfirmCallback {
    private final NotificationUnreadActivity activity;
    private final String type;

    private UnreadNotificationCallback(NotificationUnreadActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    public static DialogUtil.ConfirmCallback of(NotificationUnreadActivity activity, String type) {
        return new UnreadNotificationCallback(activity, type);
    }

    @Override
    public void onConfirm() {
        activity.sendSms(type);
    }
}
