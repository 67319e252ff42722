// Stand-in for OkGo's com.lzy.okgo.cookie.store.SPCookieStore: cookies kept per host in memory
// and persisted in SharedPreferences (one string set of cookie texts per host).
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SPCookieStore implements CookieStore {
    private static final String PREFS_NAME = "okgo_cookie";

    private final SharedPreferences prefs;
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Only string sets are read, while the library keeps plain strings in this preferences
            // file, so cookies the library saved there are skipped.
            if (!(entry.getValue() instanceof Set)) {
                continue;
            }
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            for (Object text : (Set<?>) entry.getValue()) {
                Cookie cookie = decode(String.valueOf(text));
                if (cookie != null) {
                    hostCookies.put(key(cookie), cookie);
                }
            }
            cookies.put(entry.getKey(), hostCookies);
        }
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> newCookies) {
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(url.host(), hostCookies);
        }
        for (Cookie cookie : newCookies) {
            if (isExpired(cookie)) {
                hostCookies.remove(key(cookie));
            } else {
                hostCookies.put(key(cookie), cookie);
            }
        }
        persist(url.host(), hostCookies);
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            return result;
        }
        for (Cookie cookie : hostCookies.values()) {
            if (!isExpired(cookie) && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private void persist(String host, Map<String, Cookie> hostCookies) {
        Set<String> texts = new HashSet<>();
        for (Cookie cookie : hostCookies.values()) {
            texts.add(encode(cookie));
        }
        prefs.edit().putStringSet(host, texts).apply();
    }

    /** Stored as "domain|Set-Cookie text"; parsed against its own domain, so host-only and expiry survive. */
    private static String encode(Cookie cookie) {
        return cookie.domain() + "|" + cookie.toString();
    }

    private static Cookie decode(String text) {
        int bar = text.indexOf('|');
        if (bar <= 0) {
            return null;
        }
        HttpUrl url = HttpUrl.parse("http://" + text.substring(0, bar) + "/");
        return url == null ? null : Cookie.parse(url, text.substring(bar + 1));
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }
}
