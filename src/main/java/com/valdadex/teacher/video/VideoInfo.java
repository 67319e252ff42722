/*
 * Immutable record of one video found by VideoLoader: file path, thumbnail path, MIME type, title
 * and display name. Only the two paths have getters, so the other three fields are read only by
 * toString. Instances are Serializable and can be passed between components.
 */
package com.valdadex.teacher.video;

import java.io.Serializable;

public class VideoInfo implements Serializable {
	private String filePath;
	private String thumbPath;
	private String mimeType;
	private String title;
	private String displayName;

	/**
	 * thumbPath is an empty string, not null, when VideoLoader finds no thumbnail row for the
	 * video.
	 */
	public VideoInfo(String filePath, String thumbPath, String mimeType,
			String title, String displayName) {
		this.filePath = filePath;
		this.thumbPath = thumbPath;
		this.mimeType = mimeType;
		this.title = title;
		this.displayName = displayName;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getThumbPath() {
		return thumbPath;
	}

	@Override
	public String toString() {
		return "VideoInfo{" +
				"filePath='" + filePath + '\'' +
				", thumbPath='" + thumbPath + '\'' +
				", mimeType='" + mimeType + '\'' +
				", title='" + title + '\'' +
				", displayName='" + displayName + '\'' +
				'}';
	}
}
