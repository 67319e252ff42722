package com.valdadex.teacher.widget;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Helpers for screens drawn under a translucent status bar (see BaseActivity.setupViews).
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Whether the activity's window has a translucent status bar.
     */
    public static boolean isTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /**
     * Whether the root layout must be kept clear of the status bar, i.e. the bar is translucent.
     */
    public static boolean shouldFitRoot(Activity activity) {
        return isTranslucent(activity);
    }

    /**
     * Makes the status bar translucent where the platform allows it (KitKat and later).
     *
     * @return whether the status bar is translucent now
     */
    public static boolean setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return true;
    }

    /**
     * Lets the root layout inside {@code content} (android.R.id.content) pad itself for the
     * system bars.
     */
    public static void setFitsSystemWindows(View content) {
        View root = content;
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            root = ((ViewGroup) content).getChildAt(0);
        }
        root.setFitsSystemWindows(true);
    }

    public static void fitRoot(View content) {
        setFitsSystemWindows(content);
    }

    /**
     * Moves the content below the status bar by adding its height to the top padding.
     */
    public static void applyPadding(View content) {
        content.setPadding(content.getPaddingLeft(),
                content.getPaddingTop() + getStatusBarHeight(content),
                content.getPaddingRight(), content.getPaddingBottom());
    }

    private static int getStatusBarHeight(View view) {
        int resId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? view.getResources().getDimensionPixelSize(resId) : 0;
    }
}
