// Part of the backend stand-in (see BackendServer): children's attendance, roll call and children's leave.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Today's record of each child lives in table "student_attendance" (seeded with the morning's
 * card swipes at the gate; a row without checkdate is today's); a child without a row is absent
 * (status 4, leavetype 1, no punches). Roll call writes rows; parents' leave requests are in
 * table "student_leaves".
 */
final class KidsAttendanceApi {
    private KidsAttendanceApi() {}

    static void register(BackendServer s) {
        s.route("attendance/stats/classstudents/today", r -> {
            int classId = r.num("classid", 0);
            return J.page(today(r.store, J.filter(r.store.students, st -> J.i(st, "classid") == classId)), r);
        });
        s.route("attendance/stats/gartenstudents/today", r -> {
            int gartenId = r.num("gartenid", J.i(r.user, "gartenid"));
            return J.page(today(r.store, J.filter(r.store.students, st -> J.i(st, "gartenid") == gartenId
                    && J.i(J.find(r.store.classes, "classid", J.i(st, "classid")), "graduated") == 1)), r);
        });
        s.route("callroll/batch", KidsAttendanceApi::callRoll);
        // Not named by the code: the children's leave list, in the family of attendance/attendance/leave/leaveList.
        s.route("attendance/attendance/leave/studentLeaveList", r -> {
            int classId = r.num("classId", 0), gartenId = r.num("gartenId", J.i(r.user, "gartenid"));
            JsonArray rows = new JsonArray();
            JsonArray all = r.store.table("student_leaves");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject l = all.get(i).getAsJsonObject();
                if (J.i(l, "gartenid") == gartenId && (classId == 0 || J.i(l, "classid") == classId)) rows.add(l);
            }
            int size = Math.max(r.num("size", 10), 1), page = Math.max(r.num("page", 1), 1);
            JsonArray content = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) content.add(rows.get(i));
            JsonObject data = new JsonObject();
            data.add("content", content);
            data.addProperty("last", page * size >= rows.size());
            return J.env(0, "操作成功", rows.size(), data);
        });
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Today's row of a child in the table, or null. */
    static JsonObject record(Store st, int studentId) {
        for (JsonElement e : st.table("student_attendance")) {
            JsonObject a = e.getAsJsonObject();
            String date = J.s(a, "checkdate");
            if (J.i(a, "studentid") == studentId && (date.isEmpty() || date.equals(today()))) return a;
        }
        return null;
    }

    /** The TodayAttendance rows of these children. */
    private static JsonArray today(Store st, JsonArray students) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : students) {
            JsonObject s = e.getAsJsonObject(), a = record(st, J.i(s, "studentid")), v = new JsonObject();
            JsonObject c = J.find(st.classes, "classid", J.i(s, "classid"));
            v.addProperty("userid", J.i(s, "studentid"));
            v.addProperty("username", J.s(s, "studentname"));
            v.addProperty("classid", J.i(s, "classid"));
            v.addProperty("classname", J.s(c, "classname"));
            v.addProperty("gartenid", J.i(s, "gartenid"));
            v.addProperty("checkdate", today());
            v.addProperty("addtime", a == null ? "" : J.s(a, "addtime"));
            v.addProperty("status", a == null ? 4 : J.i(a, "status"));
            v.addProperty("leavetype", a == null ? 1 : J.i(a, "leavetype"));
            v.addProperty("cardtype", 1);
            for (String k : new String[]{"beforenoontime", "afternoontime", "beforenoonpic", "afternoonpic"}) {
                v.addProperty(k, a == null ? "" : J.s(a, k));
            }
            v.add("punchlist", a == null ? new JsonArray() : a.getAsJsonArray("punchlist").deepCopy());
            rows.add(v);
        }
        return rows;
    }

    private static int nextRecordId(JsonArray table) {
        int max = 0;
        for (JsonElement e : table) max = Math.max(max, Store.nextId(e.getAsJsonObject().getAsJsonArray("punchlist"), "recordid"));
        return max;
    }

    /** records: present, with a punch holding the photo key; leaves: absent with their leave type. */
    private static Object callRoll(Req r) {
        if (!r.body.has("records") || !r.body.has("leaves")) return J.err(-1, "参数错误");
        JsonArray table = r.store.table("student_attendance");
        String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
        for (String part : new String[]{"records", "leaves"}) {
            for (JsonElement e : r.body.getAsJsonArray(part)) {
                JsonObject in = e.getAsJsonObject();
                int studentId = J.i(in, "userid");
                JsonObject s = J.find(r.store.students, "studentid", studentId);
                if (s == null || J.i(s, "classid") != r.num("classid", 0)) return J.err(-1, "幼儿不在本班");
                JsonObject a = record(r.store, studentId);
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("studentid", studentId);
                    a.add("punchlist", new JsonArray());
                    table.add(a);
                }
                a.addProperty("checkdate", today());
                a.addProperty("addtime", Store.now());
                a.addProperty("cardtype", 1);
                if (part.equals("records")) {
                    JsonObject punch = new JsonObject();
                    punch.addProperty("recordid", nextRecordId(table));
                    punch.addProperty("cardno", "");
                    punch.addProperty("checktime", time);
                    punch.addProperty("checkpic", J.s(in, "checkpic"));
                    punch.addProperty("checksource", 2);
                    punch.addProperty("devicecode", "callroll:" + r.userId());
                    punch.addProperty("gartenname", r.str("gartenname"));
                    a.getAsJsonArray("punchlist").add(punch);
                    a.addProperty("status", 1);
                    a.addProperty("leavetype", 1);
                    a.addProperty("beforenoontime", time);
                    a.addProperty("beforenoonpic", J.s(in, "checkpic"));
                } else {
                    a.add("punchlist", new JsonArray());
                    a.addProperty("status", 4);
                    a.addProperty("leavetype", J.i(in, "leavetype"));
                }
            }
        }
        return J.ok(null);
    }
}
