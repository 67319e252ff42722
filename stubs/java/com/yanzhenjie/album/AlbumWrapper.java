// Stand-in for Album 1.x's chained options (com.yanzhenjie.album.AlbumWrapper), started as a system image picker.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * The system picker has no themed screen, grid, camera tile or preselection, so the colours,
 * title, column count, checked list and camera flag are accepted and have no effect.
 */
public class AlbumWrapper {
    private final Activity activity;
    private final Fragment fragment;
    private int selectCount;

    AlbumWrapper(Activity activity, Fragment fragment, int selectCount) {
        this.activity = activity;
        this.fragment = fragment;
        this.selectCount = selectCount;
    }

    public AlbumWrapper toolBarColor(int color) {
        return this;
    }

    public AlbumWrapper statusBarColor(int color) {
        return this;
    }

    public AlbumWrapper navigationBarColor(int color) {
        return this;
    }

    public AlbumWrapper title(String title) {
        return this;
    }

    public AlbumWrapper selectCount(int count) {
        selectCount = count;
        return this;
    }

    public AlbumWrapper columnCount(int count) {
        return this;
    }

    public AlbumWrapper checkedList(ArrayList<String> checked) {
        return this;
    }

    public AlbumWrapper camera(boolean camera) {
        return this;
    }

    /** Opens the picker; the result comes back to onActivityResult with this request code. */
    public void start(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (selectCount > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
