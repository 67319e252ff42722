/*
 * Registers a global-layout listener while attached and removes it on detach. After each layout
 * pass it compares the bottom of the window's visible frame with the root view's height. The
 * listener is called only when the shown/hidden state flips, so repeated layouts with the keyboard
 * up report once.
 */
package com.valdadex.teacher.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * A LinearLayout that tells its listener when the soft keyboard shows or hides: the keyboard is
 * taken as showing when the window's visible part is more than a quarter of the screen shorter
 * than the screen.
 */
public class KeyboardLayout extends LinearLayout {

    public interface KeyboardListener {
        void onKeyboardChanged(boolean isShowing, int keyboardHeight);
    }

    private KeyboardListener keyboardListener;
    /**
     * Starts false, so the first callback comes only when the keyboard is first seen showing.
     */
    private boolean showing;
    private final Rect visible = new Rect();
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            getWindowVisibleDisplayFrame(visible);
            int screenHeight = getRootView().getHeight();
            // Example: a root 2000 px tall with the visible frame ending at 1200 gives 800. That
            // exceeds 2000 / 4 = 500, so the keyboard counts as showing with height 800.
            int keyboardHeight = screenHeight - visible.bottom;
            boolean nowShowing = screenHeight > 0 && keyboardHeight > screenHeight / 4;
            if (nowShowing != showing) {
                showing = nowShowing;
                if (keyboardListener != null) {
                    // A hidden keyboard is always reported with height 0.
                    keyboardListener.onKeyboardChanged(showing, showing ? keyboardHeight : 0);
                }
            }
        }
    };

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed on detach so a detached view stops reacting to layouts;
        // re-attaching registers it again.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }
}
