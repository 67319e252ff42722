// Part of the backend stand-in (see BackendServer): knowledge, zhidian, discussions, articles, experts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Tables (seed-NAME.json): categories (a tree by parentid), knowledge (themes), zhidian,
 * discussions (isquestion 1 = a question to an expert, 2 = a discussion), replies, articles,
 * authors; written only: favors (userid, objtype, objid -> favorid), likes (replyid, userid),
 * zhidian_feedback.
 */
final class KnowledgeApi {
    private KnowledgeApi() {}

    static void register(BackendServer s) {
        s.route("knowledge/category/list", KnowledgeApi::categoryList);
        s.route("knowledge/category/detail", r -> {
            JsonObject c = J.find(table(r, "categories"), "categoryid", r.num("categoryid", 0));
            return c == null ? J.err(-1, "分类不存在") : J.ok(withChildren(r, c));
        });
        s.route("knowledge/list", KnowledgeApi::knowledgeList);
        s.route("knowledge/detail", r -> {
            JsonObject k = J.find(table(r, "knowledge"), "knowledgeid", r.num("knowledgeid", 0));
            return k == null ? J.err(-1, "知识主题不存在") : J.ok(knowledgeView(r, k));
        });
        favorRoutes(s, "knowledge", "knowledge", "knowledgeid", "关注成功");
        s.route("knowledge/zhidian/list", r -> {
            int knowledgeId = nested(r, "knowledge", "knowledgeid");
            JsonArray rows = new JsonArray();
            for (JsonElement e : table(r, "zhidian")) {
                JsonObject z = e.getAsJsonObject();
                if (knowledgeId > 0 && J.i(z, "knowledgeid") != knowledgeId) continue;
                if (r.has("favoruser") && favorId(r, r.num("favoruser", 0), "zhidian", J.i(z, "zhidianid")) == 0) continue;
                rows.add(zhidianView(r, z));
            }
            return J.page(rows, r);
        });
        s.route("knowledge/zhidian/detail", r -> {
            JsonObject z = J.find(table(r, "zhidian"), "zhidianid", r.num("zhidianid", 0));
            return z == null ? J.err(-1, "智点不存在") : J.ok(zhidianView(r, z));
        });
        s.route("knowledge/zhidian/browse", r -> browse(r, "zhidian", "zhidianid"));
        favorRoutes(s, "knowledge/zhidian", "zhidian", "zhidianid", "收藏成功");
        s.route("knowledge/zhidian/feedback/new", r -> {
            if (!r.has("content")) return J.err(-1, "内容不能为空");
            JsonObject f = new JsonObject();
            f.addProperty("feedbackid", table(r, "zhidian_feedback").size() + 1);
            f.addProperty("zhidianid", r.num("zhidianid", 0));
            f.addProperty("content", r.str("content"));
            f.addProperty("adduser", r.userId());
            f.addProperty("addtime", now());
            table(r, "zhidian_feedback").add(f);
            return J.ok(f);
        });
        s.route("knowledge/discuss/list", KnowledgeApi::discussList);
        s.route("knowledge/discuss/detail", r -> {
            JsonObject d = J.find(table(r, "discussions"), "discussid", r.num("discussid", 0));
            return d == null ? J.err(-1, "讨论不存在") : J.ok(discussView(r, d));
        });
        s.route("knowledge/discuss/new", KnowledgeApi::discussNew);
        favorRoutes(s, "knowledge/discuss", "discuss", "discussid", "关注成功");
        s.route("knowledge/discuss/reply/list", r -> {
            int discussId = r.num("discussid", 0);
            JsonArray rows = new JsonArray();
            for (JsonElement e : table(r, "replies")) {
                JsonObject p = e.getAsJsonObject();
                if (J.i(p, "discussid") == discussId) rows.add(replyView(r, p));
            }
            return J.page(rows, r);
        });
        s.route("knowledge/discuss/reply/new", KnowledgeApi::replyNew);
        s.route("knowledge/discuss/reply/like", r -> {
            int replyId = r.num("replyid", 0);
            if (J.find(table(r, "replies"), "replyid", replyId) == null) return J.err(-1, "回复不存在");
            if (likeOf(r, replyId) == null) {
                JsonObject like = new JsonObject();
                like.addProperty("likeid", table(r, "likes").size() + 1);
                like.addProperty("replyid", replyId);
                like.addProperty("userid", r.userId());
                table(r, "likes").add(like);
            }
            return J.ok(null);
        });
        s.route("knowledge/discuss/reply/unlike", r -> {
            JsonObject like = likeOf(r, r.num("replyid", 0));
            if (like != null) table(r, "likes").remove(like);
            return J.ok(null);
        });
        s.route("article/list", KnowledgeApi::articleList);
        s.route("article/detail", r -> {
            JsonObject a = J.find(table(r, "articles"), "articleid", r.num("articleid", 0));
            return a == null ? J.err(-1, "文章不存在") : J.ok(articleView(r, a));
        });
        s.route("article/browse", r -> browse(r, "articles", "articleid"));
        favorRoutes(s, "article", "article", "articleid", "收藏成功");
        // author/list is called with the phone header, not the token.
        s.openRoute("author/list", r -> J.page(table(r, "authors").deepCopy(), r));
        s.route("author/detail", r -> {
            JsonObject a = J.find(table(r, "authors"), "authorid", r.num("authorid", 0));
            return a == null ? J.err(-1, "作者不存在") : J.ok(a.deepCopy());
        });
    }

    private static JsonArray table(Req r, String name) {
        return r.store.table(name);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** An int inside a nested object of the body, e.g. {"knowledge":{"knowledgeid":5}}; 0 if absent. */
    private static int nested(Req r, String object, String field) {
        JsonElement o = r.body.get(object);
        return o != null && o.isJsonObject() ? J.i(o.getAsJsonObject(), field) : 0;
    }

    // ---- categories and themes

    private static Object categoryList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(r, "categories")) {
            JsonObject c = e.getAsJsonObject();
            if (J.i(c, "parentid") == r.num("parentid", 0)) rows.add(withChildren(r, c));
        }
        return J.page(rows, r);
    }

    private static JsonObject withChildren(Req r, JsonObject c) {
        JsonObject view = c.deepCopy();
        JsonArray children = new JsonArray();
        for (JsonElement e : table(r, "categories")) {
            JsonObject child = e.getAsJsonObject();
            if (J.i(child, "parentid") != J.i(c, "categoryid")) continue;
            JsonObject cv = child.deepCopy();
            cv.add("children", new JsonArray());
            children.add(cv);
        }
        view.add("children", children);
        return view;
    }

    private static Object knowledgeList(Req r) {
        int categoryId = nested(r, "category", "categoryid");
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(r, "knowledge")) {
            JsonObject k = e.getAsJsonObject();
            if (categoryId > 0 && J.i(k, "categoryid") != categoryId) continue;
            if (r.has("recommend") && J.i(k, "recommend") != r.num("recommend", 0)) continue;
            if (r.has("favoruser") && favorId(r, r.num("favoruser", 0), "knowledge", J.i(k, "knowledgeid")) == 0) continue;
            rows.add(knowledgeView(r, k));
        }
        return J.page(rows, r);
    }

    private static JsonObject knowledgeView(Req r, JsonObject k) {
        JsonObject v = k.deepCopy();
        JsonObject c = J.find(table(r, "categories"), "categoryid", J.i(k, "categoryid"));
        if (c != null) {
            JsonObject cat = new JsonObject();
            cat.addProperty("categoryid", J.i(c, "categoryid"));
            cat.addProperty("categoryname", J.s(c, "categoryname"));
            cat.addProperty("parentid", J.i(c, "parentid"));
            JsonObject parent = J.find(table(r, "categories"), "categoryid", J.i(c, "parentid"));
            cat.addProperty("parentname", J.s(parent, "categoryname"));
            v.add("category", cat);
        }
        v.addProperty("favorid", favorId(r, r.userId(), "knowledge", J.i(k, "knowledgeid")));
        return v;
    }

    // ---- zhidian and articles

    private static JsonObject zhidianView(Req r, JsonObject z) {
        JsonObject v = z.deepCopy();
        JsonObject k = J.find(table(r, "knowledge"), "knowledgeid", J.i(z, "knowledgeid"));
        if (k != null) v.add("knowledge", knowledgeView(r, k));
        v.addProperty("favorid", favorId(r, r.userId(), "zhidian", J.i(z, "zhidianid")));
        return v;
    }

    private static Object articleList(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(r, "articles")) {
            JsonObject a = e.getAsJsonObject();
            if (r.has("authorid") && J.i(a, "authorid") != r.num("authorid", 0)) continue;
            if (r.has("expert") && J.i(a, "expert") != r.num("expert", 0)) continue;
            if (r.has("favoruser") && favorId(r, r.num("favoruser", 0), "article", J.i(a, "articleid")) == 0) continue;
            if (!hasTag(r, a)) continue;
            rows.add(articleView(r, a));
        }
        return J.page(rows, r);
    }

    /** The tags filter [{tagid}]: an article with any of them; an empty tagid means no filter. */
    private static boolean hasTag(Req r, JsonObject a) {
        JsonElement tags = r.body.get("tags");
        if (tags == null || !tags.isJsonArray()) return true;
        boolean filtered = false;
        for (JsonElement t : tags.getAsJsonArray()) {
            int tagId = J.i(t.getAsJsonObject(), "tagid");
            if (tagId == 0) continue;
            filtered = true;
            for (JsonElement at : a.getAsJsonArray("tags")) {
                if (J.i(at.getAsJsonObject(), "tagid") == tagId) return true;
            }
        }
        return !filtered;
    }

    private static JsonObject articleView(Req r, JsonObject a) {
        JsonObject v = a.deepCopy();
        int articleId = J.i(a, "articleid");
        v.addProperty("favorid", favorId(r, r.userId(), "article", articleId));
        v.addProperty("favornum", J.filter(table(r, "favors"),
                f -> J.s(f, "objtype").equals("article") && J.i(f, "objid") == articleId).size());
        return v;
    }

    private static Object browse(Req r, String tableName, String idField) {
        JsonObject o = J.find(table(r, tableName), idField, r.num(idField, 0));
        if (o == null) return J.err(-1, "不存在");
        o.addProperty("clicknum", J.i(o, "clicknum") + 1);
        return J.ok(null);
    }

    // ---- favourites

    private static int favorId(Req r, int userId, String objType, int objId) {
        for (JsonElement e : table(r, "favors")) {
            JsonObject f = e.getAsJsonObject();
            if (J.i(f, "userid") == userId && J.s(f, "objtype").equals(objType) && J.i(f, "objid") == objId) {
                return J.i(f, "favorid");
            }
        }
        return 0;
    }

    /** PREFIX/favor and PREFIX/unfavor with {objid}. */
    private static void favorRoutes(BackendServer s, String prefix, String objType, String idField, String done) {
        String tableName = objType.equals("discuss") ? "discussions" : objType.equals("article") ? "articles" : objType;
        s.route(prefix + "/favor", r -> {
            int objId = r.num("objid", 0);
            if (J.find(table(r, tableName), idField, objId) == null) return J.err(-1, "不存在");
            if (favorId(r, r.userId(), objType, objId) > 0) return J.env(0, "已关注", 0, null);
            JsonObject f = new JsonObject();
            int max = 0;
            for (JsonElement e : table(r, "favors")) max = Math.max(max, J.i(e.getAsJsonObject(), "favorid"));
            f.addProperty("favorid", max + 1);
            f.addProperty("userid", r.userId());
            f.addProperty("objtype", objType);
            f.addProperty("objid", objId);
            f.addProperty("addtime", now());
            table(r, "favors").add(f);
            return J.env(0, done, 1, f);
        });
        s.route(prefix + "/unfavor", r -> {
            int favorId = favorId(r, r.userId(), objType, r.num("objid", 0));
            if (favorId == 0) return J.err(-1, "未关注");
            table(r, "favors").remove(J.find(table(r, "favors"), "favorid", favorId));
            return J.env(0, "取消成功", 0, null);
        });
    }

    // ---- discussions, questions and replies

    private static Object discussList(Req r) {
        int knowledgeId = nested(r, "knowledge", "knowledgeid");
        JsonArray rows = new JsonArray();
        for (JsonElement e : table(r, "discussions")) {
            JsonObject d = e.getAsJsonObject();
            int discussId = J.i(d, "discussid");
            if (r.has("isquestion") && J.i(d, "isquestion") != r.num("isquestion", 0)) continue;
            if (knowledgeId > 0 && J.i(d, "knowledgeid") != knowledgeId) continue;
            if (r.has("authorid") && J.i(d, "authorid") != r.num("authorid", 0)) continue;
            if (r.has("adduser") && J.i(d, "adduser") != r.num("adduser", 0)) continue;
            if (r.has("favoruser") && favorId(r, r.num("favoruser", 0), "discuss", discussId) == 0) continue;
            if (r.has("involveuser") && !involved(r, d, r.num("involveuser", 0))) continue;
            rows.add(discussView(r, d));
        }
        return J.page(rows, r);
    }

    /** Started the discussion or replied to it. */
    private static boolean involved(Req r, JsonObject d, int userId) {
        if (J.i(d, "adduser") == userId) return true;
        for (JsonElement e : table(r, "replies")) {
            JsonObject p = e.getAsJsonObject();
            if (J.i(p, "discussid") == J.i(d, "discussid") && J.i(p, "adduser") == userId) return true;
        }
        return false;
    }

    private static JsonObject discussView(Req r, JsonObject d) {
        JsonObject v = d.deepCopy();
        int discussId = J.i(d, "discussid");
        JsonArray replies = J.filter(table(r, "replies"), p -> J.i(p, "discussid") == discussId);
        v.addProperty("replynum", replies.size());
        if (replies.size() > 0) {
            JsonObject last = replies.get(replies.size() - 1).getAsJsonObject();
            v.addProperty("replytime", J.s(last, "addtime"));
            v.addProperty("replyuser", J.i(last, "adduser"));
        }
        v.addProperty("favorid", favorId(r, r.userId(), "discuss", discussId));
        return v;
    }

    /** A question to an expert from AskActivity: {title, content, authorid, isquestion}. */
    private static Object discussNew(Req r) {
        if (!r.has("title")) return J.err(-1, "内容不能为空");
        int max = 0;
        for (JsonElement e : table(r, "discussions")) max = Math.max(max, J.i(e.getAsJsonObject(), "discussid"));
        JsonObject d = new JsonObject();
        d.addProperty("discussid", max + 1);
        d.addProperty("isquestion", r.num("isquestion", 1));
        d.addProperty("knowledgeid", r.num("knowledgeid", 0));
        d.addProperty("authorid", r.num("authorid", 0));
        d.addProperty("adduser", r.userId());
        d.addProperty("username", J.s(r.user, "username"));
        d.addProperty("title", r.str("title"));
        d.addProperty("summary", r.str("content"));
        d.addProperty("content", r.str("content"));
        d.addProperty("status", 1);
        d.addProperty("addtime", now());
        table(r, "discussions").add(d);
        return J.ok(d);
    }

    private static Object replyNew(Req r) {
        JsonObject d = J.find(table(r, "discussions"), "discussid", r.num("discussid", 0));
        if (d == null) return J.err(-1, "讨论不存在");
        if (!r.has("content")) return J.err(-1, "内容不能为空");
        int max = 0;
        for (JsonElement e : table(r, "replies")) max = Math.max(max, J.i(e.getAsJsonObject(), "replyid"));
        JsonObject p = new JsonObject();
        p.addProperty("replyid", max + 1);
        p.addProperty("discussid", J.i(d, "discussid"));
        p.addProperty("parentid", r.num("parentid", 0));
        p.addProperty("adduser", r.userId());
        p.addProperty("username", J.s(r.user, "username"));
        p.addProperty("headpic", J.s(r.user, "headpic"));
        JsonObject garten = J.find(r.store.gartens, "gartenid", J.i(r.user, "gartenid"));
        p.addProperty("gartenname", J.s(garten, "gartenname"));
        p.addProperty("content", r.str("content"));
        p.addProperty("addtime", now());
        table(r, "replies").add(p);
        return J.ok(p);
    }

    private static JsonObject likeOf(Req r, int replyId) {
        for (JsonElement e : table(r, "likes")) {
            JsonObject l = e.getAsJsonObject();
            if (J.i(l, "replyid") == replyId && J.i(l, "userid") == r.userId()) return l;
        }
        return null;
    }

    private static JsonObject replyView(Req r, JsonObject p) {
        JsonObject v = p.deepCopy();
        int replyId = J.i(p, "replyid");
        v.addProperty("likenum", J.filter(table(r, "likes"), l -> J.i(l, "replyid") == replyId).size());
        JsonObject mine = likeOf(r, replyId);
        v.addProperty("likeid", mine == null ? 0 : J.i(mine, "likeid"));
        JsonObject parent = J.find(table(r, "replies"), "replyid", J.i(p, "parentid"));
        if (parent != null) {
            JsonObject pv = new JsonObject();
            pv.addProperty("replyid", J.i(parent, "replyid"));
            pv.addProperty("adduser", J.i(parent, "adduser"));
            pv.addProperty("username", J.s(parent, "username"));
            pv.addProperty("addtime", J.s(parent, "addtime"));
            v.add("parent", pv);
        }
        return v;
    }
}
