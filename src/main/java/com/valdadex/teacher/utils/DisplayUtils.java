/*
 * Reads screen metrics through the window service of the application Context from BaseApplication,
 * querying the display afresh on each call, and converts sp to pixels. The API-level flags are
 * fixed when the class loads.
 */
package com.valdadex.teacher.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.valdadex.teacher.base.BaseApplication;

@TargetApi(value = 14)
public class DisplayUtils {
    private static Boolean cachedFlag1 = null;
    private static Boolean cachedFlag2 = null;
    private static Boolean cachedFlag3 = null;
    private static Integer cachedSize = null;
    public static float densityScale = 0.0f;
    public static boolean isApi14Plus = Build.VERSION.SDK_INT >= 14;
    public static boolean isApi11Plus = Build.VERSION.SDK_INT >= 11;
    public static boolean isPreApi11 = Build.VERSION.SDK_INT < 11;

    public static int spToPx(Context context, float spValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adds 0.5 before truncating so positive results round to nearest: scaledDensity 3 and
        // 14.2sp give 42.6 + 0.5, truncated to 43.
        return (int) (0.5f + (metrics.scaledDensity * spValue));
    }

    public static DisplayMetrics getDisplayMetrics() {
        // A new DisplayMetrics is filled on each call from the default display.
        DisplayMetrics dm = new DisplayMetrics();

        ((WindowManager)BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);

        return dm;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = getDisplayMetrics();
        return dm.heightPixels;
    }


    public static int getScreenWidth() {
        DisplayMetrics dm = getDisplayMetrics();
        return dm.widthPixels;
    }

}
