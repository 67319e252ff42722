/*
 * Each method returns DateUtils2's centered grey text view sized to the given list. The methods
 * differ only in the message.
 */
package com.valdadex.teacher.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 讨论和通知列表为空时显示的提示
 */
public final class EmptyViewUtils {

    private EmptyViewUtils() {
    }

    /**
     * Shows the same message as createDiscussEmptyView.
     */
    public static View createAllDiscussEmptyView(Context context, RecyclerView recyclerView) {
        return DateUtils2.createEmptyView(context, recyclerView, "暂无讨论任务");
    }

    /**
     * The message is worded for the current user's own discussions.
     */
    public static View createUserDiscussEmptyView(Context context, RecyclerView recyclerView) {
        return DateUtils2.createEmptyView(context, recyclerView, "您还没有发起讨论任务");
    }

    public static View createDiscussEmptyView(Context context, RecyclerView recyclerView) {
        return DateUtils2.createEmptyView(context, recyclerView, "暂无讨论任务");
    }

    public static View createNotificationEmptyView(Context context, RecyclerView recyclerView) {
        return DateUtils2.createEmptyView(context, recyclerView, "暂无通知");
    }
}
