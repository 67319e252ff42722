/*
 * Returns JsonWrapper.parse's result for the text without changes.
 */
package com.valdadex.teacher.utils;

/**
 * JSON 文本解析
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    public static JsonWrapper parse(String json) {
        return JsonWrapper.parse(json);
    }
}
