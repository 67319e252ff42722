/*
 * Overrides onScrollChanged to pass the new and old scroll offsets to a single listener after
 * WebView's own handling. Setting a listener replaces the previous one, and null stops the calls.
 */
package com.valdadex.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scroll position to one listener (BaseWebViewActivity shows its
 * back-to-top button from it).
 */
public class NewWebView extends WebView {

    public interface OnScrollChangeListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangeListener onScrollChangeListener;

    public NewWebView(Context context) {
        super(context);
    }

    public NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // t is the vertical scroll offset in pixels, 0 at the top of the page.
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScroll(l, t, oldl, oldt);
        }
    }
}
