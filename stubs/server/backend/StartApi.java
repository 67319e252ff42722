// Part of the backend stand-in (see BackendServer): what the start screens need beyond the other
// areas' paths. The splash, login, main tabs and logout call only paths other parts answer
// (ad/list, user/teacher/login|logout|update, notice/sendlist, student/list, ...); this part only
// adds a second kindergarten to a head of kindergarten, the case where login asks which to enter.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class StartApi {
    private StartApi() {}

    /** Adds a kindergarten named name and makes the head with this phone head of it too; returns its id. */
    public static int addKindergarten(BackendServer s, String headPhone, String name) {
        synchronized (s.store) {
            JsonObject head = s.store.teacherByPhone(headPhone);
            JsonObject g = new JsonObject();
            int id = Store.nextId(s.store.gartens, "gartenid");
            g.addProperty("gartenid", id);
            g.addProperty("gartenname", name);
            g.addProperty("smsbalance", 0);
            s.store.gartens.add(g);
            JsonArray ids = head.has("gartens") ? head.getAsJsonArray("gartens") : new JsonArray();
            if (ids.size() == 0) ids.add(J.i(head, "gartenid"));
            ids.add(id);
            head.add("gartens", ids);
            return id;
        }
    }
}
