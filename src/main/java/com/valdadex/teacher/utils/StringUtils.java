/*
 * Stateless string checks. The phone check accepts exactly eleven digits starting with 1.
 */
package com.valdadex.teacher.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 字符串校验
 */
public final class StringUtils {

    /** 11 位、1 开头的手机号 */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    private StringUtils() {
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isPhoneNumber(String text) {
        // Null gives false. The pattern is anchored, so spaces or a "+86" prefix fail.
        return text != null && PHONE_NUMBER.matcher(text).matches();
    }
}
