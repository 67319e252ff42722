/*
 * Delegates to DateUtils2.isSuccess, so only a numeric result of 0 counts as success.
 */
package com.valdadex.teacher.utils;

/**
 * 服务器返回结果判断
 */
public final class ResponseUtils {

    private ResponseUtils() {
    }

    /** result 为 0 */
    public static boolean isSuccess(String body) {
        return DateUtils2.isSuccess(body);
    }
}
