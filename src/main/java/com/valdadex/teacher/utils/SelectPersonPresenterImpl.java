/*
 * Streams the whole file in 8 KB chunks into an MD5 digest and returns the 16-byte hash as 32
 * lowercase hex characters.
 */
package com.valdadex.teacher.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Upload keys for QiniuUploader: the MD5 of the file's bytes, so one file always gets one key.
 */
public class SelectPersonPresenterImpl {

    public static String fileKey(File file) throws IOException {
        // try-with-resources closes the stream whether hashing succeeds or fails.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder key = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two hex digits: 0x0a gives "0a" and the byte -1 gives "ff".
                key.append(String.format("%02x", b));
            }
            return key.toString();
        } catch (NoSuchAlgorithmException e) {
            // The digest error is wrapped, so callers only need to handle IOException.
            throw new IOException(e);
        }
    }
}
