/*
 * Declares a single asynchronous video load, where load starts it and LoadCallback.onLoaded
 * receives the resulting VideoInfo list.
 */
package com.valdadex.teacher.video;

import android.content.Context;
import android.support.v4.app.LoaderManager;

import java.util.List;

public interface VideoLoaderContract {
	interface LoadCallback {
		void onLoaded(List<VideoInfo> videos);
	}

	void load(Context context, LoaderManager manager, LoadCallback callback);
}
