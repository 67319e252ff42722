package com.valdadex.teacher.widget;

import java.util.List;

/**
 * Feeds a {@link NestFullListView}: one row of {@code layoutId} per item. Subclasses fill a row by
 * overriding either {@link #convert} or {@link #bindItem}.
 */
public class SimpleListAdapter<T> {

    private final int layoutId;
    private final List<T> data;

    public SimpleListAdapter(int layoutId, List<T> data) {
        this.layoutId = layoutId;
        this.data = data;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * Fills the row at {@code position}; by default hands it to {@link #bindItem}.
     */
    public void convert(int position, T item, ItemHolder holder) {
        bindItem(position, item, holder);
    }

    public void bindItem(int position, T item, ItemHolder holder) {
    }
}
