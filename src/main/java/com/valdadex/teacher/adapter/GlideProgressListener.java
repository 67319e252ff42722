/*
 * Glide load-progress listener tied to one CircleProgressView. Each update, with its completion
 * flag and any GlideException, goes to ImagesBigAdapter.access$2600 together with that view.
 */
package com.valdadex.teacher.adapter;

import com.bumptech.glide.load.engine.GlideException;
import com.valdadex.teacher.glideimageview.progress.CircleProgressView;
import com.valdadex.teacher.glideimageview.progress.OnProgressListener;

final class GlideProgressListener implements OnProgressListener {
    private final CircleProgressView progressView;

    private GlideProgressListener(CircleProgressView progressView) {
        this.progressView = progressView;
    }

    public static OnProgressListener create(CircleProgressView progressView) {
        return new GlideProgressListener(progressView);
    }

    @Override
    public void onProgress(int progress, boolean isComplete, GlideException exception) {
        ImagesBigAdapter.access$2600(progressView, progress, isComplete, exception);
    }
}
