// Stand-in for PhotoView 2.x's com.github.chrisbanes.photoview.OnPhotoTapListener.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap position relative to the displayed photo, each from 0 to 1. */
    void onPhotoTap(ImageView view, float x, float y);
}
