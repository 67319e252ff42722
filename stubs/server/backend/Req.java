// Part of the backend stand-in (see BackendServer): one parsed request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Request fields from a JSON object body, a form body and the query string, all in {@link #body};
 * a JSON array body is in {@link #array}. {@link #user} is the teacher whose token came in the
 * "token" header, or null.
 */
final class Req {
    final String method, route, contentType, token;
    final byte[] raw;
    final JsonObject body = new JsonObject();
    JsonArray array;
    final JsonObject user;
    final Store store;
    /** For a prefix route ("x/get/"), the rest of the path ("5"). */
    String rest = "";

    Req(HttpExchange ex, Store store, String route) throws IOException {
        this.store = store;
        this.route = route;
        method = ex.getRequestMethod();
        raw = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        contentType = ct == null ? "" : ct;
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (contentType.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            if (!text.isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> body.add(x.getKey(), x.getValue()));
                else if (e.isJsonArray()) array = e.getAsJsonArray();
            }
        } else if (contentType.contains("x-www-form-urlencoded")) {
            addParams(text);
        }
        addParams(ex.getRequestURI().getRawQuery());
        token = ex.getRequestHeaders().getFirst("token");
        user = store.userByToken(token);
    }

    private void addParams(String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            if (!body.has(k)) body.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    boolean has(String k) {
        return body.has(k) && !body.get(k).isJsonNull() && !str(k).isEmpty();
    }

    String str(String k) {
        JsonElement e = body.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A number sent as number or string; def when absent, empty or not a number. */
    int num(String k, int def) {
        try {
            return Integer.parseInt(str(k).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int userId() { return user == null ? 0 : user.get("userid").getAsInt(); }
}
