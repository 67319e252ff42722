// Stand-in for the StatusBarTintManager helper (com.statusbar.tint, a SystemBarTint variant): paints a view
// at the top of the decor view, as high as the window's top inset (the status bar).
package com.statusbar.tint;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class StatusBarTintManager {
    private final View statusBarTintView;

    public StatusBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        statusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, 0);
        params.gravity = Gravity.TOP;
        statusBarTintView.setLayoutParams(params);
        statusBarTintView.setVisibility(View.GONE);
        ViewCompat.setOnApplyWindowInsetsListener(statusBarTintView, (view, insets) -> {
            view.getLayoutParams().height = insets.getSystemWindowInsetTop();
            view.requestLayout();
            return insets;
        });
        decorView.addView(statusBarTintView);
    }

    public void setTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintResource(int res) {
        statusBarTintView.setBackgroundResource(res);
    }
}
