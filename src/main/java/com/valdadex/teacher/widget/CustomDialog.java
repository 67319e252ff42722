package com.valdadex.teacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A Dialog in the given theme whose whole content is the given view.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, View contentView, int themeResId) {
        super(context, themeResId);
        setContentView(contentView);
    }
}
