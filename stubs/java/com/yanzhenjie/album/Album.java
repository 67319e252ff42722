// Stand-in for the Album 1.x entry point (com.yanzhenjie.album.Album): picks images through the system picker.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public final class Album {
    private Album() {
    }

    /** Multiple choice; the limit is set with selectCount. */
    public static AlbumWrapper album(Activity activity) {
        return new AlbumWrapper(activity, null, Integer.MAX_VALUE);
    }

    /** Single choice. */
    public static AlbumWrapper albumRadio(Fragment fragment) {
        return new AlbumWrapper(null, fragment, 1);
    }

    /** The picked images: file paths for file URIs, the URI text otherwise. */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> result = new ArrayList<>();
        if (data == null) return result;
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                addUri(result, clipData.getItemAt(i).getUri());
            }
        }
        addUri(result, data.getData());
        return result;
    }

    private static void addUri(ArrayList<String> result, Uri uri) {
        if (uri == null) return;
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        if (!result.contains(path)) result.add(path);
    }
}
