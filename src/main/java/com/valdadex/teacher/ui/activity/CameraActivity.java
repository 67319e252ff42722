package com.valdadex.teacher.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import com.valdadex.teacher.session.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo (extra {@link AppConstants#CAMERA_MODE}) or a video (extra
 * {@link AppConstants#VIDEO_FLAG}) with the system camera and hands back the file's path in the
 * extra "path": result code 101 for a photo, RESULT_OK for a video, as its callers read them.
 */
public class CameraActivity extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1;
    public static final int RESULT_PHOTO = 101;

    private boolean video;
    /** Where the photo or video is kept; the camera writes a full-size photo straight into it. */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        video = getIntent().hasExtra(AppConstants.VIDEO_FLAG);
        file = savedInstanceState != null ? new File(savedInstanceState.getString("path"))
                : new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        if (savedInstanceState == null) {
            Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            if (!video) {
                // Without an output target the camera hands back only a small thumbnail.
                capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            try {
                startActivityForResult(capture, REQUEST_CAPTURE);
            } catch (android.content.ActivityNotFoundException e) {
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", file.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE && resultCode == Activity.RESULT_OK
                && (!video && file.length() > 0 || data != null && save(data, file))) {
            setResult(video ? Activity.RESULT_OK : RESULT_PHOTO, new Intent().putExtra("path", file.getAbsolutePath()));
        }
        finish();
    }

    /**
     * A camera that ignores the output target hands the photo back as the "data" bitmap; the video
     * comes back as a content uri.
     */
    private boolean save(Intent data, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            if (!video) {
                Bitmap photo = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                return photo != null && photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            if (data.getData() == null) {
                return false;
            }
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
