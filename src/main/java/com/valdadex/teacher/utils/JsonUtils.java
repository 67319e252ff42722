/*
 * Delegates to JsonWrapper.parse, exactly as JsonHelper does.
 */
package com.valdadex.teacher.utils;

/**
 * JSON 文本解析
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static JsonWrapper parse(String json) {
        return JsonWrapper.parse(json);
    }
}
