// Part of the backend stand-in (see BackendServer): the response envelope and small JSON helpers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

/** Envelope {"result":0,"message":"...","total":N,"data":...}; result 0 is success. */
final class J {
    private J() {}

    static JsonObject env(int result, String message, int total, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("message", message);
        o.addProperty("total", total);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** Success; total is the list size for a list, 1 for an object, 0 for none. */
    static JsonObject ok(JsonElement data) {
        int total = data == null || data.isJsonNull() ? 0 : data.isJsonArray() ? data.getAsJsonArray().size() : 1;
        return env(0, "操作成功", total, data);
    }

    static JsonObject err(int code, String message) {
        return env(code, message, 0, null);
    }

    /** One page of rows by the request's curpage (from 1) and pagesize (all rows if absent); total = all rows. */
    static JsonObject page(JsonArray rows, Req r) {
        int size = r.num("pagesize", 0);
        int from = size <= 0 ? 0 : (Math.max(r.num("curpage", 1), 1) - 1) * size;
        int to = size <= 0 ? rows.size() : Math.min(rows.size(), from + size);
        JsonArray page = new JsonArray();
        for (int i = from; i < to; i++) page.add(rows.get(i));
        return env(0, "操作成功", rows.size(), page);
    }

    static JsonArray filter(JsonArray a, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    static JsonObject find(JsonArray a, String field, int id) {
        for (JsonElement e : a) if (i(e.getAsJsonObject(), field) == id) return e.getAsJsonObject();
        return null;
    }

    /** An int field; 0 when absent, null or not a number. */
    static int i(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? Integer.parseInt(o.get(k).getAsString().trim()) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** A deep copy without the named fields. */
    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }
}
