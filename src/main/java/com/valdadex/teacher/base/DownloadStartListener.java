/*
 * Hands any download the WebView starts to another app by firing an ACTION_VIEW intent for its
 * URL; user agent, content disposition, MIME type and length are not used.
 */
package com.valdadex.teacher.base;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class DownloadStartListener implements DownloadListener {
    private final BaseWebViewActivity activity;

    private DownloadStartListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public static DownloadListener create(BaseWebViewActivity activity) {
        return new DownloadStartListener(activity);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The activity starts the intent because the listener holds no context of its own.
        activity.startActivity(intent);
    }
}
