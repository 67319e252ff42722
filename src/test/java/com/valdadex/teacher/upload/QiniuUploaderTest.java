/*
 * Robolectric test of QiniuUploader against a local backend. The test logs in, fetches an upload
 * token for AppConstants.UPLOAD_TYPE, writes a small file to the cache directory, and uploads it
 * with a zone0 configuration. It then checks that the returned key ends with the file name and
 * that the server holds the same bytes under that key. Every step is asynchronous: each callback
 * stores its result in an AtomicReference, and Backend.await hands that result back to the test.
 */
package com.valdadex.teacher.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.valdadex.teacher.Backend;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.mvp.ApiProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class QiniuUploaderTest {
    private BackendServer server;

    @Before
    public void startServer() {
        server = Backend.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void anUploadReturnsTheKeyThatTheServerStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<String> token = new AtomicReference<>();
        // The login token is not used again. Waiting for it makes sure login has finished before
        // the upload token is requested.
        ApiProvider.provide(context).login("13800000002", "123456", login -> token.set(login.getData().getToken()));
        Backend.await(token);

        AtomicReference<String> uploadToken = new AtomicReference<>();
        ApiProvider.provide(context).fetchUploadToken(AppConstants.UPLOAD_TYPE, uploadToken::set);
        Backend.await(uploadToken);

        File photo = new File(context.getCacheDir(), "photo.jpg");
        // The content is arbitrary because the check compares raw bytes, not image data.
        byte[] bytes = "not really a jpeg".getBytes(StandardCharsets.UTF_8);
        Files.write(photo.toPath(), bytes);
        Configuration config = new Configuration.Builder().zone(FixedZone.zone0).build();
        AtomicReference<String> keys = new AtomicReference<>();
        QiniuUploader.getInstance(context).uploadFiles(Collections.singletonList(photo.getPath()), config,
                uploadToken.get(), new QiniuUploader.BatchUploadCallback() {
                    @Override
                    public void onComplete(String jsonUrl) {
                        keys.set(jsonUrl);
                    }

                    // Progress is ignored; only the key passed to onComplete is checked.
                    @Override
                    public void onProgress(int complete, int total) {
                    }
                });
        String key = Backend.await(keys);

        // The stored key keeps the local file name as its suffix. Reading the server's copy under
        // that key proves the bytes arrived unchanged.
        assertTrue(key.endsWith("photo.jpg"));
        assertArrayEquals(bytes, server.file(key));
    }
}
