/*
 * Stateless static helpers in separate groups: date formatting and parsing, request bodies, checks
 * on the server's result/total/data envelope, device and app info, empty-list views, and
 * file-viewing intents. Many public methods are aliases that call one core method, so changing
 * that core method changes every alias. A new SimpleDateFormat or Gson is created on each call, so
 * no formatter is shared between threads. The only persisted state is the device id in its own
 * preferences file. The version methods need BaseApplication.getInstance() to be set already.
 */
package com.valdadex.teacher.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdadex.teacher.base.BaseApplication;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * 日期、网络请求、界面等常用的静态工具方法
 */
public final class DateUtils2 {

    /**
     * The server's timestamp format. formatTime(String) and parseDateTime both parse with it.
     */
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String EMPTY_TEXT = "暂无数据";
    /**
     * Changing this file name or the key below makes existing installs create a new device id.
     */
    private static final String DEVICE_PREFS = "device_info";
    private static final String KEY_DEVICE_ID = "device_id";

    private DateUtils2() {
    }

    /**
     * 回调网络时间（毫秒）
     */
    public interface TimeCallback {
        void onTime(long millis);
    }

    // ---------------------------------------------------------------- 格式化

    private static String format(Date date, String pattern) {
        // Locale.CHINA fixes the digits and names. The formatter uses the device's default time
        // zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 服务器时间 "yyyy-MM-dd HH:mm:ss" 转成列表显示的 "yyyy-MM-dd HH:mm"；无法解析时原样返回
     */
    public static String formatTime(String time) {
        // Null or empty input returns "" before any parsing is tried.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Seconds are dropped, so 08:07:09 comes back as 08:07. A value with no seconds part
            // fails to parse and is returned unchanged.
            Date date = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA).parse(time);
            return format(date, "yyyy-MM-dd HH:mm");
        } catch (ParseException e) {
            return time;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String formatTime(Date date) {
        return format(date, DATE_TIME_PATTERN);
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String formatDate(Date date) {
        return format(date, DATE_TIME_PATTERN);
    }

    /** "yyyy-MM-dd 上午" 或 "yyyy-MM-dd 下午" */
    public static String formatDateWithPeriod(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Hours 0 to 11 count as morning and 12 to 23 as afternoon, so 11:59 gives 上午 and 12:00
        // gives 下午.
        String period = calendar.get(Calendar.HOUR_OF_DAY) < 12 ? "上午" : "下午";
        return format(date, DAY_PATTERN) + " " + period;
    }

    /** "yyyy-MM" */
    public static String formatYearMonth(Date date) {
        return format(date, "yyyy-MM");
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String formatDateTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String format(Date date) {
        // This public one-argument overload gives the minute pattern. It is separate from the
        // private two-argument format.
        return formatDateTime(date);
    }

    /** "yyyy-MM-dd" */
    public static String formatDay(Date date) {
        return format(date, DAY_PATTERN);
    }

    /** 24小时制的小时 "HH" */
    public static String formatHour(Date date) {
        return format(date, "HH");
    }

    /** 分钟 "mm" */
    public static String formatMinute(Date date) {
        return format(date, "mm");
    }

    /**
     * 把一段 html 内容包成 WebView 可直接加载的页面（图片按屏幕宽度缩放）
     */
    public static String formatContent(String content) {
        return toHtml(null, content);
    }

    /**
     * 标题加内容组成的 html 页面；title 为空时不显示标题
     */
    public static String toHtml(String title, String content) {
        StringBuilder html = new StringBuilder();
        // The viewport meta tag and the max-width rule make images and videos shrink to the screen
        // width.
        html.append("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">")
                .append("<style>body{margin:12px;word-wrap:break-word;}img,video{max-width:100%;height:auto;}</style>")
                .append("</head><body>");
        if (!TextUtils.isEmpty(title)) {
            // Only the title is HTML-escaped. The content below is appended as raw markup.
            html.append("<h3>").append(TextUtils.htmlEncode(title)).append("</h3>");
        }
        if (content != null) {
            html.append(content);
        }
        html.append("</body></html>");
        return html.toString();
    }

    // ---------------------------------------------------------------- 解析

    /**
     * 按 pattern 解析成毫秒；无法解析时返回 0
     */
    public static long toMillis(String time, String pattern) {
        try {
            // Callers must treat 0 as a failure to parse.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * This and the next two methods are aliases of toMillis.
     */
    public static long parseToMillis(String time, String pattern) {
        return toMillis(time, pattern);
    }

    public static long parseTime(String time, String pattern) {
        return toMillis(time, pattern);
    }

    public static long stringToMillis(String time, String pattern) {
        return toMillis(time, pattern);
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss"；无法解析时返回 null
     */
    public static Date parseDateTime(String dateTime) {
        try {
            return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA).parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 日期 "yyyy-MM-dd" 加时间 "HH:mm:ss" 组成的时刻；无法解析时返回 null
     */
    public static Date combineDateTime(String time, String date) {
        // The arguments are time first, then date. They are joined as "date time", so "08:30:00"
        // plus a day string gives "day 08:30:00".
        return parseDateTime(date + " " + time);
    }

    /**
     * "yyyy-MM-dd" 中的日；无法解析时返回 0
     */
    public static int getDay(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            // The day is read in the default time zone, so a day part of 07 gives 7.
            calendar.setTime(new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).parse(date));
            return calendar.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 某月第一天 "yyyy-MM-dd"，month 从 1 开始
     */
    public static String getMonthStartDate(int year, int month) {
        // month is not checked. %02d pads 3 to "03".
        return String.format(Locale.CHINA, "%04d-%02d-01", year, month);
    }

    /**
     * 某月最后一天 "yyyy-MM-dd"，month 从 1 开始
     */
    public static String getMonthEndDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current time fields, so only the year and month decide the result.
        calendar.clear();
        // Calendar months start at 0, hence month - 1.
        calendar.set(year, month - 1, 1);
        // The actual maximum accounts for leap years: February gives 29 in a leap year and 28
        // otherwise.
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, lastDay);
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    /**
     * 取当前时间交给回调（本机时间）
     */
    public static void getNetworkTime(Context context, TimeCallback callback) {
        // The callback runs at once, on the caller's thread, with the device clock.
        callback.onTime(System.currentTimeMillis());
    }

    // ---------------------------------------------------------------- 请求参数

    /**
     * 请求参数转成 JSON 字符串，作为请求体上传
     */
    public static String encode(Map<String, String> params) {
        // Gson with default settings leaves out map entries whose value is null.
        return new Gson().toJson(params);
    }

    public static String toJson(Map<String, String> params) {
        return encode(params);
    }

    public static String mapToJson(Map<String, String> params) {
        return encode(params);
    }

    public static String signParams(Map<String, String> params) {
        return encode(params);
    }

    /**
     * Accepts maps of any key and value type, unlike the String-only aliases above.
     */
    public static String convertParams(Map<?, ?> params) {
        return new Gson().toJson(params);
    }

    // ---------------------------------------------------------------- 返回结果判断
    // 服务器返回 {"result":0,"message":..,"total":..,"data":..}，result 为 0 表示成功

    private static JsonObject parseBody(String body) {
        // An empty body counts as not a JSON object, just like text that fails to parse.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(body);
            // A top-level array or primitive also gives null, so "[]" is treated as an invalid
            // response.
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Only a missing or null data, or an array or object with no members, counts as empty. A
     * string or number data, even "" or 0, counts as present.
     */
    private static boolean isEmptyData(JsonObject json) {
        JsonElement data = json.get("data");
        if (data == null || data.isJsonNull()) {
            return true;
        }
        if (data.isJsonArray()) {
            return data.getAsJsonArray().size() == 0;
        }
        if (data.isJsonObject()) {
            return data.getAsJsonObject().size() == 0;
        }
        return false;
    }

    private static int getTotal(JsonObject json) {
        JsonElement total = json.get("total");
        // A missing or non-numeric total gives -1. So "total":"0" as a string does not mean no
        // data, and only a numeric 0 does.
        if (total == null || !total.isJsonPrimitive() || !total.getAsJsonPrimitive().isNumber()) {
            return -1;
        }
        return total.getAsInt();
    }

    /** result 为 0 */
    public static boolean isSuccess(String body) {
        JsonObject json = parseBody(body);
        if (json == null) {
            return false;
        }
        JsonElement result = json.get("result");
        // The result must be a JSON number. "result":"0" as a string is not success.
        return result != null && result.isJsonPrimitive() && result.getAsJsonPrimitive().isNumber()
                && result.getAsInt() == 0;
    }

    /** 非空且是一个 JSON 对象 */
    public static boolean isValidResponse(String body) {
        return parseBody(body) != null;
    }

    /** 没有数据：total 为 0，或 data 缺失、为 null、为空 */
    public static boolean isNoData(String body) {
        JsonObject json = parseBody(body);
        // An unparseable body is neither no-data nor success, so hasData returns false for it.
        if (json == null) {
            return false;
        }
        return getTotal(json) == 0 || isEmptyData(json);
    }

    /** 成功并且有数据 */
    public static boolean hasData(String body) {
        // The body is parsed twice, once by each check.
        return isSuccess(body) && !isNoData(body);
    }

    public static boolean isNotEmpty(String body) {
        return !TextUtils.isEmpty(body);
    }

    // ---------------------------------------------------------------- 设备与应用信息

    public static int getVersionCode() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 and "" below are the fallbacks if the package cannot be looked up.
            return 0;
        }
    }

    public static String getVersionName() {
        Context context = BaseApplication.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 本机标识：第一次调用时生成一个 UUID 并保存，之后一直返回同一个
     */
    public static String getDeviceId(Context context) {
        // The id is created on the first call. apply() writes it in the background, and later
        // calls read the saved value. Clearing the app's data clears the id.
        SharedPreferences prefs = context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE);
        String deviceId = prefs.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * 状态栏高度
     */
    public static int getOffsetHeight(Context context) {
        // Looks up the framework dimen by name. If the resource is missing the id is 0 and the
        // height returned is 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static String getCachePath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }

    // ---------------------------------------------------------------- 界面

    /**
     * 列表为空时显示的 "暂无数据"，高度和列表一样
     */
    public static View createEmptyView(Context context, RecyclerView recyclerView) {
        return createEmptyView(context, recyclerView, EMPTY_TEXT);
    }

    /**
     * 列表为空时显示的提示文字，高度和列表一样（列表还没有测量时填满父布局）
     */
    public static View createEmptyView(Context context, RecyclerView recyclerView, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // If the list has not been measured yet its height is 0, so MATCH_PARENT is used instead.
        int height = recyclerView.getHeight() > 0 ? recyclerView.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return textView;
    }

    public static View getEmptyView(Context context, RecyclerView recyclerView) {
        return createEmptyView(context, recyclerView);
    }

    /**
     * item 在 adapter 数据中的位置，不存在时返回 -1
     */
    public static int indexOf(Object item, BaseQuickAdapter<?> adapter) {
        // Uses the item's equals on the adapter's own data list.
        return adapter.getData().indexOf(item);
    }

    public static int findPosition(Object item, BaseQuickAdapter<?> adapter) {
        return indexOf(item, adapter);
    }

    public static int getPosition(Object item, BaseQuickAdapter<?> adapter) {
        return indexOf(item, adapter);
    }

    public static void dismissDialog() {
    }

    // ---------------------------------------------------------------- 状态

    public static void init() {
    }

    public static void init(Context context) {
    }

    public static void clear() {
    }

    public static void refresh() {
    }

    // ---------------------------------------------------------------- 打开文件

    private static Intent getFileIntent(String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets a caller without an activity, such as the application context, start the
        // viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), mimeType);
        return intent;
    }

    public static Intent getImageFileIntent(String path) {
        return getFileIntent(path, "image/*");
    }

    public static Intent getPdfFileIntent(String path) {
        return getFileIntent(path, "application/pdf");
    }

    public static Intent getWordFileIntent(String path) {
        return getFileIntent(path, "application/msword");
    }

    public static Intent getPptFileIntent(String path) {
        return getFileIntent(path, "application/vnd.ms-powerpoint");
    }

    public static Intent getExcelFileIntent(String path) {
        return getFileIntent(path, "application/vnd.ms-excel");
    }

    public static Intent getVideoFileIntent(String path) {
        return getFileIntent(path, "video/*");
    }

    public static Intent getAudioFileIntent(String path) {
        return getFileIntent(path, "audio/*");
    }
}
