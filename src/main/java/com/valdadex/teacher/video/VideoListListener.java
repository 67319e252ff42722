/*
 * Receives the finished video list that VideoScanner forwards from the loader.
 */
package com.valdadex.teacher.video;

import java.util.List;

public interface VideoListListener {
	void onVideosLoaded(List<VideoInfo> videos);
}
