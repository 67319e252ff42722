// Stand-in for OkGo's com.lzy.okgo.callback.FileCallback: saves the response body to a file
// in the app's external cache dir (or its cache dir), named after the last segment of the URL.
package com.lzy.okgo.callback;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends Callback<File> {

    public FileCallback() {
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws IOException {
        // The cache dirs are this stub's choice; OkGo's no-argument FileCallback saves under the
        // download folder of external storage.
        File dir = downloadDir();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Only the URL names the file here, while OkGo first takes the name from a
        // Content-Disposition header.
        List<String> segments = response.request().url().pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        File file = new File(dir, name.isEmpty() ? "download_" + System.currentTimeMillis() : name);

        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        long total = body.contentLength();
        long current = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                if (total > 0) {
                    int percent = (int) (current * 100 / total);
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        postProgress(current / (float) total);
                    }
                }
            }
        }
        postProgress(1f);
        return file;
    }

    private void postProgress(float fraction) {
        final Progress progress = new Progress();
        progress.fraction = fraction;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(progress));
    }

    private static File downloadDir() {
        Context context = OkGo.getInstance().getContext();
        if (context == null) {
            return new File(System.getProperty("java.io.tmpdir"), "okgo");
        }
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}
