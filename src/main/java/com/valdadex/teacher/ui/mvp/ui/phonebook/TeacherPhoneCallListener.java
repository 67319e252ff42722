/*
 * TeacherPhoneFragment hands this callback to the confirm dialog before a call, and it keeps the
 * fragment and number until onConfirm runs.
 */
package com.valdadex.teacher.ui.mvp.ui.phonebook;

import android.content.Intent;
import android.net.Uri;

import com.valdadex.teacher.utils.DialogUtil;

final class TeacherPhoneCallListener implements DialogUtil.ConfirmCallback {

    private final TeacherPhoneFragment fragment;
    private final String phone;

    private TeacherPhoneCallListener(TeacherPhoneFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    /**
     * Returns the interface type, so callers depend only on DialogUtil.ConfirmCallback.
     */
    public static DialogUtil.ConfirmCallback create(TeacherPhoneFragment fragment, String phone) {
        return new TeacherPhoneCallListener(fragment, phone);
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        // Started through the fragment, which has to be attached to an activity when this runs.
        fragment.startActivity(intent);
    }
}
