/*
 * setAdapter stores the adapter and rebuilds the rows. Each rebuild removes every child, inflates
 * the adapter's layout once per item, and lets the adapter fill it through a fresh ItemHolder.
 * Each row is then added with click and long-click handlers. The handlers read the listener fields
 * only when fired, so listeners set after setAdapter still take effect. updateViews and refresh
 * simply rebuild.
 */
package com.valdadex.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical list that lays out every row of its {@link SimpleListAdapter} as a child, so it
 * never scrolls by itself and can sit inside a scrolling parent or a RecyclerView row.
 */
public class NestFullListView extends LinearLayout {

    private SimpleListAdapter<?> adapter;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(SimpleListAdapter<?> adapter) {
        this.adapter = adapter;
        updateUI();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * Rebuilds all rows from the adapter's current data.
     */
    public void updateUI() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing this as parent with attachToRoot false gives the row LayoutParams built from
            // its XML before addView.
            View itemView = inflater.inflate(adapter.getLayoutId(), this, false);
            bindRow(adapter, i, itemView);
            // A final copy of i, so each row's handlers report that row's own index.
            final int position = i;
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(NestFullListView.this, v, position);
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(NestFullListView.this, v, position);
                    // Returning true consumes the long press so no click follows; with no listener
                    // it returns false and the press falls through.
                    return true;
                }
                return false;
            });
            addView(itemView);
        }
    }

    public void updateViews() {
        updateUI();
    }

    public void refresh() {
        updateUI();
    }

    /**
     * A typed helper captures the wildcard, so getItem's result matches convert's item parameter.
     */
    private static <T> void bindRow(SimpleListAdapter<T> adapter, int position, View itemView) {
        adapter.convert(position, adapter.getItem(position), new ItemHolder(itemView));
    }

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(NestFullListView parent, View view, int position);
    }
}
