/*
 * Mutable wrapper that carries the video list from VideoLoader's loader callback to its Handler.
 */
package com.valdadex.teacher.video;

import java.util.List;

public class VideoResult {
	private List<VideoInfo> videos;

	public List<VideoInfo> getVideos() {
		return videos;
	}

	public void setVideos(List<VideoInfo> videos) {
		this.videos = videos;
	}
}
