// Stand-in for JPush's cn.jpush.android.api.BasicPushNotificationBuilder: holds the notification settings only.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    protected final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
