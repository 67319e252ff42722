/*
 * Resolves the app's directories: a Babyun folder on external storage when it is mounted, or else
 * under internal files, with a File subfolder for app files. Missing directories are created on
 * lookup.
 */
package com.valdadex.teacher.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtil {
    public static File getAppFile(Context context, String fileName) {
        // ensureDir runs on the full path, so fileName itself is created as a directory if it does
        // not exist yet.
        return ensureDir(getAppFilePath(context, fileName));
    }

    public static File ensureDir(String dirPath) {
        File f = new File(dirPath);
        if(f.exists() == false)
            f.mkdirs();
        return f;
    }

    public static String getAppRootPath(Context context) {
        return getStorageRoot(context) + "/Babyun";
    }

    public static String getStorageRoot(Context context) {
        File path = null;
        String sdcardState = Environment.getExternalStorageState();
        // Any state other than MEDIA_MOUNTED, read-only included, falls back to the internal files
        // directory.
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory();
        } else {
            path = new File(context.getFilesDir().getAbsolutePath());
            if (!path.exists()) {
                path.mkdirs();
            }
        }
        return null == path ? "" : path.toString();
    }

    public static String getAppFilePath(Context mContext, String filename) {
        // Creates the root's Babyun/File directory if needed, then appends filename to it without
        // creating that last part.
        return (ensureDir(getAppDir(mContext).getAbsolutePath() + "/File").getAbsolutePath() + "/" + filename);
    }

    public static File getAppDir(Context context) {
        return ensureDir(getAppRootPath(context));
    }
}
