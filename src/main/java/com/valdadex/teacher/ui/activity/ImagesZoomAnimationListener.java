/*
 * Binds one PhotoView to an animator: on each frame it calls the static
 * ImagesActivity.applyZoomAnimation with that view and the animator. The static method needs no
 * activity instance, and the view is fixed at creation.
 */
package com.valdadex.teacher.ui.activity;

import android.animation.ValueAnimator;

import com.github.chrisbanes.photoview.PhotoView;

final class ImagesZoomAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The view updated on each frame; one listener serves exactly one view.
     */
    private final PhotoView view;

    private ImagesZoomAnimationListener(PhotoView view) {
        this.view = view;
    }

    public static ValueAnimator.AnimatorUpdateListener create(PhotoView view) {
        return new ImagesZoomAnimationListener(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        ImagesActivity.applyZoomAnimation(view, animator);
    }
}
