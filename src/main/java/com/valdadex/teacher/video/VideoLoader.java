/*
 * Queries the device's external video media store through a LoaderManager-driven CursorLoader
 * sorted by title. For each row it runs a separate query on the thumbnails table by video ID to
 * get a thumbnail path. The collected list is wrapped in a VideoResult and posted as a Message to
 * a Handler, whose handleMessage stores it and passes the list to the callback given to load. A
 * non-null callback is required, or load logs and returns without starting any loader.
 */
package com.valdadex.teacher.video;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class VideoLoader implements VideoLoaderContract {
	private static final String TAG = VideoLoader.class.getSimpleName();
	private static final String[] VIDEO_PROJECTION = {
			MediaStore.Video.Media.DATA,
			MediaStore.Video.Media._ID,
			MediaStore.Video.Media.MIME_TYPE,
			MediaStore.Video.Media.DISPLAY_NAME,
			MediaStore.Video.Media.TITLE
	};

	private static final String[] THUMB_PROJECTION = {
			MediaStore.Video.Thumbnails.DATA,
			MediaStore.Video.Thumbnails.VIDEO_ID};

	private LoadCallback callback;
	private VideoResult result;

	@Override
	public void load(final Context context, LoaderManager manager, LoadCallback callback) {
		if (callback != null) {
			this.callback = callback;
		} else {
			Log.e(TAG, "NO IMAGE SCAN FINISH LISTENER ERROR");
			return;
		}
		// Loader ID 2000: initLoader reuses an existing loader with this ID in the same manager
		// instead of starting a fresh query.
		manager.initLoader(2000, null,
				new LoaderManager.LoaderCallbacks<Cursor>() {
					@Override
					public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
						return new CursorLoader(context,
								MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
								VIDEO_PROJECTION, null, null,
								MediaStore.Video.Media.TITLE);
					}

					@Override
					public void onLoaderReset(Loader<Cursor> loader) {

					}

					@Override
					public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
						VideoResult result = new VideoResult();
						List<VideoInfo> videos = new ArrayList<VideoInfo>();
						if (data.getCount() != 0) {
							// Rewind first, because a CursorLoader can deliver the same cursor
							// again with its position already past the last row.
							data.moveToPosition(-1);
							while (data.moveToNext()) {
								String filePath = data.getString(data.getColumnIndex(MediaStore.Video.Media.DATA));
								String mimeType = data.getString(data.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
								String displayName = data.getString(data.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
								String title = data.getString(data.getColumnIndex(MediaStore.Video.Media.TITLE));
								// The ID is read as an int and widened to long, then turned into
								// the string argument of the thumbnail query.
								long id = data.getInt(data.getColumnIndexOrThrow(MediaStore.Video.Media._ID));

								// This is one extra query per video row, so 50 videos mean 50
								// thumbnail lookups inside this callback.
								Cursor thumb = context.getContentResolver()
										.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
												THUMB_PROJECTION,
												MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
												new String[]{id + ""}, null);
								// Defaults to an empty string when the video has no thumbnail row.
								String thumbPath = "";
								if (thumb.moveToFirst()) {
									thumbPath = thumb.getString(thumb.getColumnIndexOrThrow(MediaStore.Video.Thumbnails.DATA));
								}
								thumb.close();
								videos.add(new VideoInfo(filePath, thumbPath, mimeType, title, displayName));
							}
						}
						result.setVideos(videos);
						// The list is handed over through the handler, so the callback runs in a
						// later message on the handler's looper, not inside onLoadFinished.
						Message msg = handler.obtainMessage();
						msg.obj = result;
						handler.sendMessage(msg);
					}
				});
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs this VideoLoader.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			result = (VideoResult) msg.obj;
			if (callback != null) {
				callback.onLoaded(result.getVideos());
			}
		}
	};
}
