// Part of the backend stand-in (see BackendServer): ads, newest version, Qiniu upload tokens.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

final class MiscApi {
    private MiscApi() {}

    static void register(BackendServer s) {
        s.openRoute("ad/list", r -> J.page(r.has("type")
                ? J.filter(r.store.ads, a -> J.i(a, "type") == r.num("type", 0)) : r.store.ads, r));
        s.openRoute("version/getNewest/", r -> J.ok(r.store.version));
        s.route("qiniu/getauth", MiscApi::uploadToken);
    }

    /**
     * An upload token in Qiniu's form "accessKey:sign:urlsafe-base64(policy)"; the SDK reads scope
     * and deadline from the policy before it uploads. The upload stand-in accepts only tokens made here.
     */
    private static Object uploadToken(Req r) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", r.has("bucketname") ? r.str("bucketname") : "default");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String token = "stub-ak:" + UUID.randomUUID().toString().replace("-", "") + ":"
                + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        r.store.uploadTokens.add(token);
        return J.ok(new JsonPrimitive(token));
    }
}
