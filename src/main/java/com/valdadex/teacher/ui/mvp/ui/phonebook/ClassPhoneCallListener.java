/*
 * Confirm-dialog callback that holds one number and, on confirm, opens the dialer from the class
 * phone fragment, which must still be attached at that moment.
 */
package com.valdadex.teacher.ui.mvp.ui.phonebook;

import android.content.Intent;
import android.net.Uri;

import com.valdadex.teacher.utils.DialogUtil;

final class ClassPhoneCallListener implements DialogUtil.ConfirmCallback {

    private final ClassPhoneFragment fragment;
    private final String phone;

    private ClassPhoneCallListener(ClassPhoneFragment fragment,String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    public static DialogUtil.ConfirmCallback create(ClassPhoneFragment fragment,String phone) {
        return new ClassPhoneCallListener(fragment,phone);
    }

    @Override
    public void onConfirm() {
        // The tel: URI fills in the dialer, and nothing is dialed until the user presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+phone));
        fragment.startActivity(intent);
    }
}
