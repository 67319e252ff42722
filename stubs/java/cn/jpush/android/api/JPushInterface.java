// Stand-in for the JPush Android client (cn.jpush.android.api.JPushInterface): state is kept in memory, nothing goes to the network.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPushInterface";
    private static boolean debugMode;
    private static boolean stopped;
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();
    private static String alias;
    private static final Set<String> tags = new HashSet<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Unlike the JPush SDK, which starts its push service and registers the device here, this stub
     * only checks the context. No registration broadcast follows.
     */
    public static void init(Context context) {
        checkContext(context);
        log("init");
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        if (builder == null) throw new IllegalArgumentException("NULL pushNotificationBuilder");
        if (id < 1) return;
        builders.put(id, builder);
    }

    public static void stopPush(Context context) {
        checkContext(context);
        stopped = true;
        log("stopPush");
    }

    public static void resumePush(Context context) {
        checkContext(context);
        stopped = false;
        log("resumePush");
    }

    public static boolean isPushStopped(Context context) {
        checkContext(context);
        return stopped;
    }

    /**
     * The alias is only stored. The JPush SDK reports the result of an alias operation to the
     * app's receiver asynchronously; this stub never does.
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        checkContext(context);
        alias = newAlias;
        log("setAlias seq=" + sequence + " " + newAlias);
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        checkContext(context);
        tags.clear();
        tags.addAll(newTags);
        log("setTags seq=" + sequence + " " + newTags);
    }

    public static void deleteAlias(Context context, int sequence) {
        checkContext(context);
        alias = null;
        log("deleteAlias seq=" + sequence);
    }

    public static void cleanTags(Context context, int sequence) {
        checkContext(context);
        tags.clear();
        log("cleanTags seq=" + sequence);
    }

    private static void checkContext(Context context) {
        if (context == null) throw new IllegalArgumentException("NULL context");
    }

    private static void log(String msg) {
        if (debugMode) Log.d(TAG, msg);
    }
}
