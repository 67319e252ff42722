// Stands in for androidx.core.view.MarginLayoutParamsCompat (androidx core), which Flexbox 3.0.0
// calls but whose resources clash with the support library's under aapt: only the members Flexbox
// calls.
package androidx.core.view;

import android.view.ViewGroup;

public final class MarginLayoutParamsCompat {
    private MarginLayoutParamsCompat() {
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginStart();
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginEnd();
    }
}
