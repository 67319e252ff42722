// Part of the backend stand-in (see BackendServer): kindergarten, classes, students, attendance staff.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class GartenApi {
    private GartenApi() {}

    /** Field prefixes of a class's teachers by teacherrole 1..4. */
    private static final String[] ROLES = {"major", "minor", "life", "doctor"};

    static void register(BackendServer s) {
        s.route("kindergarten/detail", GartenApi::detail);
        s.route("kindergarten/class/extendlist", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : r.store.classes) {
                JsonObject c = e.getAsJsonObject();
                if (r.has("gartenid") && J.i(c, "gartenid") != r.num("gartenid", 0)) continue;
                if (r.has("graduated") && J.i(c, "graduated") != r.num("graduated", 0)) continue;
                rows.add(classView(r.store, c));
            }
            return J.page(rows, r);
        });
        s.route("student/list", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : r.store.students) {
                JsonObject st = e.getAsJsonObject();
                if (r.has("gartenid") && J.i(st, "gartenid") != r.num("gartenid", 0)) continue;
                if (r.has("classid") && J.i(st, "classid") != r.num("classid", 0)) continue;
                rows.add(studentView(r.store, st));
            }
            return J.page(rows, r);
        });
        s.route("attendance/attendance/user/get/", r -> {
            int gartenId = Integer.parseInt(r.rest.trim());
            JsonArray rows = new JsonArray();
            for (JsonElement e : employed(r.store, gartenId)) {
                JsonObject t = e.getAsJsonObject(), a = new JsonObject();
                a.addProperty("id", J.i(t, "userid"));
                a.addProperty("userName", J.s(t, "username"));
                a.addProperty("stationName", J.s(t, "stationName"));
                a.add("configName", StaffAttendanceApi.groupName(r.store, J.i(t, "userid")));
                a.addProperty("headpic", J.s(t, "headpic"));
                rows.add(a);
            }
            return J.ok(rows);
        });
    }

    static JsonArray employed(Store st, int gartenId) {
        return J.filter(st.teachers, t -> J.i(t, "gartenid") == gartenId && J.i(t, "dimissionstatus") == 2);
    }

    static JsonArray studentsOf(Store st, int classId) {
        return J.filter(st.students, s -> J.i(s, "classid") == classId);
    }

    private static Object detail(Req r) {
        int gartenId = r.num("gartenid", J.i(r.user, "gartenid"));
        JsonObject g = J.find(r.store.gartens, "gartenid", gartenId);
        if (g == null) return J.err(-1, "幼儿园不存在");
        JsonObject d = g.deepCopy();
        JsonArray classlist = new JsonArray();
        int babies = 0;
        for (JsonElement e : r.store.classes) {
            JsonObject c = e.getAsJsonObject();
            if (J.i(c, "gartenid") != gartenId || J.i(c, "graduated") != 1) continue;
            JsonObject item = new JsonObject();
            item.addProperty("classid", J.i(c, "classid"));
            item.addProperty("classname", J.s(c, "classname"));
            item.addProperty("babynum", studentsOf(r.store, J.i(c, "classid")).size());
            babies += J.i(item, "babynum");
            classlist.add(item);
        }
        d.addProperty("teachernum", employed(r.store, gartenId).size());
        d.addProperty("classnum", classlist.size());
        d.addProperty("studentnum", babies);
        d.add("classlist", classlist);
        return J.ok(d);
    }

    /** A class with its teachers (major/minor/life/doctor id, name, mobile), student count and users. */
    static JsonObject classView(Store st, JsonObject c) {
        JsonObject v = c.deepCopy();
        for (String role : ROLES) {
            v.addProperty(role + "teacherid", 0);
            v.addProperty(role + "name", "");
            v.addProperty(role + "mobile", "");
        }
        JsonArray users = new JsonArray();
        for (JsonElement e : employed(st, J.i(c, "gartenid"))) {
            JsonObject t = e.getAsJsonObject();
            for (JsonElement tc : t.getAsJsonArray("classes")) {
                if (J.i(tc.getAsJsonObject(), "classid") != J.i(c, "classid")) continue;
                int role = J.i(tc.getAsJsonObject(), "teacherrole");
                if (role >= 1 && role <= ROLES.length && J.i(v, ROLES[role - 1] + "teacherid") == 0) {
                    v.addProperty(ROLES[role - 1] + "teacherid", J.i(t, "userid"));
                    v.addProperty(ROLES[role - 1] + "name", J.s(t, "username"));
                    v.addProperty(ROLES[role - 1] + "mobile", J.s(t, "mobileno"));
                }
                JsonObject u = new JsonObject();
                u.addProperty("userid", J.i(t, "userid"));
                u.addProperty("username", J.s(t, "username"));
                u.addProperty("mobileno", J.s(t, "mobileno"));
                u.addProperty("headpic", J.s(t, "headpic"));
                u.addProperty("teacherrole", role);
                users.add(u);
            }
        }
        v.addProperty("students", studentsOf(st, J.i(c, "classid")).size());
        v.add("users", users);
        return v;
    }

    /** A student with classname, an empty cardlist and family members carrying studentid and gartenid. */
    static JsonObject studentView(Store st, JsonObject s) {
        JsonObject v = s.deepCopy();
        v.addProperty("classname", J.s(J.find(st.classes, "classid", J.i(s, "classid")), "classname"));
        v.add("cardlist", new JsonArray());
        for (JsonElement f : v.getAsJsonArray("familylist")) {
            f.getAsJsonObject().addProperty("studentid", J.i(s, "studentid"));
            f.getAsJsonObject().addProperty("gartenid", J.i(s, "gartenid"));
        }
        return v;
    }
}
