// Part of the backend stand-in (see BackendServer): notices and the message inbox (notice/...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Notices live in the "notices" collection (seed-notices.json). Each keeps its recipients
 * ({userid, username, mobileno, role, usertype, classid, classname, read}): the parents of every
 * child of the kindergarten (noticetype 1) or of the class (2), the kindergarten's teachers (4) or
 * the task's teachers (5). notice/detail and notice/sms are this stand-in's own paths of the
 * notice/ family: the app names no path for a notice's details or for the SMS to its unread.
 */
final class NoticeApi {
    private NoticeApi() {}

    static void register(BackendServer s) {
        s.route("notice/new", NoticeApi::create);
        s.route("notice/sendlist", r -> {
            JsonArray rows = new JsonArray();
            JsonArray all = r.store.table("notices");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject n = all.get(i).getAsJsonObject();
                if (r.has("noticetype") && J.i(n, "noticetype") != r.num("noticetype", 0)) continue;
                if (r.has("gartenid") && J.i(n, "gartenid") != r.num("gartenid", 0)) continue;
                if (r.num("adduser", 0) > 0 && J.i(n, "adduser") != r.num("adduser", 0)) continue;
                rows.add(listView(n));
            }
            return J.page(rows, r);
        });
        s.route("notice/detail", r -> {
            JsonObject n = J.find(r.store.table("notices"), "noticeid", r.num("noticeid", 0));
            if (n == null) return J.err(-1, "通知不存在");
            // Whoever of its recipients opens a notice has read it.
            for (JsonElement e : n.getAsJsonArray("recipients")) {
                JsonObject u = e.getAsJsonObject();
                if (J.i(u, "userid") == r.userId()) u.addProperty("read", true);
            }
            return J.ok(detailView(r.store, n));
        });
        s.route("notice/sms", r -> {
            JsonObject n = J.find(r.store.table("notices"), "noticeid", r.num("noticeid", 0));
            if (n == null) return J.err(-1, "通知不存在");
            JsonObject g = J.find(r.store.gartens, "gartenid", J.i(n, "gartenid"));
            int unread = total(n) - readCount(n);
            int balance = J.i(g, "smsbalance");
            if (unread > balance) return J.err(-1, "短信余额不足");
            g.addProperty("smsbalance", balance - unread);
            n.addProperty("sms", J.i(n, "sms") + unread);
            JsonObject d = new JsonObject();
            d.addProperty("count", unread);
            return J.ok(d);
        });
    }

    private static Object create(Req r) {
        if (r.str("title").trim().isEmpty()) return J.err(-1, "标题不能为空");
        JsonArray notices = r.store.table("notices");
        JsonObject n = new JsonObject();
        n.addProperty("noticeid", Store.nextId(notices, "noticeid"));
        for (String k : new String[]{"title", "content", "attachjson", "gartenname", "delaysendtime"}) {
            n.addProperty(k, r.str(k));
        }
        for (String k : new String[]{"noticetype", "needreach", "gartenid", "classid", "delaysend"}) {
            n.addProperty(k, r.num(k, 0));
        }
        n.addProperty("adduser", r.userId());
        n.addProperty("username", J.s(r.user, "username"));
        n.addProperty("addtime", Store.now());
        n.addProperty("sendtime", r.num("delaysend", 2) == 1 ? r.str("delaysendtime") : Store.now());
        n.addProperty("status", 1);
        n.addProperty("sms", 0);
        JsonObject target = r.body.has("target") && r.body.get("target").isJsonObject()
                ? r.body.getAsJsonObject("target") : new JsonObject();
        n.add("recipients", recipients(r.store, J.i(n, "noticetype"), J.i(n, "gartenid"), target));
        notices.add(n);
        JsonObject d = new JsonObject();
        d.addProperty("noticeid", J.i(n, "noticeid"));
        return J.ok(d);
    }

    private static JsonArray recipients(Store st, int type, int gartenId, JsonObject target) {
        JsonArray out = new JsonArray();
        if (type == 1 || type == 2) {
            JsonArray classIds = type == 2 && target.has("classes") ? target.getAsJsonArray("classes") : null;
            for (JsonElement e : st.students) {
                JsonObject s = e.getAsJsonObject();
                if (J.i(s, "gartenid") != gartenId) continue;
                if (classIds != null && !classIds.contains(s.get("classid"))) continue;
                JsonObject c = J.find(st.classes, "classid", J.i(s, "classid"));
                for (JsonElement f : s.getAsJsonArray("familylist")) {
                    JsonObject p = f.getAsJsonObject();
                    out.add(recipient(J.i(p, "userid"), J.s(s, "studentname") + J.s(p, "appellation"),
                            J.s(p, "mobileno"), 0, 3, J.i(s, "classid"), J.s(c, "classname")));
                }
            }
        } else {
            JsonArray users = type == 5 && target.has("users") ? target.getAsJsonArray("users") : null;
            for (JsonElement e : GartenApi.employed(st, gartenId)) {
                JsonObject t = e.getAsJsonObject();
                if (users != null && !users.contains(t.get("userid"))) continue;
                out.add(recipient(J.i(t, "userid"), J.s(t, "username"), J.s(t, "mobileno"),
                        J.i(t, "role"), J.i(t, "usertype"), 0, "老师"));
            }
        }
        return out;
    }

    private static JsonObject recipient(int id, String name, String mobile, int role, int usertype,
                                        int classId, String className) {
        JsonObject u = new JsonObject();
        u.addProperty("userid", id);
        u.addProperty("username", name);
        u.addProperty("mobileno", mobile);
        u.addProperty("role", role);
        u.addProperty("usertype", usertype);
        u.addProperty("classid", classId);
        u.addProperty("classname", className);
        u.addProperty("read", false);
        return u;
    }

    private static int total(JsonObject n) {
        return n.getAsJsonArray("recipients").size();
    }

    private static int readCount(JsonObject n) {
        int read = 0;
        for (JsonElement e : n.getAsJsonArray("recipients")) {
            if (e.getAsJsonObject().get("read").getAsBoolean()) read++;
        }
        return read;
    }

    private static JsonObject listView(JsonObject n) {
        JsonObject v = J.copy(n, "recipients", "content", "attachjson");
        v.addProperty("total", total(n));
        v.addProperty("readcount", readCount(n));
        return v;
    }

    private static JsonObject detailView(Store st, JsonObject n) {
        JsonObject v = J.copy(n, "recipients");
        v.addProperty("total", total(n));
        v.addProperty("readcount", readCount(n));
        v.addProperty("classname", J.s(J.find(st.classes, "classid", J.i(n, "classid")), "classname"));
        v.addProperty("notify", J.i(n, "needreach") == 1);
        JsonArray readed = new JsonArray();
        Map<Integer, JsonObject> unread = new LinkedHashMap<>();
        for (JsonElement e : n.getAsJsonArray("recipients")) {
            JsonObject u = e.getAsJsonObject();
            JsonObject user = J.copy(u, "read", "classid", "classname");
            if (u.get("read").getAsBoolean()) {
                readed.add(user);
                continue;
            }
            JsonObject group = unread.computeIfAbsent(J.i(u, "classid"), id -> {
                JsonObject g = new JsonObject();
                g.addProperty("classid", id);
                g.addProperty("classname", J.s(u, "classname"));
                g.add("users", new JsonArray());
                return g;
            });
            group.getAsJsonArray("users").add(user);
        }
        v.add("readed", readed);
        JsonArray groups = new JsonArray();
        unread.values().forEach(groups::add);
        v.add("unReaded", groups);
        return v;
    }
}
