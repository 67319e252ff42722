package com.valdadex.teacher.widget;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds one row view of a {@link NestFullListView} and caches the child views looked up in it.
 */
public class ItemHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ItemHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
