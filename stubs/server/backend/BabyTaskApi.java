// Part of the backend stand-in (see BackendServer): baby tasks (babytask/...).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Home-school tasks a teacher gives a class (seed-babytasks.json), the parents' replies to them
 * (seed-babytask_replies.json, one per child counts the child as finished), and the task library:
 * categories (seed-babytask_categories.json) and their ready-made tasks
 * (seed-babytask_warehouse.json). A task is running (status 1) until its deadline, then ended
 * (status 2). The pictures the seeded rows name are served like uploads, under their keys.
 */
final class BabyTaskApi {
    private BabyTaskApi() {}

    static void register(BackendServer s) {
        int colour = 0x76A5AF;
        for (String key : new String[]{"task_1", "reply_1", "warehouse_1", "warehouse_4a", "warehouse_4b"}) {
            s.store.files.put("babytask/" + key + ".png", Store.png(colour));
            s.store.fileTypes.put("babytask/" + key + ".png", "image/png");
            colour += 0x141E0A;
        }
        // The tasks of one class ("classid") or of the whole kindergarten ("gartenid"), newest first.
        s.route("babytask/task/list", r -> {
            int classId = r.num("classid", 0), gartenId = r.num("gartenid", 0);
            JsonArray tasks = r.store.table("babytasks"), rows = new JsonArray();
            for (int i = tasks.size() - 1; i >= 0; i--) {
                JsonObject t = tasks.get(i).getAsJsonObject();
                if (r.has("classid") ? J.i(t, "classid") == classId : J.i(t, "gartenid") == gartenId) {
                    rows.add(view(r.store, t));
                }
            }
            return J.page(rows, r);
        });
        s.route("babytask/task/new", r -> {
            if (r.str("title").trim().isEmpty()) return J.err(-1, "请填写任务标题");
            if (r.str("deadline").trim().isEmpty()) return J.err(-1, "请选择截止时间");
            JsonArray tasks = r.store.table("babytasks");
            JsonObject t = new JsonObject();
            t.addProperty("taskid", Store.nextId(tasks, "taskid"));
            t.addProperty("gartenid", r.num("gartenid", J.i(r.user, "gartenid")));
            t.addProperty("classid", r.num("classid", 0));
            t.addProperty("title", r.str("title"));
            t.addProperty("content", r.str("content"));
            t.addProperty("deadline", r.str("deadline"));
            t.addProperty("tasktype", r.num("tasktype", 2));
            t.addProperty("attachjson", r.str("attachjson"));
            t.addProperty("warehouseid", r.num("warehouseid", 0));
            t.addProperty("adduser", r.userId());
            t.addProperty("addtime", Store.now());
            tasks.add(t);
            return J.ok(view(r.store, t));
        });
        // One task with the children of its class who have not replied yet.
        s.route("babytask/task/detail", r -> {
            JsonObject t = J.find(r.store.table("babytasks"), "taskid", r.num("taskid", 0));
            if (t == null) return J.err(-1, "任务不存在");
            JsonObject d = view(r.store, t);
            Set<Integer> done = finished(r.store, J.i(t, "taskid"));
            JsonObject c = J.find(r.store.classes, "classid", J.i(t, "classid"));
            JsonArray unfinished = new JsonArray();
            for (JsonElement e : GartenApi.studentsOf(r.store, J.i(t, "classid"))) {
                JsonObject st = e.getAsJsonObject();
                if (done.contains(J.i(st, "studentid"))) continue;
                JsonObject u = J.copy(st, "familylist");
                u.addProperty("classname", J.s(c, "classname"));
                unfinished.add(u);
            }
            d.add("unfinishlist", unfinished);
            return J.ok(d);
        });
        s.route("babytask/task/reply/list", r -> {
            int taskId = r.num("taskid", 0);
            JsonArray all = r.store.table("babytask_replies"), rows = new JsonArray();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject reply = all.get(i).getAsJsonObject();
                if (J.i(reply, "taskid") == taskId) rows.add(reply);
            }
            return J.page(rows, r);
        });
        s.route("babytask/category/list", r -> J.page(r.store.table("babytask_categories"), r));
        s.route("babytask/warehouse/list", r -> {
            int categoryId = r.num("categoryid", 0);
            return J.page(J.filter(r.store.table("babytask_warehouse"),
                    w -> categoryId == 0 || J.i(w, "categoryid") == categoryId), r);
        });
    }

    /** The children who replied to a task. */
    private static Set<Integer> finished(Store st, int taskId) {
        Set<Integer> done = new HashSet<>();
        for (JsonElement e : st.table("babytask_replies")) {
            JsonObject reply = e.getAsJsonObject();
            if (J.i(reply, "taskid") == taskId) done.add(J.i(reply, "studentid"));
        }
        return done;
    }

    /** A stored task as the lists show it: class, author, status and how many have finished. */
    private static JsonObject view(Store st, JsonObject t) {
        JsonObject v = t.deepCopy();
        JsonObject c = J.find(st.classes, "classid", J.i(t, "classid"));
        JsonObject author = J.find(st.teachers, "userid", J.i(t, "adduser"));
        v.addProperty("classname", J.s(c, "classname"));
        v.addProperty("addusername", J.s(author, "username"));
        v.addProperty("status", J.s(t, "deadline").compareTo(Store.now()) > 0 ? 1 : 2);
        v.addProperty("totalnum", GartenApi.studentsOf(st, J.i(t, "classid")).size());
        v.addProperty("finishnum", finished(st, J.i(t, "taskid")).size());
        return v;
    }
}
