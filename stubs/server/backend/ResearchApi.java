// Part of the backend stand-in (see BackendServer): teaching research tasks (teachingtask/...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Tasks (seed-teachingtasks.json: "members" are the teachers' user ids) and their progress
 * records (seed-progressrecords.json: type 1 a record, type 2 the summary written on finishing),
 * newest first. The files the seeded tasks attach are served like uploads, under their keys.
 */
final class ResearchApi {
    private ResearchApi() {}

    static void register(BackendServer s) {
        attach(s.store, "research/plan.pdf", "application/pdf", "%PDF-1.4\n% 教研计划\n%%EOF\n");
        attach(s.store, "research/summary.docx", "application/msword", "教研总结");
        // The garten's tasks: with no adduser those the caller created ("我发起的"), with one
        // those that teacher is a member of ("我参与的").
        s.route("teachingtask/list", r -> {
            int gartenId = r.num("gartenid", J.i(r.user, "gartenid"));
            int member = r.num("adduser", 0);
            return J.page(tasks(r, t -> J.i(t, "gartenid") == gartenId
                    && (member == 0 ? J.i(t, "adduser") == r.userId() : members(t).contains(member))), r);
        });
        // The tasks the given user (else the caller) created.
        s.route("teachingtask/mylist", r -> {
            int gartenId = r.num("gartenid", J.i(r.user, "gartenid"));
            int adduser = r.num("adduser", r.userId());
            return J.page(tasks(r, t -> J.i(t, "gartenid") == gartenId && J.i(t, "adduser") == adduser), r);
        });
        s.route("teachingtask/detail", r -> {
            JsonObject t = J.find(r.store.table("teachingtasks"), "taskid", r.num("taskid", 0));
            if (t == null) return J.err(-1, "任务不存在");
            JsonArray data = new JsonArray();
            data.add(view(r.store, t));
            return J.ok(data);
        });
        s.route("teachingtask/progressrecord/list", r -> {
            int taskId = r.num("taskid", 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : r.store.table("progressrecords")) {
                JsonObject rec = e.getAsJsonObject();
                if (J.i(rec, "taskid") == taskId) rows.add(recordView(r.store, rec));
            }
            return J.page(newestFirst(rows, "id"), r);
        });
        s.route("teachingtask/progressrecord/new", r -> {
            JsonObject t = J.find(r.store.table("teachingtasks"), "taskid", r.num("taskid", 0));
            if (t == null) return J.err(-1, "任务不存在");
            if (J.i(t, "status") != 1) return J.err(-1, "任务已结束");
            if (J.i(t, "adduser") != r.userId() && !members(t).contains(r.userId())) return J.err(-1, "不是任务成员");
            return J.ok(addRecord(r, t, r.num("type", 1), r.str("content")));
        });
        s.route("teachingtask/finish", r -> {
            JsonObject t = J.find(r.store.table("teachingtasks"), "taskid", r.num("taskid", 0));
            if (t == null) return J.err(-1, "任务不存在");
            if (J.i(t, "adduser") != r.userId()) return J.err(-1, "只有发起人可以结束任务");
            if (J.i(t, "status") != 1) return J.err(-1, "任务已结束");
            t.addProperty("status", 2);
            t.addProperty("endtime", Store.now());
            t.addProperty("finishsummary", r.str("content"));
            return J.ok(addRecord(r, t, 2, r.str("content")));
        });
    }

    private static void attach(Store st, String key, String type, String text) {
        st.files.put(key, text.getBytes(StandardCharsets.UTF_8));
        st.fileTypes.put(key, type);
    }

    private static JsonArray tasks(Req r, java.util.function.Predicate<JsonObject> keep) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : J.filter(r.store.table("teachingtasks"), keep)) rows.add(listView(r.store, e.getAsJsonObject()));
        return newestFirst(rows, "taskid");
    }

    private static JsonArray newestFirst(JsonArray rows, String id) {
        JsonArray out = new JsonArray();
        java.util.List<JsonElement> list = new java.util.ArrayList<>();
        rows.forEach(list::add);
        list.sort((a, b) -> {
            int c = J.s(b.getAsJsonObject(), "addtime").compareTo(J.s(a.getAsJsonObject(), "addtime"));
            return c != 0 ? c : J.i(b.getAsJsonObject(), id) - J.i(a.getAsJsonObject(), id);
        });
        list.forEach(out::add);
        return out;
    }

    static java.util.List<Integer> members(JsonObject t) {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("members")) ids.add(e.getAsInt());
        return ids;
    }

    private static String name(Store st, int userId) {
        return J.s(J.find(st.teachers, "userid", userId), "username");
    }

    private static JsonObject listView(Store st, JsonObject t) {
        JsonObject v = J.copy(t, "members", "zhidianlist", "content", "attachjson");
        v.addProperty("addusername", name(st, J.i(t, "adduser")));
        return v;
    }

    /** A task as the details screens read it: with addusername and the members as teacherlist. */
    private static JsonObject view(Store st, JsonObject t) {
        JsonObject v = J.copy(t, "members");
        v.addProperty("addusername", name(st, J.i(t, "adduser")));
        JsonArray teachers = new JsonArray();
        for (int id : members(t)) {
            JsonObject teacher = J.find(st.teachers, "userid", id);
            if (teacher != null) teachers.add(J.copy(teacher, "password", "classes", "token"));
        }
        v.add("teacherlist", teachers);
        return v;
    }

    private static JsonObject recordView(Store st, JsonObject rec) {
        JsonObject v = rec.deepCopy();
        JsonObject teacher = J.find(st.teachers, "userid", J.i(rec, "adduser"));
        v.addProperty("addusername", J.s(teacher, "username"));
        v.addProperty("headpic", J.s(teacher, "headpic"));
        return v;
    }

    private static JsonObject addRecord(Req r, JsonObject t, int type, String content) {
        JsonArray records = r.store.table("progressrecords");
        JsonObject rec = new JsonObject();
        rec.addProperty("id", Store.nextId(records, "id"));
        rec.addProperty("taskid", J.i(t, "taskid"));
        rec.addProperty("adduser", r.userId());
        rec.addProperty("addtime", Store.now());
        rec.addProperty("type", type);
        rec.addProperty("title", r.has("title") ? r.str("title") : J.s(t, "title"));
        rec.addProperty("content", content);
        rec.addProperty("attachjson", r.str("attachjson"));
        records.add(rec);
        return recordView(r.store, rec);
    }
}
