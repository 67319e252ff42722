/*
 * Returns the WebView to the top when the back-to-top button is tapped, then hides the button with
 * the same shrink-and-fade as the scroll listener.
 */
package com.valdadex.teacher.base;

import android.view.View;

final class ScrollTopClickListener implements View.OnClickListener {
    private final BaseWebViewActivity activity;

    private ScrollTopClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BaseWebViewActivity activity) {
        return new ScrollTopClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        activity.mWebView.setScrollY(0);
        activity.mTop.setVisibility(View.GONE);
        activity.mTop.animate()
                .scaleX(0).scaleY(0)
                .alpha(0);
    }
}
