// Part of the backend stand-in (see BackendServer): its in-memory data, fresh from the seed on each start.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Collections from /backend/seed.json as Gson trees (handlers read and change them in place),
 * plus login tokens, check codes, upload tokens and uploaded files.
 */
final class Store {
    final JsonArray gartens, classes, teachers, students, ads;
    final JsonObject version;
    /** login token -> userid; old tokens stay valid until logout. */
    final Map<String, Integer> tokens = new HashMap<>();
    /** phone -> {code, expires (millis)} */
    final Map<String, JsonObject> checkcodes = new HashMap<>();
    final Set<String> uploadTokens = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, JsonArray> tables = new HashMap<>();

    Store() {
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed.json is not on the class path");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        gartens = seed.getAsJsonArray("gartens");
        classes = seed.getAsJsonArray("classes");
        teachers = seed.getAsJsonArray("teachers");
        students = seed.getAsJsonArray("students");
        ads = seed.getAsJsonArray("ads");
        version = seed.getAsJsonObject("version");
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey(), png(Integer.parseInt(f.getValue().getAsString().substring(1), 16)));
            fileTypes.put(f.getKey(), "image/png");
        }
    }

    /**
     * A further collection by name: the array in /backend/seed-NAME.json if there is one, else an
     * empty one; loaded once per store, so each start begins from the seed.
     */
    JsonArray table(String name) {
        return tables.computeIfAbsent(name, n -> {
            try (InputStream in = Store.class.getResourceAsStream("/backend/seed-" + n + ".json")) {
                return in == null ? new JsonArray()
                        : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : J.find(teachers, "userid", id);
    }

    JsonObject teacherByPhone(String phone) {
        for (JsonElement e : teachers) if (J.s(e.getAsJsonObject(), "mobileno").equals(phone)) return e.getAsJsonObject();
        return null;
    }

    static int nextId(JsonArray a, String field) {
        int max = 0;
        for (JsonElement e : a) max = Math.max(max, J.i(e.getAsJsonObject(), field));
        return max + 1;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A 64x64 PNG of one colour, the placeholder picture behind each seeded file key. */
    static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < 64; y++) {
                    z.write(0);
                    for (int x = 0; x < 64; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(64);
            h.writeInt(64);
            h.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", pixels.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
