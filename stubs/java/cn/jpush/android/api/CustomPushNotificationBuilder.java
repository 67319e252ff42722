// Stand-in for JPush's cn.jpush.android.api.CustomPushNotificationBuilder: holds the custom layout ids only.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {
    public int layoutIconDrawable;
    final int layout;
    final int layoutIconId;
    final int layoutTitleId;
    final int layoutContentId;

    public CustomPushNotificationBuilder(Context context, int layout, int iconId, int titleId, int contentId) {
        super(context);
        this.layout = layout;
        this.layoutIconId = iconId;
        this.layoutTitleId = titleId;
        this.layoutContentId = contentId;
    }
}
