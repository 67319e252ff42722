package com.valdadex.teacher.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A GridLayoutManager for a RecyclerView placed inside a scroll container: it measures to the
 * height of all its rows (LinearLayoutManager's auto-measure, on by default) and leaves vertical
 * scrolling to the outer container.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
