// Stand-in for Qiniu's upload host (the form upload of com.qiniu:qiniu-android-sdk 7.3.15: a
// multipart POST to "/" with fields token, key, file, crc32, x:...) and for the CDN that serves the
// stored keys, as part of the backend stand-in (see BackendServer).
package backend;

import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class QiniuUpload {
    private QiniuUpload() {}

    static void register(BackendServer s) {
        s.openRoute("", QiniuUpload::upload);
        s.openRoute("files/", r -> {
            Object f = file(r, r.rest);
            return f != null ? f : new BackendServer.Raw(404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        });
    }

    /** A stored file for a GET of "/files/KEY" or of "/KEY" (the CDN form host + "/" + key), else null. */
    static Object file(Req r, String key) {
        byte[] bytes = r.store.files.get(key);
        if (!"GET".equals(r.method) || bytes == null) return null;
        return new BackendServer.Raw(200, r.store.fileTypes.get(key), bytes);
    }

    private static Object upload(Req r) throws Exception {
        if (!"POST".equals(r.method)) return qiniuError(405, "method not allowed");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        Map<String, Part> parts = m.find() ? parts(r.raw, m.group(1)) : new HashMap<>();
        // The crc32 field is ignored here, unlike Qiniu, which rejects an upload whose CRC32 does
        // not match the file.
        Part token = parts.get("token"), file = parts.get("file"), key = parts.get("key");
        // Only membership of the token in the store's set is checked, unlike Qiniu, which verifies
        // the token's signature, scope and deadline.
        if (token == null || !r.store.uploadTokens.contains(token.text())) return qiniuError(401, "bad token");
        if (file == null) return qiniuError(400, "file is empty");
        // The hash here is lowercase hex SHA-1 of the bytes, unlike Qiniu, whose hash is its
        // URL-safe Base64 etag; with no key field, this hex string also becomes the stored key.
        String hash = hex(MessageDigest.getInstance("SHA-1").digest(file.bytes));
        String k = key != null ? key.text() : hash;
        String type = URLConnection.guessContentTypeFromName(k);
        r.store.files.put(k, file.bytes);
        r.store.fileTypes.put(k, type != null ? type : file.type != null ? file.type : "application/octet-stream");
        JsonObject o = new JsonObject();
        o.addProperty("key", k);
        o.addProperty("hash", hash);
        return o;
    }

    private static BackendServer.Raw qiniuError(int status, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        return new BackendServer.Raw(status, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    static final class Part {
        String type;
        byte[] bytes;
        String text() { return new String(bytes, StandardCharsets.UTF_8); }
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, Part> parts(byte[] body, String boundary) {
        Map<String, Part> out = new HashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            if (name.find()) {
                Part p = new Part();
                p.type = type.find() ? type.group(1) : null;
                p.bytes = Arrays.copyOfRange(body, headEnd + blank.length, next - 2);
                out.put(name.group(1), p);
            }
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}

