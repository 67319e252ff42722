/*
 * An AppCompatImageView with the three standard view constructors and nothing added. It is
 * inflated from XML through the two-argument constructor and behaves as a plain image view.
 */
package com.valdadex.teacher.glideimageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 用 Glide 加载图片的 ImageView
 */
public class GlideImageView extends AppCompatImageView {

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
