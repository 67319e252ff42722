/*
 * Pages through a list of images in a ViewPager, giving each page a zoomable PhotoView and a
 * circular progress indicator. instantiateItem inflates the page, remembers its PhotoView by
 * position, starts a Glide load that reports progress and adds the page to the container;
 * destroyItem removes it again. Taps on any photo are forwarded to the hosting ImagesActivity, so
 * the context passed in must be that activity.
 */
package com.valdadex.teacher.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Images;
import com.valdadex.teacher.glideimageview.GlideImageLoader;
import com.valdadex.teacher.glideimageview.progress.CircleProgressView;
import com.valdadex.teacher.ui.activity.ImagesActivity;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * viewpager展示图片列表适配器
 */

public class ImagesBigAdapter extends PagerAdapter implements OnPhotoTapListener {
    /**
     * Maps page position to the PhotoView last created for it; entries are written in
     * instantiateItem and read by getPhotoView, which returns null for positions never
     * instantiated.
     */
    private SparseArray<PhotoView> photoViews = new SparseArray<>();

    private Context context;
    private LayoutInflater inflater;
    private List<Images> images;

    public ImagesBigAdapter(Context context, List<Images> images) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.images = images;
    }

    //    获取图片的PhotoView控件
    public PhotoView getPhotoView(int position) {
        return photoViews.get(position);
    }

    //    点击图片时通知所在的Activity
    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        // The cast throws ClassCastException unless the adapter was built with an ImagesActivity
        // as its context.
        ImagesActivity photoActivity = (ImagesActivity) context;
        photoActivity.onImageTap();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = inflater.inflate(R.layout.item_image, container, false);
        final CircleProgressView progressView = view.findViewById(R.id.progressView);
        PhotoView photoView = view.findViewById(R.id.photoView);

        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        photoView.setOnPhotoTapListener(this);

        photoViews.put(position, photoView);

        String url = images.get(position).getUrl();
        // The progress listener is keyed by the url, so only this download's percentages move this
        // page's indicator, which hides once the load reports done.
        GlideImageLoader loader = GlideImageLoader.create(photoView);
        // 下载进度显示在进度条上，完成后隐藏进度条
        loader.setOnProgressListener(url, (percent, isDone, exception) -> {
            progressView.setProgress(percent);
            progressView.setVisibility(isDone ? View.GONE : View.VISIBLE);
        });
        loader.requestBuilder(url, loader.requestOptions(R.color.placeholder_color)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
        ).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                .into(photoView);

        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page root as the key, so identity comparison is
        // enough to match a page to its key.
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
