// Part of the backend stand-in (see BackendServer): staff attendance: groups, WiFi, punch clock, records, staff leave.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Tables: staffAttConfigs (groups with their hours and members), staffAttWifis (punch WiFis by
 * bssid and kindergarten), staffAttRecords (one row per teacher and day: first punch workStart,
 * later punches workEnd), staffLeaves (approveResult 0 pending, 1 approved, 2 refused, 3 revoked),
 * staffAttHolidays ("M-d" of every year). isLeave and status of a day are worked out on reading.
 */
final class StaffAttendanceApi {
    private StaffAttendanceApi() {}

    private static final String A = "attendance/attendance/";

    static void register(BackendServer s) {
        s.route(A + "config/findAll/", r -> J.ok(J.filter(configs(r), c -> J.i(c, "gartenId") == num(r.rest))));
        s.route(A + "config/save", StaffAttendanceApi::saveConfig);
        s.route(A + "config/delete/", r -> {
            JsonObject c = J.find(configs(r), "id", num(r.rest));
            if (c != null) configs(r).remove(c);
            return J.ok(null);
        });
        s.route(A + "config/test/", r -> J.ok(new JsonPrimitive(configOf(r.store, num(r.rest)) != null)));
        s.route(A + "wifi/findAll/", r -> J.ok(J.filter(wifis(r), w -> J.i(w.getAsJsonObject("id"), "gartenId") == num(r.rest))));
        s.route(A + "wifi/save", r -> {
            if (r.array == null) return J.err(1, "没有WiFi");
            for (JsonElement e : r.array) {
                JsonObject w = e.getAsJsonObject(), id = w.getAsJsonObject("id");
                JsonObject old = wifi(r.store, J.s(id, "bssid"), J.i(id, "gartenId"));
                if (old != null) wifis(r).remove(old);
                JsonObject row = new JsonObject();
                row.add("id", id);
                row.addProperty("ssid", J.s(w, "ssid"));
                row.addProperty("mark", J.s(w, "mark"));
                wifis(r).add(row);
            }
            return J.ok(null);
        });
        s.route(A + "wifi/delete", r -> {
            JsonObject w = wifi(r.store, r.str("bssid"), r.num("gartenId", 0));
            if (w != null) wifis(r).remove(w);
            return J.ok(null);
        });
        s.route(A + "record/save", StaffAttendanceApi::punch);
        s.route(A + "record/attendance/", r -> {
            // {teacherId}/{startDate}/{endDate}, as PunchTimeActivity sends them
            String[] p = r.rest.split("/");
            int teacherId = Integer.parseInt(p[0]);
            JsonArray rows = new JsonArray();
            for (JsonElement e : records(r)) {
                JsonObject rec = e.getAsJsonObject(), id = rec.getAsJsonObject("id");
                String day = J.s(id, "date");
                if (J.i(id, "teacherId") == teacherId && day.compareTo(p[1]) >= 0 && day.compareTo(p[2]) <= 0) {
                    rows.add(dayRow(r.store, J.i(id, "gartenId"), teacherId, J.s(rec, "teacherName"), day));
                }
            }
            return J.ok(rows);
        });
        s.route(A + "record/dayAttendance/", r -> {
            String[] p = r.rest.split("/");
            int gartenId = Integer.parseInt(p[0]);
            JsonArray rows = new JsonArray();
            for (JsonObject u : members(r.store, gartenId)) {
                rows.add(dayRow(r.store, gartenId, J.i(u, "id"), J.s(u, "userName"), p[1]));
            }
            return J.ok(rows);
        });
        s.route(A + "record/monthAttendance/statistics", StaffAttendanceApi::monthStatistics);
        s.route("attendance/dateUtils/holidayAndWorkdays", r -> {
            JsonObject d = new JsonObject();
            JsonArray holiday = new JsonArray();
            int year = Calendar.getInstance().get(Calendar.YEAR);
            for (JsonElement e : r.store.table("staffAttHolidays")) holiday.add(year + "-" + e.getAsString());
            d.add("holiday", holiday);
            d.add("workday", new JsonArray());
            return J.ok(d);
        });
        // The leave screen sends the phone number (header "mobileno"), not the login token.
        s.openRoute(A + "leave/leaveLength", r -> J.ok(new JsonPrimitive(
                leaveLength(r.str("startDate"), r.num("startTime", 1), r.str("endDate"), r.num("endTime", 2)))));
        s.openRoute(A + "leave/save", r -> {
            JsonObject t = J.find(r.store.teachers, "userid", r.num("teacherId", 0));
            if (t == null) return J.err(1, "用户不存在");
            JsonArray leaves = r.store.table("staffLeaves");
            JsonObject l = new JsonObject();
            l.addProperty("id", Store.nextId(leaves, "id"));
            l.addProperty("gartenId", r.num("gartenId", J.i(t, "gartenid")));
            l.addProperty("teacherId", J.i(t, "userid"));
            l.addProperty("teacherName", r.has("teacherName") ? r.str("teacherName") : J.s(t, "username"));
            l.addProperty("headpic", J.s(t, "headpic"));
            l.addProperty("leaveType", r.num("leaveType", 7));
            l.addProperty("startDate", r.str("startDate"));
            l.addProperty("endDate", r.str("endDate"));
            l.addProperty("startTime", r.num("startTime", 1));
            l.addProperty("endTime", r.num("endTime", 2));
            l.addProperty("remark", r.str("remark"));
            l.addProperty("leaveLenth", leaveLength(r.str("startDate"), r.num("startTime", 1), r.str("endDate"), r.num("endTime", 2)));
            l.addProperty("approveResult", 0);
            l.addProperty("createTime", Store.now());
            leaves.add(l);
            return J.ok(l);
        });
        s.route(A + "leave/find/", r -> springPage(J.filter(r.store.table("staffLeaves"), l -> J.i(l, "teacherId") == num(r.rest)), r));
        s.route(A + "leave/cancel/", r -> {
            JsonObject l = J.find(r.store.table("staffLeaves"), "id", num(r.rest));
            if (l == null) return J.err(1, "请假不存在");
            if (J.i(l, "approveResult") == 0) l.addProperty("approveResult", 3);
            return J.ok(l);
        });
        s.route(A + "leave/leaveList", r -> springPage(J.filter(r.store.table("staffLeaves"),
                l -> J.i(l, "gartenId") == r.num("gartenId", J.i(r.user, "gartenid"))), r));
        s.route(A + "approve/approve", r -> {
            JsonObject l = J.find(r.store.table("staffLeaves"), "id", r.num("leaveId", 0));
            if (l == null) return J.err(1, "请假不存在");
            l.addProperty("approveResult", r.num("flag", 1));
            l.addProperty("approveRemark", r.str("remark"));
            return J.ok(l);
        });
        s.route("attendance/stats/list", StaffAttendanceApi::monthRecords);
        s.route("attendance/stats/gartenteachers/today", r -> {
            int gartenId = r.num("gartenid", J.i(r.user, "gartenid"));
            String today = day(new Date());
            JsonArray rows = new JsonArray();
            for (JsonObject u : members(r.store, gartenId)) {
                JsonObject d = dayRow(r.store, gartenId, J.i(u, "id"), J.s(u, "userName"), today);
                JsonObject row = new JsonObject();
                row.addProperty("userid", J.i(u, "id"));
                row.addProperty("username", J.s(u, "userName"));
                row.addProperty("gartenid", gartenId);
                row.addProperty("checkdate", today);
                row.addProperty("addtime", Store.now());
                row.addProperty("status", statusOfDay(d));
                row.addProperty("leavetype", J.i(d, "isLeave") == 0 ? 1 : J.i(d, "leaveType") + 1);
                row.addProperty("cardtype", 1);
                row.addProperty("beforenoontime", J.s(d, "workStart"));
                row.addProperty("afternoontime", J.s(d, "workEnd"));
                row.add("punchlist", new JsonArray());
                row.addProperty("startdate", today);
                row.addProperty("enddate", today);
                rows.add(row);
            }
            return J.ok(rows);
        });
    }

    private static int num(String rest) {
        return Integer.parseInt(rest.split("/")[0].trim());
    }

    private static JsonArray configs(Req r) { return r.store.table("staffAttConfigs"); }

    private static JsonArray wifis(Req r) { return r.store.table("staffAttWifis"); }

    private static JsonArray records(Req r) { return r.store.table("staffAttRecords"); }

    private static JsonObject wifi(Store st, String bssid, int gartenId) {
        for (JsonElement e : st.table("staffAttWifis")) {
            JsonObject id = e.getAsJsonObject().getAsJsonObject("id");
            if (J.s(id, "bssid").equalsIgnoreCase(bssid) && J.i(id, "gartenId") == gartenId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The group a teacher belongs to, or null. */
    private static JsonObject configOf(Store st, int userId) {
        for (JsonElement e : st.table("staffAttConfigs")) {
            for (JsonElement u : e.getAsJsonObject().getAsJsonArray("attendanceUsers")) {
                if (J.i(u.getAsJsonObject(), "id") == userId) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The name of the group a teacher is in (user/get's configName), or null. */
    static JsonElement groupName(Store st, int userId) {
        JsonObject c = configOf(st, userId);
        return c == null ? JsonNull.INSTANCE : c.get("configName");
    }

    private static java.util.List<JsonObject> members(Store st, int gartenId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : st.table("staffAttConfigs")) {
            if (J.i(e.getAsJsonObject(), "gartenId") != gartenId) continue;
            for (JsonElement u : e.getAsJsonObject().getAsJsonArray("attendanceUsers")) out.add(u.getAsJsonObject());
        }
        return out;
    }

    private static String hms(String t) {
        t = t == null ? "" : t.trim();
        return t.length() == 5 ? t + ":00" : t;
    }

    private static Object saveConfig(Req r) {
        JsonArray all = configs(r);
        int id = r.num("id", 0);
        JsonObject c = id == 0 ? null : J.find(all, "id", id);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", Store.nextId(all, "id"));
            all.add(c);
        }
        String name = r.str("configName");
        c.addProperty("gartenId", r.num("gartenId", J.i(r.user, "gartenid")));
        c.addProperty("configName", name);
        for (String k : new String[]{"forenoonStart", "forenoonEnd", "afternoonStart", "afternoonEnd"}) c.addProperty(k, hms(r.str(k)));
        JsonArray users = new JsonArray();
        JsonArray sent = r.body.has("attendanceUsers") && r.body.get("attendanceUsers").isJsonArray()
                ? r.body.getAsJsonArray("attendanceUsers") : new JsonArray();
        for (JsonElement e : sent) {
            int uid = J.i(e.getAsJsonObject(), "id");
            // a teacher is in one group: take them out of the others
            for (JsonElement o : all) {
                if (o.getAsJsonObject() == c) continue;
                JsonArray ou = o.getAsJsonObject().getAsJsonArray("attendanceUsers");
                for (int i = ou.size() - 1; i >= 0; i--) if (J.i(ou.get(i).getAsJsonObject(), "id") == uid) ou.remove(i);
            }
            JsonObject t = J.find(r.store.teachers, "userid", uid);
            JsonObject u = new JsonObject();
            u.addProperty("id", uid);
            u.addProperty("configName", name);
            u.addProperty("stationName", J.s(t, "stationName"));
            u.addProperty("userName", J.s(t, "username"));
            users.add(u);
        }
        c.add("attendanceUsers", users);
        return J.ok(c);
    }

    private static Object punch(Req r) {
        JsonObject id = r.body.getAsJsonObject("id");
        int teacherId = J.i(id, "teacherId"), gartenId = J.i(id, "gartenId");
        String time = J.s(id, "date");
        JsonObject config = configOf(r.store, teacherId);
        if (config == null || J.i(config, "gartenId") != gartenId) return J.err(1, "您不在考勤组中");
        if (wifi(r.store, r.str("bssid"), gartenId) == null) return J.err(1, "请连接园所Wi-Fi打卡");
        if (time.length() < 10) return J.err(1, "日期不正确");
        String day = time.substring(0, 10);
        JsonObject rec = record(r.store, teacherId, day);
        if (rec == null) {
            rec = new JsonObject();
            JsonObject key = new JsonObject();
            key.addProperty("date", day);
            key.addProperty("gartenId", gartenId);
            key.addProperty("teacherId", teacherId);
            rec.add("id", key);
            rec.addProperty("teacherName", r.str("teacherName"));
            rec.addProperty("phoneUuid", r.str("phoneUuid"));
            rec.addProperty("year", r.num("year", 0));
            rec.addProperty("month", r.num("month", 0));
            rec.addProperty("workStart", time);
            records(r).add(rec);
        } else {
            rec.addProperty("workEnd", time);
        }
        return J.ok(rec);
    }

    private static JsonObject record(Store st, int teacherId, String day) {
        for (JsonElement e : st.table("staffAttRecords")) {
            JsonObject id = e.getAsJsonObject().getAsJsonObject("id");
            if (J.i(id, "teacherId") == teacherId && J.s(id, "date").equals(day)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The approved leave covering a day: 0 none, 1 whole day, 2 morning, 3 afternoon; and its type. */
    private static int[] leaveOn(Store st, int teacherId, String day) {
        for (JsonElement e : st.table("staffLeaves")) {
            JsonObject l = e.getAsJsonObject();
            if (J.i(l, "teacherId") != teacherId || J.i(l, "approveResult") != 1) continue;
            String from = J.s(l, "startDate"), to = J.s(l, "endDate");
            if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            boolean pmStart = day.equals(from) && J.i(l, "startTime") == 2;
            boolean amEnd = day.equals(to) && J.i(l, "endTime") == 1;
            int kind = pmStart && amEnd ? 0 : pmStart ? 3 : amEnd ? 2 : 1;
            if (kind != 0) return new int[]{kind, J.i(l, "leaveType")};
        }
        return new int[]{0, 0};
    }

    /** A teacher's day as the record endpoints answer it, with the group's hours, leave and status. */
    private static JsonObject dayRow(Store st, int gartenId, int teacherId, String teacherName, String day) {
        JsonObject rec = record(st, teacherId, day);
        JsonObject row = rec == null ? new JsonObject() : rec.deepCopy();
        if (rec == null) {
            JsonObject key = new JsonObject();
            key.addProperty("date", day);
            key.addProperty("gartenId", gartenId);
            key.addProperty("teacherId", teacherId);
            row.add("id", key);
            row.addProperty("teacherName", teacherName);
            row.addProperty("year", Integer.parseInt(day.substring(0, 4)));
            row.addProperty("month", Integer.parseInt(day.substring(5, 7)));
            row.add("workStart", JsonNull.INSTANCE);
            row.add("workEnd", JsonNull.INSTANCE);
        }
        JsonObject c = configOf(st, teacherId);
        String fs = J.s(c, "forenoonStart"), fe = J.s(c, "forenoonEnd"), as = J.s(c, "afternoonStart"), ae = J.s(c, "afternoonEnd");
        row.addProperty("forenoonStart", fs);
        row.addProperty("forenoonEnd", fe);
        row.addProperty("afternootStart", as);
        row.addProperty("afternootEnd", ae);
        int[] leave = leaveOn(st, teacherId, day);
        row.addProperty("isLeave", leave[0]);
        row.addProperty("leaveType", leave[1]);
        String start = J.s(row, "workStart"), end = J.s(row, "workEnd");
        row.addProperty("foreLackCard", start.isEmpty() ? 0 : 1);
        row.addProperty("afterLackCard", end.isEmpty() ? 0 : 1);
        // 1 on time, 2 late, 3 left early
        int status = 1;
        if (!start.isEmpty() && start.length() >= 19 && start.substring(11).compareTo(fs) > 0) status = 2;
        else if (!end.isEmpty() && end.length() >= 19 && end.substring(11).compareTo(ae) < 0) status = 3;
        row.addProperty("status", status);
        return row;
    }

    /** MonthAtt / TodayAttendance status: 1 normal, 2 late, 3 early, 4 absent, 6 one punch missing. */
    private static int statusOfDay(JsonObject d) {
        boolean start = !J.s(d, "workStart").isEmpty(), end = !J.s(d, "workEnd").isEmpty();
        if (!start && !end) return 4;
        if (J.i(d, "status") == 2) return 2;
        if (J.i(d, "status") == 3) return 3;
        return start && end ? 1 : 6;
    }

    private static Object monthRecords(Req r) {
        int userId = r.num("userid", r.userId());
        String month = r.str("checkmonth");
        JsonObject t = J.find(r.store.teachers, "userid", userId);
        JsonArray rows = new JsonArray();
        for (JsonElement e : records(r)) {
            JsonObject id = e.getAsJsonObject().getAsJsonObject("id");
            if (J.i(id, "teacherId") != userId || !J.s(id, "date").startsWith(month)) continue;
            JsonObject d = dayRow(r.store, J.i(id, "gartenId"), userId, J.s(t, "username"), J.s(id, "date"));
            JsonObject row = new JsonObject();
            row.addProperty("userid", userId);
            row.addProperty("username", J.s(t, "username"));
            row.addProperty("gartenid", J.i(id, "gartenId"));
            row.addProperty("checkdate", J.s(id, "date"));
            row.addProperty("addtime", J.s(d, "workStart"));
            row.addProperty("beforenoontime", J.s(d, "workStart"));
            row.addProperty("afternoontime", J.s(d, "workEnd"));
            row.addProperty("leavetype", 1);
            row.addProperty("cardtype", r.num("cardtype", 1));
            row.addProperty("status", statusOfDay(d));
            rows.add(row);
        }
        return J.page(rows, r);
    }

    private static Object monthStatistics(Req r) {
        int gartenId = r.num("gartenId", J.i(r.user, "gartenid"));
        String month = r.str("date").length() >= 7 ? r.str("date").substring(0, 7) : day(new Date()).substring(0, 7);
        String today = day(new Date());
        JsonArray rows = new JsonArray();
        for (JsonObject u : members(r.store, gartenId)) {
            int uid = J.i(u, "id");
            int days = 0, absences = 0;
            double leaves = 0;
            Calendar c = Calendar.getInstance();
            c.setTime(parse(month + "-01"));
            while (day(c.getTime()).startsWith(month) && day(c.getTime()).compareTo(today) <= 0) {
                String d = day(c.getTime());
                int dow = c.get(Calendar.DAY_OF_WEEK);
                int[] leave = leaveOn(r.store, uid, d);
                if (record(r.store, uid, d) != null) days++;
                else if (leave[0] == 0 && dow != Calendar.SATURDAY && dow != Calendar.SUNDAY) absences++;
                if (leave[0] != 0) leaves += leave[0] == 1 ? 1 : 0.5;
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            JsonObject row = new JsonObject();
            row.addProperty("teacherId", uid);
            row.addProperty("teacherName", J.s(u, "userName"));
            row.addProperty("days", days);
            row.addProperty("absences", absences);
            row.addProperty("leaves", leaves);
            rows.add(row);
        }
        return J.ok(rows);
    }

    /** Working days (Monday to Friday) from start to end, in half days: 1 is morning, 2 afternoon. */
    static double leaveLength(String startDate, int startTime, String endDate, int endTime) {
        Date from = parse(startDate), to = parse(endDate);
        if (from == null || to == null || to.before(from)) return 0;
        Calendar c = Calendar.getInstance();
        c.setTime(from);
        double days = 0;
        while (!c.getTime().after(to)) {
            int dow = c.get(Calendar.DAY_OF_WEEK);
            if (dow != Calendar.SATURDAY && dow != Calendar.SUNDAY) {
                double d = 1;
                String day = day(c.getTime());
                if (day.equals(startDate) && startTime == 2) d -= 0.5;
                if (day.equals(endDate) && endTime == 1) d -= 0.5;
                days += Math.max(d, 0);
            }
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** A Spring page: {content, last, totalElements, totalPages, number, size, first}, page from 1, newest first. */
    private static JsonObject springPage(JsonArray rows, Req r) {
        JsonArray sorted = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) sorted.add(rows.get(i));
        int size = Math.max(r.num("size", 10), 1), page = Math.max(r.num("page", 1), 1);
        JsonArray content = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(sorted.size(), page * size); i++) content.add(sorted.get(i));
        JsonObject p = new JsonObject();
        p.add("content", content);
        p.addProperty("last", page * size >= sorted.size());
        p.addProperty("first", page == 1);
        p.addProperty("totalElements", sorted.size());
        p.addProperty("totalPages", (sorted.size() + size - 1) / size);
        p.addProperty("number", page - 1);
        p.addProperty("size", size);
        JsonObject out = J.ok(p);
        out.addProperty("total", sorted.size());
        return out;
    }

    private static String day(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    private static Date parse(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(day);
        } catch (ParseException e) {
            return null;
        }
    }
}
