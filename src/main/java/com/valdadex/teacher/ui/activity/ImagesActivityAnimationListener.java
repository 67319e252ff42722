/*
 * Feeds every frame of a ValueAnimator to the activity's updateActivityAnimation. It hands over
 * the animator itself, from which the current animated value and fraction can be read on each
 * update.
 */
package com.valdadex.teacher.ui.activity;

import android.animation.ValueAnimator;

final class ImagesActivityAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final ImagesActivity activity;

    private ImagesActivityAnimationListener(ImagesActivity activity) {
        this.activity = activity;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ImagesActivity activity) {
        return new ImagesActivityAnimationListener(activity);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        activity.updateActivityAnimation(animator);
    }
}
