/*
 * Wraps one ImageView to build Glide requests that report load state to a listener. The listener
 * and the url it watches must be set before requestBuilder is called, because the starting report
 * is sent while the request is being built. Later reports come from Glide's request callbacks, and
 * every report is filtered through notifyProgress by comparing urls.
 */
package com.valdadex.teacher.glideimageview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.valdadex.teacher.glideimageview.progress.OnProgressListener;

/**
 * 给一个 ImageView 加载图片，并报告加载进度：开始时 0，结束时 100（失败时带异常）
 */
public class GlideImageLoader {

    private final ImageView imageView;
    /**
     * Held as Object and compared with equals, so a String url matches a String model with the
     * same text but not another type holding it.
     */
    private Object progressUrl;
    private OnProgressListener onProgressListener;

    private GlideImageLoader(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Each call makes a new loader with no listener, so a listener set on one loader never reaches
     * another.
     */
    public static GlideImageLoader create(ImageView imageView) {
        return new GlideImageLoader(imageView);
    }

    /**
     * 监听 url 的加载进度
     */
    public void setOnProgressListener(String url, OnProgressListener listener) {
        this.progressUrl = url;
        this.onProgressListener = listener;
    }

    /**
     * 占位图和出错图都用 placeholderColorRes 颜色
     */
    public RequestOptions requestOptions(int placeholderColorRes) {
        // The color resource is resolved through the view's context, and an unknown id throws
        // Resources.NotFoundException.
        Drawable placeholder = new ColorDrawable(ContextCompat.getColor(imageView.getContext(), placeholderColorRes));
        // The same drawable serves as both placeholder and error image, so a failed load leaves
        // the plain color showing.
        return new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder);
    }

    /**
     * 加载 url 的请求，带上 options 和进度回调
     */
    public RequestBuilder<Drawable> requestBuilder(final Object url, RequestOptions options) {
        // Sent before Glide starts the load, so the listener sees 0 even when the image then comes
        // from cache at once.
        notifyProgress(url, 0, false, null);
        return Glide.with(imageView)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        notifyProgress(url, 100, true, e);
                        // Returning false lets Glide go on and set the error drawable on the
                        // target as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        notifyProgress(url, 100, true, null);
                        // Returning false lets Glide put the resource into the view as usual.
                        return false;
                    }
                });
    }

    private void notifyProgress(Object url, int percent, boolean isDone, GlideException exception) {
        // A null progressUrl or a null listener mutes all reports, and a request for a different
        // url sends none.
        if (onProgressListener != null && progressUrl != null && progressUrl.equals(url)) {
            onProgressListener.onProgress(percent, isDone, exception);
        }
    }
}
