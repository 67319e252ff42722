/*
 * Shows the back-to-top button while a NewWebView is scrolled down and hides it near the top,
 * animating scale and alpha to match.
 */
package com.valdadex.teacher.base;

import android.view.View;

import com.valdadex.teacher.widget.NewWebView;

final class ScrollChangeListener implements NewWebView.OnScrollChangeListener {
    private final BaseWebViewActivity activity;

    private ScrollChangeListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public static NewWebView.OnScrollChangeListener create(BaseWebViewActivity activity) {
        return new ScrollChangeListener(activity);
    }

    @Override
    public void onScroll(int l, int t, int oldl, int oldt) {
        // Show the back-to-top button once the page is scrolled far enough
        if (oldt > 900) {
            activity.mTop.setVisibility(View.VISIBLE);
            activity.mTop.animate()
                    .scaleX(1).scaleY(1)
                    .alpha(1);
        } else {
            activity.mTop.setVisibility(View.GONE);
            activity.mTop.animate()
                    .scaleX(0).scaleY(0)
                    .alpha(0);
        }
    }
}
