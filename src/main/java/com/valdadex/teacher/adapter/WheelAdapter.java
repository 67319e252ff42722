/*
 * Indexed item source: an item count, item-to-index lookup and index-to-item lookup.
 */
package com.valdadex.teacher.adapter;

public interface WheelAdapter<T> {

    int getCount();

    int indexOf(T item);

    T getItem(int index);
}
