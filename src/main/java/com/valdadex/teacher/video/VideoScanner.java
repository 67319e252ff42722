/*
 * Creates a VideoLoader and, on each scan, passes it a new callback that forwards the loaded list
 * unchanged to the VideoListListener given at construction. The context and LoaderManager come
 * from the caller on every scan.
 */
package com.valdadex.teacher.video;

import android.content.Context;
import android.support.v4.app.LoaderManager;

import java.util.List;

public class VideoScanner {
	private VideoLoaderContract loader;
	private VideoListListener listener;

	public VideoScanner(VideoListListener listener) {
		this.listener = listener;
		loader = new VideoLoader();
	}

	public void scan(Context context, LoaderManager manager) {
		loader.load(context, manager, new VideoLoaderContract.LoadCallback() {
			@Override
			public void onLoaded(List<VideoInfo> videos) {
				listener.onVideosLoaded(videos);
			}
		});
	}
}
