// Stand-in for com.youth.banner.loader.ImageLoader of the Banner library (youth5201314/banner 1.4.x):
// the banner asks it for one ImageView per picture and has it show the picture.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
