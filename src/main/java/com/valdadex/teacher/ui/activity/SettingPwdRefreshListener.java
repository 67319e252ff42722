/*
 * Confirm callback for a DialogUtil prompt: when the prompt is confirmed it calls the activity's
 * logout, and it takes no other action.
 */
package com.valdadex.teacher.ui.activity;

import com.valdadex.teacher.utils.DialogUtil;

final class SettingPwdRefreshListener implements DialogUtil.ConfirmCallback {
    private final SettingPwdActivity activity;

    private SettingPwdRefreshListener(SettingPwdActivity activity) {
        this.activity = activity;
    }

    public static DialogUtil.ConfirmCallback create(SettingPwdActivity activity) {
        return new SettingPwdRefreshListener(activity);
    }

    @Override
    public void onConfirm() {
        activity.logout();
    }
}
