/*
 * Forwards to DateUtils2.getEmptyView, which returns the default empty-text view sized to the
 * list's height.
 */
package com.valdadex.teacher.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 界面工具
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** 列表为空时显示的 "暂无数据" */
    public static View getEmptyView(Context context, RecyclerView recyclerView) {
        return DateUtils2.getEmptyView(context, recyclerView);
    }
}
