// Stands in for androidx.core.view.ViewCompat (androidx core), which Flexbox 3.0.0 calls but whose
// resources clash with the support library's under aapt: only the member Flexbox calls.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
