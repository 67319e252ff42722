/*
 * Confirm-dialog callback that holds one number and, once the user confirms, opens the dialer on
 * it from the class contact activity.
 */
package com.valdadex.teacher.ui.mvp.ui.phonebook;

import android.content.Intent;
import android.net.Uri;

import com.valdadex.teacher.utils.DialogUtil;

final class ClassContractCallListener implements DialogUtil.ConfirmCallback{
    private final ClassContractActivity activity;
    private final String phone;

    private ClassContractCallListener(ClassContractActivity activity,String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    public static DialogUtil.ConfirmCallback create(ClassContractActivity activity,String phone) {
        return new ClassContractCallListener(activity,phone);
    }

    @Override
    public void onConfirm() {
        // ACTION_DIAL only fills in the dialer, so the user still places the call and no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+phone));
        activity.startActivity(intent);
    }
}
