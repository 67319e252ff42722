/*
 * Shows local videos in a grid of square cells, where a null item stands for an add button. A
 * video with a thumbnail path is loaded by Glide from that file. Otherwise the adapter takes a
 * bitmap from bitmapCache, or decodes one on TaskExecutor, stores it in the cache and posts it to
 * the main thread. The view's tag under item_video_grid_img records which path the view is waiting
 * for, so a result reaches a view only while it still shows that video.
 */
package com.valdadex.teacher.adapter;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.video.TaskExecutor;
import com.valdadex.teacher.video.VideoInfo;
import com.valdadex.teacher.video.VideoTask;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoGridAdapter extends BaseQuickAdapter<VideoInfo> {

    /**
     * Decoded thumbnails keyed by video file path; it is synchronized because background tasks
     * write it while binding on the main thread reads it.
     */
    Map<String, Bitmap> bitmapCache;

    public VideoGridAdapter(int layoutResId, List<VideoInfo> data, int cellSize) {
        super(layoutResId, data);
        this.cellSize = cellSize;
        bitmapCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
    }

    private int cellSize;

    /**
     * @param helper
     * @param item   null 添加一个控件,用于选择图片
     */
    @Override
    protected void convert(final BaseViewHolder helper, final VideoInfo item) {
        final ImageView imageView = helper.getView(R.id.item_video_grid_img);
        // Path of the video whose decoded thumbnail this view is still waiting for, if any.
        imageView.setTag(R.id.item_video_grid_img, null);

        // Every cell is cellSize by cellSize pixels, as passed to the constructor.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(cellSize, cellSize));

        TextView textView = helper.getView(R.id.item_help_tv);
        ImageView imageViewIcon = helper.getView(R.id.item_video_grid_icon);

        if (item == null) {
            //添加一个默认的按钮
            textView.setVisibility(View.VISIBLE);
            imageViewIcon.setVisibility(View.GONE);
            // The add cell shows only the help text, with the icon hidden and no image.
            imageView.setImageDrawable(null);
        } else {
            textView.setVisibility(View.GONE);
            imageViewIcon.setVisibility(View.VISIBLE);
            // The default picture is set first, so a recycled view drops its old thumbnail while
            // the new one is pending.
            imageView.setImageResource(R.mipmap.icon_default_tupian);
            if (TextUtils.isEmpty(item.getThumbPath())) {
                Bitmap bitmap = bitmapCache.get(item.getFilePath());
                if (bitmap == null) {
                    final String path = item.getFilePath();
                    imageView.setTag(R.id.item_video_grid_img, path);
                    TaskExecutor.getInstance().execute(new VideoTask() {
                        @Override
                        public void run() {
                            final Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(item.getFilePath(), MediaStore.Video.Thumbnails.MICRO_KIND);
                            bitmapCache.put(item.getFilePath(), videoThumbnail);
                            new Handler(Looper.getMainLooper()).post(() -> {
                                // A view that was rebound to another item has had its tag cleared
                                // or changed, so the bitmap is not shown here; it stays in the
                                // cache for the next bind of that video.
                                if (TextUtils.equals(path, (String) imageView.getTag(R.id.item_video_grid_img))) {
                                    imageView.setImageBitmap(videoThumbnail);
                                }
                            });
                        }
                    });
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            } else {
                Glide.with(mContext).load(new File(item.getThumbPath())).into(imageView);
            }
        }

        System.gc();
    }
}
