package com.valdadex.teacher.glideimageview.progress;

import com.bumptech.glide.load.engine.GlideException;

/**
 * 图片加载进度
 */
public interface OnProgressListener {

    /**
     * @param percent   0 - 100
     * @param isDone    加载结束（成功或失败）
     * @param exception 失败时的异常，否则为 null
     */
    void onProgress(int percent, boolean isDone, GlideException exception);
}
