/*
 * Only holds the listener interface and cannot be instantiated.
 */
package com.valdadex.teacher.utils;

/**
 * 确认对话框的回调
 */
public final class ConfirmHelper {

    private ConfirmHelper() {
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
