/*
 * Runnable that carries an ImageView and a Bitmap and, when run, passes both to
 * VideoGridAdapter$1.access$2600; create is the only way to build one.
 */
package com.valdadex.teacher.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class BitmapRunnables implements Runnable {
    private final ImageView view;
    private final Bitmap bitmap;

    private BitmapRunnables(ImageView view, Bitmap bitmap) {
        this.view = view;
        this.bitmap = bitmap;
    }

    public static Runnable create(ImageView view, Bitmap bitmap) {
        return new BitmapRunnables(view, bitmap);
    }

    @Override
    public void run() {
        VideoGridAdapter$1.access$2600(view, bitmap);
    }
}
