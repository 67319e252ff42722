// Part of the backend stand-in (see BackendServer): class feed (classshow/...). Posts live in the
// "classshows" collection (seed-classshows.json), each carrying its likelist and replylist.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed routes all need a login token; each handler reads and changes the "classshows" table in
 * place through shows(), and BackendServer calls them while holding the store lock, so they take
 * no lock of their own.
 */
final class FeedApi {
    private FeedApi() {}

    static void register(BackendServer s) {
        s.route("classshow/list", r -> {
            // By class when classid is given, else the whole kindergarten; newest first.
            JsonArray rows = new JsonArray();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : shows(r)) {
                JsonObject p = e.getAsJsonObject();
                // With a classid parameter, only posts of that class are kept; without one, posts
                // are matched on the gartenid parameter, else on the logged-in user's gartenid.
                // Example: no parameters and a user whose gartenid is 3 keeps only posts with
                // gartenid 3.
                if (r.has("classid") ? J.i(p, "classid") != r.num("classid", 0)
                        : J.i(p, "gartenid") != r.num("gartenid", J.i(r.user, "gartenid"))) continue;
                found.add(p);
            }
            // Highest showid first, so a post with showid 7 comes before one with 5.
            found.sort((a, b) -> J.i(b, "showid") - J.i(a, "showid"));
            found.forEach(rows::add);
            return J.page(rows, r);
        });
        s.route("classshow/new", r -> {
            JsonObject p = new JsonObject();
            // The id is computed before the post is added, so the new post does not count towards
            // its own id.
            int id = Store.nextId(shows(r), "showid");
            p.addProperty("showid", id);
            p.addProperty("gartenid", r.num("gartenid", J.i(r.user, "gartenid")));
            p.addProperty("classid", r.num("classid", 0));
            p.addProperty("adduser", r.userId());
            p.addProperty("addusername", J.s(r.user, "username"));
            p.addProperty("adduserheadpic", J.s(r.user, "headpic"));
            p.addProperty("userid", r.userId());
            p.addProperty("usertype", J.i(r.user, "usertype"));
            p.addProperty("title", r.str("title"));
            p.addProperty("content", r.str("content"));
            // Without an attachjson parameter the post stores the text "null", not an empty string
            // or a JSON null.
            p.addProperty("attachjson", r.has("attachjson") ? r.str("attachjson") : "null");
            p.addProperty("addtime", Store.now());
            p.add("likelist", new JsonArray());
            p.add("replylist", new JsonArray());
            shows(r).add(p);
            return J.env(0, "发布成功", 1, new com.google.gson.JsonPrimitive(id));
        });
        s.route("classshow/detail", r -> {
            JsonObject p = J.find(shows(r), "showid", r.num("showid", 0));
            return p == null ? J.err(-1, "动态不存在") : J.ok(p);
        });
        s.route("classshow/delete", r -> {
            JsonObject p = J.find(shows(r), "showid", r.num("showid", 0));
            if (p == null) return J.err(-1, "动态不存在");
            if (J.i(p, "adduser") != r.userId()) return J.err(-1, "只能删除自己的动态");
            shows(r).remove(p);
            return J.ok(null);
        });
        s.route("classshow/like/new", r -> {
            JsonObject p = J.find(shows(r), "showid", r.num("showid", 0));
            if (p == null) return J.err(-1, "动态不存在");
            JsonArray likes = p.getAsJsonArray("likelist");
            // A user has at most one like per post: if one exists it is kept and its likeid
            // returned, so repeating the request changes nothing.
            JsonObject like = J.find(likes, "userid", r.userId());
            if (like == null) {
                like = new JsonObject();
                like.addProperty("likeid", nextId(r, "likelist", "likeid"));
                like.addProperty("showid", J.i(p, "showid"));
                like.addProperty("userid", r.userId());
                like.addProperty("username", J.s(r.user, "username"));
                // A fresh array replaces likelist so that the new like comes first, ahead of the
                // older ones.
                JsonArray withNew = new JsonArray();
                withNew.add(like);
                withNew.addAll(likes);
                p.add("likelist", withNew);
            }
            return J.ok(like.get("likeid"));
        });
        s.route("classshow/like/delete", r -> {
            JsonObject p = J.find(shows(r), "showid", r.num("showid", 0));
            if (p == null) return J.err(-1, "动态不存在");
            // The like removed belongs to the userid parameter when given, else to the caller;
            // finding no like still answers success.
            JsonObject like = J.find(p.getAsJsonArray("likelist"), "userid", r.num("userid", r.userId()));
            if (like != null) p.getAsJsonArray("likelist").remove(like);
            return J.ok(null);
        });
        s.route("classshow/reply/new", r -> {
            JsonObject p = J.find(shows(r), "showid", r.num("showid", 0));
            if (p == null) return J.err(-1, "动态不存在");
            // Only a missing content parameter is refused; the reply then records its parent
            // fields, which default to 0 or the text given.
            if (!r.has("content")) return J.err(-1, "评论内容不能为空");
            JsonObject reply = new JsonObject();
            int id = nextId(r, "replylist", "replyid");
            reply.addProperty("replyid", id);
            reply.addProperty("showid", J.i(p, "showid"));
            reply.addProperty("adduser", r.userId());
            reply.addProperty("addusername", J.s(r.user, "username"));
            reply.addProperty("content", r.str("content"));
            reply.addProperty("parentid", r.num("parentid", 0));
            reply.addProperty("parentuserid", r.num("parentuserid", 0));
            reply.addProperty("parentusername", r.str("parentusername"));
            reply.addProperty("addtime", Store.now());
            p.getAsJsonArray("replylist").add(reply);
            // The client reads replyid at the top level.
            JsonObject out = J.ok(reply.get("replyid"));
            out.addProperty("replyid", id);
            return out;
        });
        s.route("classshow/reply/delete", r -> {
            int replyId = r.num("replyid", 0);
            // The request carries only replyid, so every post is searched; the first post holding
            // that id decides, and a reply by someone else is refused without anything being
            // removed.
            for (JsonElement e : shows(r)) {
                JsonArray replies = e.getAsJsonObject().getAsJsonArray("replylist");
                JsonObject reply = J.find(replies, "replyid", replyId);
                if (reply == null) continue;
                if (J.i(reply, "adduser") != r.userId()) return J.err(-1, "只能删除自己的评论");
                replies.remove(reply);
                return J.ok(null);
            }
            return J.err(-1, "评论不存在");
        });
    }

    private static JsonArray shows(Req r) {
        return r.store.table("classshows");
    }

    /** Next id over the likes or replies of every post. */
    private static int nextId(Req r, String list, String field) {
        int max = 0;
        for (JsonElement e : shows(r)) max = Math.max(max, Store.nextId(e.getAsJsonObject().getAsJsonArray(list), field) - 1);
        return max + 1;
    }
}
