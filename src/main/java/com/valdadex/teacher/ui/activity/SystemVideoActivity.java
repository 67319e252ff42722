/*
 * Shows device videos in a three-column grid behind a leading camera cell and returns the chosen
 * path to the caller. onCreate starts VideoScanner with the loader manager, and onVideosLoaded
 * prepends a null entry and hands the list to the adapter. Tapping the first cell opens
 * CameraActivity in video mode, and its returned "path" is passed back. Tapping a video returns
 * its path under "video" unless the file is over a size limit.
 */
package com.valdadex.teacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.VideoGridAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.DisplayUtils;
import com.valdadex.teacher.video.VideoInfo;
import com.valdadex.teacher.video.VideoListListener;
import com.valdadex.teacher.video.VideoScanner;
import com.valdadex.teacher.widget.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SystemVideoActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, VideoListListener {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.textView)
    TextView mTextView;
    private int gridItemSize;
    private VideoGridAdapter videoAdapter;
    private List<VideoInfo> videos = new ArrayList<>();
    private VideoScanner videoLoader;
    /**
     * Matched in onActivityResult to recognise the camera's result.
     */
    private int cameraRequestCode = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_video);
        ButterKnife.bind(this);

        // onVideosLoaded uses videoAdapter, which initViews creates after this call, so scan
        // results must arrive after onCreate returns.
        videoLoader = new VideoScanner(this);
        //从本地读数据
        videoLoader.scan(this, getSupportLoaderManager());

        initViews();
    }

    private void initViews() {
        setupToolbar(mToolbar, "");
        mTextView.setText("视频");
        // Cell size is a third of the screen width, e.g. 1080 px gives 360 px, and is passed to
        // the adapter.
        gridItemSize = DisplayUtils.getScreenWidth() / 3;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getBaseContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);//设置为网格类型
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration((int) getResources().getDimension(R.dimen.small_padding));
        mRecyclerView.addItemDecoration(itemDecoration);
        videoAdapter = new VideoGridAdapter(R.layout.item_video_grid, videos, gridItemSize);
        mRecyclerView.setAdapter(videoAdapter);
        videoAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        videoAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Position 0 holds the null entry added in onVideosLoaded, so it stands for the camera.
        if (position == 0) {
            //点击了相机
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.VIDEO_FLAG, "video");
            openActivityForResult(CameraActivity.class, cameraRequestCode, bundle);
        } else {
            //点击了视频
            String videoPath = videos.get(position).getFilePath();

            File file = new File(videoPath);
            long videolength = file.length();
            //byte转换成mb
            double length = (double) (videolength) / (1024.0 * 1024.0);
            // The raw byte count is compared with the limit; a larger file shows a toast and the
            // screen stays open.
            if (videolength > 1.6843062E7) {
                Toast.makeText(getBaseContext(), R.string.toast_upload_big, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent();
                intent.putExtra("video", videoPath);

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }


    @Override
    public void onVideosLoaded(List<VideoInfo> videoInfos) {
        videos.clear();
        // Inserting null at index 0 shifts every scanned video by one, so grid position n shows
        // scanned video n-1.
        videoInfos.add(0, null);
        videoAdapter.addData(videoInfos);
        videoAdapter.loadMoreComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass before the camera's "path" extra is read and returned under
        // the same "video" key as a picked file.
        if (resultCode == Activity.RESULT_OK && requestCode == cameraRequestCode && data != null) {
            Intent intent = new Intent();
            intent.putExtra("video", data.getExtras().getString("path"));

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
