// Part of the backend stand-in (see BackendServer): search, hot words, ads and the recent feed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Tables: searchwords (wordid, wordname, searchnum: the hot words, seeded), search_statistics
 * (written by search/statistics). es/search and recent/list read the knowledge tables of
 * KnowledgeApi (knowledge, discussions, replies, zhidian, articles, authors). ad/list is MiscApi's.
 */
final class SearchApi {
    private SearchApi() {}

    /** How many hot words searchword/list answers with. */
    private static final int HOT_WORDS = 9;

    static void register(BackendServer s) {
        s.route("es/search", SearchApi::search);
        s.route("searchword/list", r -> {
            List<JsonObject> words = new ArrayList<>();
            for (JsonElement e : r.store.table("searchwords")) words.add(e.getAsJsonObject());
            words.sort(Comparator.comparingInt((JsonObject w) -> J.i(w, "searchnum")).reversed());
            JsonArray rows = new JsonArray();
            for (JsonObject w : words.subList(0, Math.min(HOT_WORDS, words.size()))) rows.add(w.deepCopy());
            return J.ok(rows);
        });
        s.route("search/statistics", SearchApi::statistics);
        s.route("recent/list", SearchApi::recent);
    }

    /** One search logged; the word's count goes up (a new word joins the words with count 1). */
    private static Object statistics(Req r) {
        String content = r.str("content").trim();
        if (content.isEmpty()) return J.err(-1, "内容不能为空");
        JsonObject log = new JsonObject();
        log.addProperty("content", content);
        log.addProperty("clientType", r.str("clientType"));
        log.addProperty("userid", r.userId());
        log.addProperty("addtime", Store.now());
        r.store.table("search_statistics").add(log);
        JsonArray words = r.store.table("searchwords");
        JsonObject word = null;
        for (JsonElement e : words) if (J.s(e.getAsJsonObject(), "wordname").equals(content)) word = e.getAsJsonObject();
        if (word == null) {
            word = new JsonObject();
            word.addProperty("wordid", Store.nextId(words, "wordid"));
            word.addProperty("wordname", content);
            word.addProperty("searchnum", 0);
            words.add(word);
        }
        word.addProperty("searchnum", J.i(word, "searchnum") + 1);
        return J.ok(null);
    }

    /**
     * {keyword, type, pagestart (a row offset), pagesize}: 1 themes, 2 discussions, 3 zhidian, 4
     * articles whose title (theme name), summary or text contains the keyword; total = all matches.
     */
    private static Object search(Req r) {
        String keyword = r.str("keyword");
        int type = r.num("type", 0);
        String table;
        String[] fields;
        switch (type) {
            case 1: table = "knowledge"; fields = new String[]{"knowledgename", "summary"}; break;
            case 2: table = "discussions"; fields = new String[]{"title", "summary", "content"}; break;
            case 3: table = "zhidian"; fields = new String[]{"title", "summary", "content"}; break;
            case 4: table = "articles"; fields = new String[]{"title", "summary", "content"}; break;
            default: return J.err(-1, "type 不正确");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.store.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (type == 2 && J.i(o, "isquestion") != 2) continue;
            if (keyword.isEmpty() || !contains(o, fields, keyword)) continue;
            JsonObject v = o.deepCopy();
            if (type == 2) {
                int discussId = J.i(o, "discussid");
                v.addProperty("replynum", J.filter(r.store.table("replies"), p -> J.i(p, "discussid") == discussId).size());
            } else if (type == 4) {
                v.addProperty("authorname", J.s(J.find(r.store.table("authors"), "authorid", J.i(o, "authorid")), "authorname"));
            }
            rows.add(v);
        }
        int from = Math.max(r.num("pagestart", 0), 0);
        int size = r.num("pagesize", 10);
        JsonArray page = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) page.add(rows.get(i));
        return J.env(0, "操作成功", rows.size(), page);
    }

    private static boolean contains(JsonObject o, String[] fields, String keyword) {
        for (String f : fields) if (J.s(o, f).contains(keyword)) return true;
        return false;
    }

    /**
     * The newest themes (itemType 1), discussions (2) and articles (3), newest first, paged by
     * curpage/pagesize; each row carries the id it opens.
     */
    private static Object recent(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.store.table("knowledge")) {
            JsonObject k = e.getAsJsonObject();
            rows.add(recentRow(1, J.s(k, "knowledgename"), J.s(k, "summary"), J.s(k, "addtime"), "knowledgeid", J.i(k, "knowledgeid")));
        }
        for (JsonElement e : r.store.table("discussions")) {
            JsonObject d = e.getAsJsonObject();
            if (J.i(d, "isquestion") != 2) continue;
            rows.add(recentRow(2, J.s(d, "title"), J.s(d, "summary"), J.s(d, "addtime"), "discussid", J.i(d, "discussid")));
        }
        for (JsonElement e : r.store.table("articles")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject row = recentRow(3, J.s(a, "title"), J.s(a, "summary"), J.s(a, "addtime"), "articleid", J.i(a, "articleid"));
            row.addProperty("havevideo", J.i(a, "havevideo"));
            row.addProperty("picture", J.s(a, "picture"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> J.s(o, "addtime")).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject o : rows) all.add(o);
        return J.page(all, r);
    }

    private static JsonObject recentRow(int type, String title, String summary, String addtime, String idField, int id) {
        JsonObject o = new JsonObject();
        o.addProperty("itemType", type);
        o.addProperty("title", title);
        o.addProperty("summary", summary);
        o.addProperty("addtime", addtime);
        o.addProperty(idField, id);
        return o;
    }
}
