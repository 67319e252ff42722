// Part of the backend stand-in (see BackendServer): teacher login, logout, check codes, profile, list.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.UUID;

final class UserApi {
    private UserApi() {}

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] EDITABLE = {"username", "headpic", "gender", "birthday", "specialskill"};

    static void register(BackendServer s) {
        s.openRoute("user/teacher/login", UserApi::login);
        s.route("user/teacher/logout", r -> {
            r.store.tokens.remove(r.token);
            return J.ok(null);
        });
        s.openRoute("user/checkcode/obtain", UserApi::obtainCode);
        s.openRoute("user/checkcode/verify", UserApi::verifyCode);
        s.route("user/teacher/update", UserApi::update);
        s.route("user/teacher/list", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : r.store.teachers) {
                JsonObject t = e.getAsJsonObject();
                if (r.has("gartenid") && J.i(t, "gartenid") != r.num("gartenid", 0)) continue;
                if (r.has("dimissionstatus") && J.i(t, "dimissionstatus") != r.num("dimissionstatus", 0)) continue;
                rows.add(view(r.store, t));
            }
            return J.page(rows, r);
        });
    }

    /** A teacher as login and the teacher list answer it: no password, with gartenname, classlist, gartenlist. */
    static JsonObject view(Store st, JsonObject t) {
        JsonObject v = J.copy(t, "password", "classes");
        JsonObject g = J.find(st.gartens, "gartenid", J.i(t, "gartenid"));
        v.addProperty("gartenname", J.s(g, "gartenname"));
        JsonArray classlist = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("classes")) {
            JsonObject tc = e.getAsJsonObject(), c = J.find(st.classes, "classid", J.i(tc, "classid"));
            JsonObject item = new JsonObject();
            item.addProperty("classid", J.i(tc, "classid"));
            item.addProperty("classname", J.s(c, "classname"));
            item.addProperty("teacherrole", J.i(tc, "teacherrole"));
            classlist.add(item);
        }
        JsonArray gartenlist = new JsonArray();
        if (J.i(t, "role") == 1) {
            // a head of several kindergartens lists them all under "gartens"
            JsonArray ids = t.has("gartens") ? t.getAsJsonArray("gartens") : new JsonArray();
            if (ids.size() == 0) ids.add(J.i(t, "gartenid"));
            for (JsonElement id : ids) {
                JsonObject item = new JsonObject(), gi = J.find(st.gartens, "gartenid", id.getAsInt());
                item.addProperty("gartenid", id.getAsInt());
                item.addProperty("gartenname", J.s(gi, "gartenname"));
                gartenlist.add(item);
            }
        }
        v.add("classlist", classlist);
        v.add("gartenlist", gartenlist);
        v.add("cardlist", new JsonArray());
        return v;
    }

    private static Object login(Req r) {
        JsonObject t = r.store.teacherByPhone(r.str("mobileno"));
        if (t == null) return J.err(-907, "用户不存在");
        if (!J.s(t, "password").equals(r.str("password"))) return J.err(-1, "账号或密码错误");
        if (J.i(t, "dimissionstatus") != 2) return J.err(-902, "老师已离职");
        String token = UUID.randomUUID().toString().replace("-", "");
        r.store.tokens.put(token, J.i(t, "userid"));
        t.addProperty("logins", J.i(t, "logins") + 1);
        t.addProperty("logintime", Store.now());
        JsonObject data = view(r.store, t);
        data.addProperty("token", token);
        return J.ok(data);
    }

    /** No SMS can be sent: the code is printed and also returned in data. */
    private static Object obtainCode(Req r) {
        String phone = r.str("mobileno");
        if (r.store.teacherByPhone(phone) == null) return J.err(-1, "手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("expires", System.currentTimeMillis() + 5 * 60 * 1000);
        r.store.checkcodes.put(phone, c);
        System.out.println("[backend] check code for " + phone + ": " + code);
        return J.ok(new JsonPrimitive(code));
    }

    private static Object verifyCode(Req r) {
        String phone = r.str("mobileno");
        JsonObject t = r.store.teacherByPhone(phone), c = r.store.checkcodes.get(phone);
        if (t == null) return J.err(-1, "手机号未注册");
        if (c == null || !J.s(c, "code").equals(r.str("checkcode"))) return J.err(-2, "验证码错误");
        if (c.get("expires").getAsLong() < System.currentTimeMillis()) return J.err(-3, "验证码过期");
        if (r.str("newpassword").isEmpty()) return J.err(-4, "密码不能为空");
        t.addProperty("password", r.str("newpassword"));
        r.store.checkcodes.remove(phone);
        return J.ok(null);
    }

    /** Changes the caller's own fields among EDITABLE that the request carries. */
    private static Object update(Req r) {
        for (String k : EDITABLE) if (r.body.has(k)) r.user.add(k, r.body.get(k));
        return J.ok(view(r.store, r.user));
    }
}
