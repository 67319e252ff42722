/*
 * Click handler for one ImageGridAdapter cell: it either expands the grid once or reports the
 * click to the adapter's static listener.
 */
package com.valdadex.teacher.adapter;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {
    private final ImageGridAdapter adapter;
    private final int position;
    private final ImageGridAdapter.FeedImageViewHolder holder;

    private ImageClickListener(ImageGridAdapter adapter, int position, ImageGridAdapter.FeedImageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public static View.OnClickListener create(ImageGridAdapter adapter, int position, ImageGridAdapter.FeedImageViewHolder holder) {
        return new ImageClickListener(adapter, position, holder);
    }

    @Override
    public void onClick(View view) {
        // The first click on the last visible cell expands the grid to all images
        if (this.position == 8 && adapter.expandCount == 0 && adapter.images.size() > this.position + 1) {
            // Example with 12 images: clicking position 8 passes the size check because 12 > 9, so
            // displayLimit becomes 12 and getCount grows to 12. expandCount is now 1, so later
            // clicks go to the listener.
            adapter.expandCount++;
            adapter.displayLimit = adapter.images.size();
            adapter.notifyDataSetChanged();
        } else {
            // The listener is static and shared by every adapter; when none is set, the click is
            // dropped.
            if (ImageGridAdapter.clickListener != null) {
                ImageGridAdapter.clickListener.onItemClick(adapter.images, position, holder.image);
            }
        }
    }
}
