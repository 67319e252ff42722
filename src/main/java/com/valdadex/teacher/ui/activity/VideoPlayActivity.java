package com.valdadex.teacher.ui.activity;

import android.os.Bundle;

import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.widget.CustomVideo;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Plays the video named by the extra "path" (a local file or a URL).
 */
public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.video_player)
    CustomVideo videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        String path = getIntent().getStringExtra("path");
        if (path != null) {
            videoPlayer.play(path);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoPlayer.release();
    }
}
