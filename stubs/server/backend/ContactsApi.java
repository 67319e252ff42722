// Part of the backend stand-in (see BackendServer): phone book, performance, recipes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * The phone book reads kindergarten/class/extendlist and student/list (GartenApi) and
 * user/teacher/list (UserApi). Here: the week's recipes (table "cookbooks") and the merit pay
 * ("meritpay/...": table "meritpay" holds who takes part and whether their results are public,
 * table "meritpay-grades" each month's results per user).
 */
final class ContactsApi {
    private ContactsApi() {}

    static void register(BackendServer s) {
        s.route("kindergarten/cookbook/list", ContactsApi::cookbooks);
        s.route("meritpay/usertemplate/isParticipation/", r ->
                J.ok(new JsonPrimitive(J.find(r.store.table("meritpay"), "userid", userOf(r)) != null)));
        s.route("meritpay/rostercriterion/getGradeResultByClient/", r -> {
            int userId = userOf(r);
            JsonObject member = J.find(r.store.table("meritpay"), "userid", userId);
            if (member != null && J.i(member, "publicresult") != 1) return J.err(-1, "绩效设置为不公开结果");
            JsonArray rows = new JsonArray();
            for (JsonElement e : J.filter(r.store.table("meritpay-grades"), g -> J.i(g, "userid") == userId)) {
                rows.add(J.copy(e.getAsJsonObject(), "userid"));
            }
            return J.ok(rows);
        });
    }

    /** The user id at the end of the path. */
    private static int userOf(Req r) {
        return Integer.parseInt(r.rest.trim());
    }

    /**
     * One kindergarten's recipes with daytime from begintime to endtime (yyyy-MM-dd), sorted by
     * daytime, paged. A seeded row without a daytime is a dish of this week: it gets the date of
     * its weekday (week 1 Monday .. 7 Sunday) in the week the server runs.
     */
    private static Object cookbooks(Req r) {
        JsonArray table = r.store.table("cookbooks");
        for (JsonElement e : table) {
            JsonObject c = e.getAsJsonObject();
            if (J.s(c, "daytime").isEmpty()) c.addProperty("daytime", dayOfThisWeek(J.i(c, "week")));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table) {
            JsonObject c = e.getAsJsonObject();
            String day = J.s(c, "daytime");
            if (r.has("gartenid") && J.i(c, "gartenid") != r.num("gartenid", 0)) continue;
            if (r.has("begintime") && day.compareTo(r.str("begintime")) < 0) continue;
            if (r.has("endtime") && day.compareTo(r.str("endtime")) > 0) continue;
            found.add(c);
        }
        found.sort(Comparator.comparing(c -> J.s(c, "daytime")));
        JsonArray rows = new JsonArray();
        found.forEach(rows::add);
        return J.page(rows, r);
    }

    private static String dayOfThisWeek(int week) {
        Calendar cal = Calendar.getInstance();
        int today = (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1; // Monday 1 .. Sunday 7
        cal.add(Calendar.DATE, week - today);
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }
}
