// Part of the backend stand-in (see BackendServer): version check, feedback, password change.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * version/getNewest/1 is answered by MiscApi from the seed's "version". Here: customerfeedback/new
 * (stored in the "customerfeedback" table) and user/teacher/updatepwd, a path the code never names
 * (the missing ModifyPwdActivity needs one; it sits beside user/teacher/update).
 */
public final class SettingsApi {
    private SettingsApi() {}

    static void register(BackendServer s) {
        s.route("customerfeedback/new", SettingsApi::feedback);
        s.route("user/teacher/updatepwd", SettingsApi::updatePassword);
    }

    private static Object feedback(Req r) {
        if (r.str("content").trim().isEmpty()) return J.err(-1, "内容不能为空");
        JsonArray rows = r.store.table("customerfeedback");
        JsonObject f = new JsonObject();
        f.addProperty("feedbackid", Store.nextId(rows, "feedbackid"));
        f.addProperty("userid", r.userId());
        f.addProperty("content", r.str("content"));
        f.addProperty("info", r.str("info"));
        f.addProperty("apkversion", r.str("apkversion"));
        f.addProperty("addtime", Store.now());
        rows.add(f);
        return J.ok(f);
    }

    /** {oldpassword, newpassword}: the caller's own password changes when the old one matches. */
    private static Object updatePassword(Req r) {
        if (!J.s(r.user, "password").equals(r.str("oldpassword"))) return J.err(-1, "原密码错误");
        if (r.str("newpassword").isEmpty()) return J.err(-4, "密码不能为空");
        r.user.addProperty("password", r.str("newpassword"));
        return J.ok(null);
    }

    /**
     * Announces a newer version from now on (for a run or a test): its apk, a placeholder, is
     * served at the returned url, which the answer carries as updateurl.
     */
    public static String setNewestVersion(BackendServer s, int versioncode, String versionname) {
        String key = "TeacherAppP" + versionname + ".apk";
        synchronized (s.store) {
            s.store.files.put(key, ("placeholder apk " + versionname).getBytes(StandardCharsets.UTF_8));
            s.store.fileTypes.put(key, "application/vnd.android.package-archive");
            s.store.version.addProperty("versioncode", versioncode);
            s.store.version.addProperty("versionname", versionname);
            s.store.version.addProperty("description", "新版本 " + versionname);
            s.store.version.addProperty("updateurl", s.url() + "/" + key);
        }
        return s.url() + "/" + key;
    }
}
