/*
 * Receives JPush broadcasts and turns them into local records, app-wide events and screen
 * launches. Custom messages and arriving notifications carry JSON that is read with JsonWrapper.
 * Some notice types are inserted through the UserSession DAO session, and a Tip event with a
 * number for that type is then posted on the default EventBus. Opening a notification parses the
 * same payload shape and starts the matching screen in a new task. The classId and schoolId fields
 * are taken from the logged-in user's role just before each use: the school id for ROLE_GARTEN and
 * the class id for ROLE_TEACHER.
 */
package com.valdadex.teacher.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.valdadex.teacher.entity.FeedMsg;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.entity.MsgLitepal;
import com.valdadex.teacher.entity.NewZlun;
import com.valdadex.teacher.entity.TechMsg;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.entity.ZlunReply;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.activity.AskForLeaveActivity;
import com.valdadex.teacher.ui.activity.MsgDetailActivity;
import com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss.DiscussDetailsActivity;
import com.valdadex.teacher.ui.mvp.ui.notification.NotificationDetailsActivity;

import org.greenrobot.eventbus.EventBus;

public class JPushReceiver extends BroadcastReceiver {
    /**
     * The owner id for feed records: the school id for ROLE_GARTEN and the class id for
     * ROLE_TEACHER. For any other role it keeps its earlier value.
     */
    private int classId;
    /**
     * Holds the school id for ROLE_GARTEN and the class id for ROLE_TEACHER. It is added to notice
     * and user ids to form inbox keys and owners.
     */
    private int schoolId;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Custom messages go to handleMessage with the whole bundle. Notification arrivals and
        // opens pass only the EXTRA_EXTRA JSON string to their handlers.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            handleMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.w("gz", "通知");
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            handleNotificationReceived(context, extras);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.w("gz", "打开了通知");
            String EXTRA_EXTRA = bundle.getString(JPushInterface.EXTRA_EXTRA);
            handleNotificationOpened(context, EXTRA_EXTRA);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

        }
    }

    private void handleMessage(Context context, Bundle bundle) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            if (!TextUtils.isEmpty(message)) {
                // The message is the JSON text of the custom message, and the same fields are
                // parsed whatever its type.
                JsonWrapper comments = JsonWrapper.parse(message);
                int noticeid = comments.getInt("noticeid");
                String content = comments.getString("content");
                String title = comments.getString("title");
                int noticetype = comments.getInt("noticetype");
                int adduser = comments.getInt("adduser");
                String addtime = comments.getString("addtime");
                String username = comments.getString("username");
                // noticetype picks a DAO and a Tip number: 1003 gives TechMsg and 2, 1005 gives
                // NewZlun and 4, 1004 gives ZlunReply and 5, and 1001 or 1006 gives FeedMsg and 6.
                // Any other type does nothing.
                if (noticetype == 1003) {
                    // Stores the current time in milliseconds together with the type. This insert
                    // is outside any try, so a constraint failure here propagates out of
                    // onReceive.
                    UserSession.getInstance(context).getDaoSession().getTechMsgDao().insert(new TechMsg(System.currentTimeMillis(), noticetype));
                    Tip event = new Tip();
                    event.setTip(2);
                    EventBus.getDefault().post(event);
                } else if (noticetype == 1005) {//最新
                    UserSession.getInstance(context).getDaoSession().getNewZlunDao().insert(new NewZlun(System.currentTimeMillis(), noticetype));
                    Tip event = new Tip();
                    event.setTip(4);
                    EventBus.getDefault().post(event);
                } else if (noticetype == 1004) {//回复
                    UserSession.getInstance(context).getDaoSession().getZlunReplyDao().insert(new ZlunReply(System.currentTimeMillis(), noticetype));
                    Tip event = new Tip();
                    event.setTip(5);
                    EventBus.getDefault().post(event);
                } else if (noticetype == 1001 || noticetype == 1006) {
                    // For feed notices the content field is itself a JSON string, and its userid
                    // names the sender.
                    JsonWrapper jsonWrapper = JsonWrapper.parse(content);
                    int theUserId = jsonWrapper.getInt("userid");
                    // Notices sent by the current user are neither stored nor announced.
                    if (theUserId != UserSession.getInstance(context).getUserId()) {
                        try {
                            Login.DataBean data = UserSession.getInstance(context).getLogin().getData();
                            if (data.getRole() == AppConstants.ROLE_GARTEN) {
                                classId = UserSession.getInstance(context).getSchoolId();
                            } else if (data.getRole() == AppConstants.ROLE_TEACHER) {
                                classId = UserSession.getInstance(context).getClassId();
                            }
                            // The FeedMsg gets the current time, the owner id, the type and the
                            // full content JSON, with false as its last argument.
                            UserSession.getInstance(context).getDaoSession().getFeedMsgDao().insert(new FeedMsg(System.currentTimeMillis(),classId,noticetype,content,false));
                        }catch (SQLiteConstraintException e){

                        }
                        Tip event = new Tip();
                        event.setTip(6);
                        EventBus.getDefault().post(event);
                    }

                }

            }


    }

    //用户点击通知栏
    private void handleNotificationOpened(Context context, String extras) {
        // The extras JSON holds a data field that is itself a JSON string, so it is parsed twice
        // to reach the notice fields.
        if (!TextUtils.isEmpty(extras)) {
            Login.DataBean data = UserSession.getInstance(context).getLogin().getData();
            if (data.getRole() == AppConstants.ROLE_GARTEN) {
                schoolId = UserSession.getInstance(context).getSchoolId();
            } else if (data.getRole() == AppConstants.ROLE_TEACHER) {
                schoolId = UserSession.getInstance(context).getClassId();
            }
            JsonWrapper jsonWrapper = JsonWrapper.parse(extras);
            String  string = jsonWrapper.getString("data");
            JsonWrapper notice = JsonWrapper.parse(string);
            int noticeId = notice.getInt("noticeid");
            int noticeType = notice.getInt("noticetype");
            String title = notice.getString("title");
            String username = notice.getString("username");
            String addTime = notice.getString("addtime");
            String content = notice.getString("content");
            int userId = notice.getInt("adduser");
            int status = notice.getInt("status");

            Bundle bundle = new Bundle();
            // A later put with the same key replaces the earlier one. KEY_ADD_USER ends as
            // adduser, and KEY_ID ends as the int noticeId in place of the string read.
            bundle.putInt(AppConstants.KEY_ADD_USER, schoolId + noticeId);
            bundle.putInt("noticeid", noticeId);
            bundle.putInt("type", noticeType);
            bundle.putString(AppConstants.KEY_ID, "read");
            bundle.putString("content", content);
            bundle.putString("addtime", addTime);
            bundle.putString("title", title);
            bundle.putString("username", username);
            bundle.putInt("userid", schoolId);
            bundle.putInt(AppConstants.KEY_ID, noticeId);
            bundle.putInt(AppConstants.KEY_ADD_USER, userId);
            bundle.putInt(AppConstants.KEY_STATUS, status);
            // Types 1, 2, 4 and 5 open NotificationDetailsActivity, 3 opens MsgDetailActivity, 501
            // opens AskForLeaveActivity with no extras, and 505 opens DiscussDetailsActivity. Any
            // other type opens nothing.
            if (noticeType == 1) {
                Intent intent = new Intent(context, NotificationDetailsActivity.class);
                intent.putExtras(bundle);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context and not from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            } else if (noticeType == 2) {
                Intent intent = new Intent(context, NotificationDetailsActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            } else if (noticeType == 3) {
                // MsgDetailActivity marks the inbox row read by its key and owner, which are
                // computed as handleNotificationReceived files the row.
                bundle.putInt(AppConstants.KEY_ID, schoolId + noticeId + data.getUserid());
                bundle.putInt("userid", schoolId + data.getUserid());
                Intent intent = new Intent(context, MsgDetailActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            } else if (noticeType == 4) {
                Intent intent = new Intent(context, NotificationDetailsActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            } else if (noticeType == 5) {
                Intent intent = new Intent(context, NotificationDetailsActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            } else if (noticeType == 501) {
                Intent intent = new Intent(context, AskForLeaveActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            } else if (noticeType == 505) {
                Intent intent = new Intent(context, DiscussDetailsActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(intent);
            }
        }
    }


    //通知到达回调
    private void handleNotificationReceived(Context context, String extras) {
        // Only notices whose type is below 10 and not 5 are filed in the inbox and announced with
        // Tip 1. All other types are ignored.
        if (!TextUtils.isEmpty(extras)) {
            JsonWrapper jsonWrapper = JsonWrapper.parse(extras);
            String data = jsonWrapper.getString("data");
            JsonWrapper notice = JsonWrapper.parse(data);
            String addtime = notice.getString("addtime");
            int noticeid = notice.getInt("noticeid");
            String content = notice.getString("content");
            int noticetype = notice.getInt("noticetype");
            String title = notice.getString("title");
            String username = notice.getString("username");
            if (noticetype < 10 && noticetype != 5) {
                try {
                    Login.DataBean loginData = UserSession.getInstance(context).getLogin().getData();
                    if (loginData.getRole() == AppConstants.ROLE_GARTEN) {
                        schoolId = UserSession.getInstance(context).getSchoolId();
                    } else if (loginData.getRole() == AppConstants.ROLE_TEACHER) {
                        schoolId = UserSession.getInstance(context).getClassId();
                    }
                    // The row key is schoolId + noticeid + userid and the owner is schoolId +
                    // userid, both plain int sums. The row also stores the content, time, title
                    // and username, with false among its arguments.
                    UserSession.getInstance(context).getDaoSession().getMsgLitepalDao().insert(new MsgLitepal(schoolId + noticeid + loginData.getUserid(), noticeid, noticetype, content, addtime, false, title, username, schoolId + loginData.getUserid()));
                } catch (SQLiteConstraintException e) {
                }
                Tip event = new Tip();
                event.setTip(1);
                EventBus.getDefault().post(event);
            }
        }
    }


}
