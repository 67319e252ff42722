/*
 * Wraps a centred VideoView in a FrameLayout and attaches a MediaController anchored to this
 * frame. play sets the source and starts at once, while pause and release forward to the
 * VideoView. getVideoView exposes the inner view for listeners or further settings.
 */
package com.valdadex.teacher.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Video player view: a VideoView with the platform's play/pause/seek controls, playing a local
 * path or a URL.
 */
public class CustomVideo extends FrameLayout {
    private final VideoView videoView;

    public CustomVideo(Context context) {
        this(context, null);
    }

    public CustomVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        MediaController controller = new MediaController(context);
        // Anchoring to this frame makes the controller place its bar relative to this view.
        controller.setAnchorView(this);
        videoView.setMediaController(controller);
    }

    public void play(String path) {
        videoView.setVideoURI(Uri.parse(path));
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public void release() {
        videoView.stopPlayback();
    }

    public VideoView getVideoView() {
        return videoView;
    }
}
