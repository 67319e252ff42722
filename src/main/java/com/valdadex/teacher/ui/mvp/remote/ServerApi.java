/*
 * Wraps the school app's web API for the teacher screens as one shared ServerApi that implements
 * ApiService. Each call builds its parameters as a map, a JSONObject or URL path segments, sends
 * them with OkGo, and in the success handler turns the response body into an entity with Gson or
 * passes the raw body to the caller's ResultCallback or listener. Requests read the session token
 * from UserSession, except the two login calls, which send none. Every request is tagged with the
 * singleton, so cancelRequests can stop them together. login stores the mobile number, password
 * and login response in SpHelper, and reLogin later reads those stored values back.
 */
package com.valdadex.teacher.ui.mvp.remote;

import android.content.Context;
import android.util.Log;

import com.valdadex.teacher.entity.AdList;
import com.valdadex.teacher.entity.AnswerReply;
import com.valdadex.teacher.entity.AttTeachers;
import com.valdadex.teacher.entity.AttendanceRecordList;
import com.valdadex.teacher.entity.BbayTaskDetails;
import com.valdadex.teacher.entity.CategoryFirst;
import com.valdadex.teacher.entity.ClassFeed;
import com.valdadex.teacher.entity.ClassList;
import com.valdadex.teacher.entity.DateUtils;
import com.valdadex.teacher.entity.Discuss;
import com.valdadex.teacher.entity.DiscussDetail;
import com.valdadex.teacher.entity.GartenInfo;
import com.valdadex.teacher.entity.GartenNotifi;
import com.valdadex.teacher.entity.HotRecommend;
import com.valdadex.teacher.entity.IsInGroup;
import com.valdadex.teacher.entity.KnowledgeTheme;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.entity.Multiple;
import com.valdadex.teacher.entity.RecordList;
import com.valdadex.teacher.entity.SettingAtt;
import com.valdadex.teacher.entity.TaskInfo;
import com.valdadex.teacher.entity.TaskList;
import com.valdadex.teacher.entity.TeacherMonthAtt;
import com.valdadex.teacher.entity.TeacherTodayAtt;
import com.valdadex.teacher.entity.TeachersLeaveList;
import com.valdadex.teacher.entity.TodayAttendance;
import com.valdadex.teacher.entity.TodayAttendanceTeachers;
import com.valdadex.teacher.entity.WifiList;
import com.valdadex.teacher.entity.ZlunDiscussList;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.utils.SpHelper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All replies arrive asynchronously through OkGo callbacks, never as return values. Many success
 * handlers check a result code, a total or a data field first and simply return when the check
 * fails, so a caller's callback may never fire for an empty or unsuccessful reply.
 */
public class ServerApi implements ApiService {

    /**
     * Filled once by getInstance and then shared. Because each request calls tag(this) on this
     * object, it is also the tag that cancels every pending request made here.
     */
    public static ServerApi instance = null;
    /**
     * Set by getInstance to a second ServerApi built with the no-arg constructor, so that inner
     * object's context stays null.
     */
    private ApiService delegate;
    /**
     * Comes from whichever caller first reached getInstance. It is used for every SpHelper and
     * UserSession lookup, so token, garten id and user id always come from that first context.
     */
    private Context context;

    /**
     * Leaves delegate and context null. getInstance uses it only to build the inner delegate
     * object.
     */
    private ServerApi() {
    }

    private ServerApi(ApiService delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    /**
     * Double-checked creation: the null test outside the lock skips locking once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * building one. After the first call, the context argument is ignored.
     */
    public static ServerApi getInstance(Context context) {
        if (instance == null) {
            synchronized (ServerApi.class) {
                if (instance == null) {
                    // The outer object receives the context and is the one returned and used. The
                    // inner object is built with no context.
                    instance = new ServerApi(new ServerApi(), context);
                }
            }
        }
        return instance;
    }

    /**
     * Logs in again with the mobile number and password that login saved earlier. If none were
     * saved, both values default to an empty string and are still sent. No caller is notified. On
     * success the only effects are the updated SpHelper entries, so screens must read the login
     * info back from preferences themselves.
     */
    public void reLogin() {
        String mobile = SpHelper.getInstance(context).getString(AppConstants.KEY_MOBILE, "");
        String password = SpHelper.getInstance(context).getString(AppConstants.KEY_PASSWORD, "");

        // Uses the same parameter names and the same DateUtils2.encode step as login, so both
        // calls post the same request body.
        Map<String, String> params = new HashMap<>();
        params.put("mobileno", mobile);
        params.put("password", password);

        OkGo.<String>post("http://api.school-app.example/app/service/user/teacher/login")
                .tag(this)
                .upJson(DateUtils2.encode(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("cx", "重新登录");
                        Login login = new Gson().fromJson(response.body(), Login.class);
                        // Overwrites the stored login info with the fresh response body and saves
                        // the credentials again, matching what login writes. firstSplash is reset
                        // to false here as it is in login.
                        SpHelper.getInstance(context).put(AppConstants.KEY_LOGIN_INFO, response.body());
                        SpHelper.getInstance(context).put(AppConstants.KEY_MOBILE, mobile);
                        SpHelper.getInstance(context).put(AppConstants.KEY_PASSWORD, password);
                        SpHelper.getInstance(context).put("firstSplash", false);

                    }
                });
    }

    /**
     * Paged notice list filtered by type and garten, plus the adding user. It posts to the same
     * endpoint as listGartenNotifi and differs only in the extra adduser field. Numbers are put
     * into the JSONObject directly, so they go out as JSON numbers, not strings.
     */
    @Override
    public void listGartenNotifiPage(int curPage, int pageSize, int noticeType, int gartenId, int addUser, final ResultCallback<GartenNotifi> callback) {
        JSONObject params = new JSONObject();
        // The request is built and sent inside the try. If any put throws, nothing is sent and the
        // callback never runs.
        try {
            params.put("curpage", curPage);
            params.put("pagesize", pageSize);
            params.put("noticetype", noticeType);
            params.put("gartenid", gartenId);
            params.put("adduser", addUser);
            OkGo.<String>post("http://api.school-app.example/app/service/notice/sendlist")
                    .upJson(params)
                    .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                    .tag(this)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            JsonWrapper.parse(response.body());
                            GartenNotifi gartenNotifi=new Gson().fromJson(response.body(),GartenNotifi.class);
                            // The callback runs with no check of any result code, so callers get
                            // whatever Gson mapped from the body.
                            callback.onResult(gartenNotifi);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /**
     * Same notice request as listGartenNotifiPage, but without the adduser filter. The reply is
     * handled the same way, with no success check.
     */
    @Override
    public void listGartenNotifi(int curPage, int pageSize, int noticeType, int gartenId, final ResultCallback<GartenNotifi> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("curpage", curPage);
            params.put("pagesize", pageSize);
            params.put("noticetype", noticeType);
            params.put("gartenid", gartenId);
            OkGo.<String>post("http://api.school-app.example/app/service/notice/sendlist")
                    .upJson(params)
                    .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                    .tag(this)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            JsonWrapper.parse(response.body());
                            GartenNotifi gartenNotifi=new Gson().fromJson(response.body(),GartenNotifi.class);
                            callback.onResult(gartenNotifi);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Paged progress records for one teaching task. Each int is turned into a string by appending
     * "" (for example taskId 42 becomes "42"), then the map is passed through DateUtils2.encode
     * before upload.
     */
    @Override
    public void listRecords(int taskId, int curPage, int pageSize, final ResultCallback<RecordList> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("curpage", curPage + "");
        params.put("pagesize", pageSize + "");
        params.put("taskid", taskId + "");
        OkGo.<String>post("http://api.school-app.example/app/service/teachingtask/progressrecord/list")
                .tag(this)
                .upJson(DateUtils2.encode(params))
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        RecordList recordList = new Gson().fromJson(response.body(), RecordList.class);
                        callback.onResult(recordList);
                    }
                });
    }

    /**
     * Unlike listRecords, the string map is wrapped straight in a JSONObject, with no
     * DateUtils2.encode step. If classId is null, appending "" yields the text "null", and that is
     * what gets sent.
     */
    @Override
    public void listClassFeeds(int curPage, int pageSize, int gartenId, String classId, final ResultCallback<ClassFeed> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("curpage", curPage + "");
        params.put("pagesize", pageSize + "");
        params.put("gartenid",gartenId+ "");
        params.put("classid", classId + "");

        OkGo.<String>post("http://api.school-app.example/app/service/classshow/list")
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ClassFeed classFeed = new Gson().fromJson(response.body(), ClassFeed.class);
                        callback.onResult(classFeed);
                    }
                });
    }

    /**
     * Lists teaching tasks from the "mylist" endpoint. adduser and gartenid are not parameters
     * here; they are read from the current UserSession, so the result always concerns the
     * logged-in user.
     */
    @Override
    public void listDiscuss(int curPage, int pageSize, final ResultCallback<Discuss> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("curpage", curPage + "");
        params.put("pagesize", pageSize + "");
        params.put("adduser", UserSession.getInstance(context).getUserId() + "");
        params.put("gartenid", UserSession.getInstance(context).getGartenId() + "");

        OkGo.<String>post("http://api.school-app.example/app/service/teachingtask/mylist")
                .tag(this)
                .upJson(DateUtils2.encode(params))
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Discuss discuss = new Gson().fromJson(response.body(), Discuss.class);
                        callback.onResult(discuss);
                    }
                });
    }

    /**
     * Like listDiscuss, but it calls the plain "list" endpoint and takes adduser from the caller,
     * so it can list another teacher's tasks. gartenid still comes from the session.
     */
    @Override
    public void listDiscussByUser(int curPage, int pageSize, String userId, final ResultCallback<Discuss> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("curpage", curPage + "");
        params.put("pagesize", pageSize + "");
        params.put("gartenid", UserSession.getInstance(context).getGartenId() + "");
        params.put("adduser", userId);
        OkGo.<String>post("http://api.school-app.example/app/service/teachingtask/list")
                .tag(this)
                .upJson(DateUtils2.encode(params))
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Discuss discuss = new Gson().fromJson(response.body(), Discuss.class);
                        callback.onResult(discuss);
                    }
                });
    }

    /**
     * The caller chooses both the name and the value of one filter field. For example, key
     * "classid" with value "5" posts {"classid":"5","curpage":"1","pagesize":"10"}.
     */
    @Override
    public void listTasks(int curPage, int pageSize, String value, String key, final ResultCallback<TaskList> callback) {
        Map<String, String> params = new HashMap<>();
        // The filter is put first, so if key is "curpage" or "pagesize", the later put replaces
        // the caller's value with the paging value.
        params.put(key, value + "");
        params.put("curpage", curPage + "");
        params.put("pagesize", pageSize + "");
        OkGo.<String>post("http://api.school-app.example/app/service/babytask/task/list")
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TaskList tasks = new Gson().fromJson(response.body(), TaskList.class);
                        callback.onResult(tasks);
                    }
                });

    }

    /**
     * Fetches one teaching task's detail.
     */
    @Override
    public void getTaskInfo(int taskId, final ResultCallback<TaskInfo> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("taskid", taskId + "");
        OkGo.<String>post("http://api.school-app.example/app/service/teachingtask/detail")
                .tag(this)
                .upJson(DateUtils2.encode(params))
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TaskInfo taskInfo = new Gson().fromJson(response.body(), TaskInfo.class);
                        // Keeps the raw JSON text on the parsed object so callers can read fields
                        // the TaskInfo class does not map.
                        taskInfo.setResponse(response.body());
                        callback.onResult(taskInfo);
                    }
                });
    }

    /**
     * Posts a reply to a class show item. parentId, parentUserId and parentUserName are sent as
     * given, all as strings. The callback gets the raw response body with no check of the result.
     */
    @Override
    public void replyFeed(int showId, String content, int parentId, int parentUserId, String parentUserName,
                                final ResultCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("showid", showId + "");
        params.put("content", content);
        params.put("parentid", parentId + "");
        params.put("parentuserid", parentUserId + "");
        params.put("parentusername", parentUserName);

        OkGo.<String>post("http://api.school-app.example/app/service/classshow/reply/new")
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onResult(response.body());
                    }
                });
    }

    /**
     * GET request whose path carries the garten id, the date string and the teacher id in that
     * order, for example 7, "D" and "3" give ".../attendance/7/D/3". A date containing "/" would
     * therefore add extra path segments.
     */
    @Override
    public void listAttendanceRecords(int gartenId, String date, String teacherId, final ResultCallback<AttendanceRecordList> callback, final ResultCallback<String> errorCallback) {
        OkGo.<String>get("http://api.school-app.example/attendance/attendance/record/attendance/" + gartenId + "/" + date + "/" + teacherId)
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the body fails DateUtils2.isSuccess, neither callback runs.
                        // errorCallback fires only when OkGo reports a transport or HTTP error.
                        if (DateUtils2.isSuccess(response.body())) {
                            AttendanceRecordList list = new Gson().fromJson(response.body(), AttendanceRecordList.class);
                            callback.onResult(list);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Passes the Response object's toString text, not the body, to
                        // errorCallback.
                        errorCallback.onResult(response.toString());
                    }
                });

    }

    /**
     * Loads every attendance configuration for the session's garten, with the garten id in the URL
     * path.
     */
    @Override
    public void loadAttendanceConfigs(final SettingListener listener) {
        OkGo.<String>get("http://api.school-app.example/attendance/attendance/config/findAll/" + UserSession.getInstance(context).getGartenId())
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper json = JsonWrapper.parse(response.body());
                        JsonWrapper jsonArray = json.getChild("data");
                        // onEmpty fires both when "data" is missing and when it has no entries.
                        // Only a non-empty "data" leads to a full SettingAtt parse and
                        // onSettingLoaded.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            SettingAtt settingAtt = new Gson().fromJson(response.body(), SettingAtt.class);
                            listener.onSettingLoaded(settingAtt);
                        } else {
                            listener.onEmpty();
                        }
                    }
                });
    }

    /**
     * Fetches the kindergarten detail for the session's garten.
     */
    @Override
    public void getGartenInfo(final ResultCallback<GartenInfo> callback) {
        JSONObject params = new JSONObject();
        // The put happens in its own try, so the request below is still sent even if the put
        // throws, with an empty body in that case.
        try {
            params.put("gartenid", UserSession.getInstance(context).getGartenId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post("http://api.school-app.example/app/service/kindergarten/detail")
                .tag(this)
                .upJson(params)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a reply that passes DateUtils2.isSuccess is parsed and delivered.
                        // Other replies are dropped without a callback.
                        if (DateUtils2.isSuccess(response.body())) {
                            GartenInfo gartenInfo = new Gson().fromJson(response.body(), GartenInfo.class);
                            Log.e("cx", response.body());
                            gartenInfo.getData().getTeachernum();


                            int babyNum = 0;
                            for (GartenInfo.DataBean.ClasslistBean value : gartenInfo.getData().getClasslist()) {
                                babyNum = babyNum + value.getBabynum();
                            }

                            callback.onResult(gartenInfo);
                        }
                    }
                });
    }

    /**
     * Fetches the server's holiday and workday data. Only the inner data bean is passed on, and
     * only when DateUtils2.isSuccess accepts the body. A transport or HTTP failure instead sends
     * the Response toString text to errorCallback.
     */
    @Override
    public void getServerDate(final ResultCallback<DateUtils.DataBean> callback, final ResultCallback<String> errorCallback) {
        OkGo.<String>get("http://api.school-app.example/attendance/dateUtils/holidayAndWorkdays")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (DateUtils2.isSuccess(response.body())) {
                            DateUtils data = new Gson().fromJson(response.body(), DateUtils.class);
                            callback.onResult(data.getData());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        errorCallback.onResult(response.toString());
                    }
                });


    }

    /**
     * OkGo cancels every request carrying the given tag. Since each request here is tagged with
     * the ServerApi singleton, passing that instance cancels all of them, while a different tag
     * stops none of these requests.
     */
    @Override
    public void cancelRequests(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }


    /**
     * path is appended directly after ".../app/service", so it must start with "/". For example
     * "/x" gives ".../app/service/x". The body holds only the session's garten id, kept as a map
     * value, not a string.
     */
    @Override
    public void loadAttendanceStats(String path, final int type, final AttendanceListener listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("gartenid", UserSession.getInstance(context).getGartenId());

        OkGo.<String>post("http://api.school-app.example/app/service" + path)
                .tag(this)
                .upJson(new JSONObject(params))
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Nothing is delivered unless DateUtils2.hasData accepts the body.
                        if (DateUtils2.hasData(response.body())) {
                            // type 1 selects the TodayAttendance parse and onAttendanceLoaded. Any
                            // other value, such as 0 or 2, selects the teacher variant. Both
                            // listener methods also receive the raw body.
                            if (type == 1) {
                                TodayAttendance attendance = new Gson().fromJson(response.body(), TodayAttendance.class);
                                listener.onAttendanceLoaded(attendance, response.body());
                            } else {
                                TodayAttendanceTeachers attendanceTeachers = new Gson().fromJson(response.body(), TodayAttendanceTeachers.class);
                                listener.onTeacherAttendanceLoaded(attendanceTeachers,response.body());
                            }
                        }
                    }
                });
    }

    /**
     * Requests an upload authorisation for the named bucket and hands only the "data" string from
     * the reply to the callback.
     */
    @Override
    public void fetchUploadToken(String bucketName, final ResultCallback<String> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("bucketname", bucketName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://api.school-app.example/app/service/qiniu/getauth")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .upJson(object)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper jsonWrapper = JsonWrapper.parse(response.body());
                        callback.onResult(jsonWrapper.getString("data"));
                    }
                });
    }

    /**
     * Records one clock-in. Unlike most requests here, keys are camelCase, and date, gartenId and
     * teacherId are nested under "id". For example the body looks like
     * {"bssid":...,"id":{"date":...,"gartenId":7,"teacherId":3},"year":...,"month":...}.
     */
    @Override
    public void savePunchRecord(String bssid, String date, int gartenId, int teacherId,
                                 int year, int month, String phoneUuid, String recordTime,
                                 String teacherName, final ResultCallback<String> callback, final ResultCallback<String> errorCallback) {
        JSONObject object = new JSONObject();
        try {
            object.put("bssid", bssid);

            JSONObject data = new JSONObject();
            data.put("date", date);
            data.put("gartenId", gartenId);
            data.put("teacherId", teacherId);

            object.put("id", data);
            object.put("year", year);
            object.put("month", month);
            object.put("phoneUuid", phoneUuid);
            object.put("recordTime", recordTime);
            object.put("teacherName", teacherName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post("http://api.school-app.example/attendance/attendance/record/save")
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .tag(this)
                .upJson(object)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw body is delivered whatever result code it carries, so callers
                        // must check success themselves.
                        callback.onResult(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        errorCallback.onResult(response.toString());
                    }
                });
    }

    /**
     * Posts the credentials, saves the raw login response and both credentials in SpHelper, and
     * then notifies the listener. Saving first means the stored values are in place before
     * onLoginSuccess runs, which is also what reLogin later reads. A failed request never reaches
     * the listener.
     */
    @Override
    public void login(final String mobile, final String password, final LoginListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("mobileno", mobile);
        params.put("password", password);

        OkGo.<String>post("http://api.school-app.example/app/service/user/teacher/login")
                .tag(this)
                .upJson(DateUtils2.encode(params))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Login login = new Gson().fromJson(response.body(), Login.class);
                        SpHelper.getInstance(context).put(AppConstants.KEY_LOGIN_INFO, response.body());
                        SpHelper.getInstance(context).put(AppConstants.KEY_MOBILE, mobile);
                        SpHelper.getInstance(context).put(AppConstants.KEY_PASSWORD, password);
                        SpHelper.getInstance(context).put("firstSplash", false);
                        listener.onLoginSuccess(login);
                    }
                });
    }

    /**
     * Paged class list for a garten.
     */
    @Override
    public void listClasses(int gartenId, int curPage, int pageSize, final ResultCallback<ClassList> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("gartenid", gartenId + "");
        params.put("curpage", curPage + "");
        params.put("pagesize", pageSize + "");
        // graduated is always sent as "1". Callers cannot change it.
        params.put("graduated", "1");

        OkGo.<String>post("http://api.school-app.example/app/service/kindergarten/class/extendlist")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        ClassList classList = new Gson().fromJson(response.body(), ClassList.class);
                        callback.onResult(classList);
                    }
                });
    }

    /**
     * Removes a like on a class show item and sends the user id explicitly, which likeFeed does
     * not. Failures are only logged, and the callback never hears about them.
     */
    @Override
    public void unlikeFeed(int showId, int userId, final ResultCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("showid", showId + "");
        params.put("userid", userId + "");

        OkGo.<String>post("http://api.school-app.example/app/service/classshow/like/delete")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onResult(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.w("gz", response.toString());
                    }
                });
    }


    /**
     * Uses PUT with form parameters from HttpParams, not a JSON body. leaveId and flag go out as
     * strings and remark as given. Only successful replies reach the callback.
     */
    @Override
    public void approveLeave(int leaveId, int flag, String remark, final ResultCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("leaveId", leaveId + "");
        params.put("flag", flag + "");
        params.put("remark", remark);
        HttpParams httpParam = new HttpParams();
        httpParam.put(params);
        OkGo.<String>put("http://api.school-app.example/attendance/attendance/approve/approve")
                .params(httpParam)
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("cx", response.body());
                        callback.onResult(response.body());
                    }
                });
    }

    /**
     * Forwards to deleteClassShow, so both names send the same request.
     */
    @Override
    public void deleteFeed(int showId, final ResultCallback<String> callback) {
        deleteClassShow(showId, callback);
    }

    /**
     * Deletes a class show item by id and passes the raw reply to the callback with no result
     * check.
     */
    @Override
    public void deleteClassShow(int showId, final ResultCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("showid", showId + "");

        OkGo.<String>post("http://api.school-app.example/app/service/classshow/delete")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onResult(response.body());
                    }
                });
    }

    /**
     * Fetches the garten's attendance users with a GET request. The callback gets only the inner
     * list, and only when it is non-null and has at least one entry. An empty list produces no
     * callback.
     */
    @Override
    public void listAttTeachers(final ResultCallback<List<AttTeachers.DataBean>> callback) {
        OkGo.<String>get("http://api.school-app.example/attendance/attendance/user/get/" + UserSession.getInstance(context).getGartenId())
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        AttTeachers attTeachers = new Gson().fromJson(response.body(), AttTeachers.class);
                        if (attTeachers.getData() != null && attTeachers.getData().size() > 0) {
                            callback.onResult(attTeachers.getData());
                        }
                    }
                });
    }


    /**
     * Paged task warehouse listing for one category.
     */
    @Override
    public void listTaskWarehouse(int curPage, int pageSize, int categoryId, final ResultCallback<BbayTaskDetails> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("categoryid", categoryId);
            params.put("curpage", curPage);
            params.put("pagesize", pageSize);
            OkGo.<String>post("http://api.school-app.example/app/service/babytask/warehouse/list")
                    .upJson(params)
                    .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                    .tag(this)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            // The total gate means a page with total 0 never reaches the callback,
                            // so callers cannot tell an empty category from a reply still pending.
                            if (JsonWrapper.parse(response.body()).getInt("total") > 0 ) {
                                BbayTaskDetails gartenNotifi = new Gson().fromJson(response.body(), BbayTaskDetails.class);
                                callback.onResult(gartenNotifi);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Recent-activity list, delivered only when the reply's "result" is 0.
     */
    @Override
    public void getMultipleData(int curPage, int pageSize, final ResultCallback<Multiple> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("curpage", curPage);
            params.put("pagesize", pageSize);
            OkGo.<String>post("http://api.school-app.example/app/service/recent/list")
                    .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                    .tag(this)
                    .upJson(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (JsonWrapper.parse(response.body()).getInt("result") ==0 ) {
                                Multiple multipleData = new Gson().fromJson(response.body(), Multiple.class);
                                callback.onResult(multipleData);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a like to a class show item. The body holds only showid. Errors are logged, not
     * reported to the callback.
     */
    @Override
    public void likeFeed(int showId, final ResultCallback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("showid", showId + "");

        OkGo.<String>post("http://api.school-app.example/app/service/classshow/like/new")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onResult(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.w("gz", response.toString());
                    }
                });
    }

    /**
     * Lists the garten's registered WiFi entries with a GET request.
     */
    @Override
    public void getWifiList(final ResultCallback<WifiList> callback) {
        OkGo.<String>get("http://api.school-app.example/attendance/attendance/wifi/findAll/" + UserSession.getInstance(context).getGartenId())
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WifiList wifiList = new Gson().fromJson(response.body(), WifiList.class);
                        // Here the full body is parsed by Gson first and the result code is read
                        // from the entity. A non-zero result means no callback.
                        if (wifiList.getResult() ==0 ) {
                            callback.onResult(wifiList);
                        }
                    }
                });
    }


    /**
     * 根据大类查找小类
     */
    @Override
    public void listCategories(int curPage, int pageSize, int parentId, final ResultCallback<CategoryFirst> callback) {
        // An Integer map keeps the values as JSON numbers, so curpage 1 is sent as 1, not "1" as
        // in the string maps. Delivery requires "result" to be 0.
        Map<String, Integer> params = new HashMap<>();
        params.put("curpage", curPage);
        params.put("pagesize", pageSize);
        params.put("parentid", parentId);
        OkGo.<String>post("http://api.school-app.example/app/service/knowledge/category/list")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (JsonWrapper.parse(response.body()).getInt("result") ==0) {
                            CategoryFirst categoryRelate = new Gson().fromJson(response.body(), CategoryFirst.class);
                            callback.onResult(categoryRelate);
                        }
                    }
                });
    }

    /**
     * GET with query parameters gartenId, page and size in camelCase. The garten id comes from the
     * session.
     */
    @Override
    public void listTeachersLeave(int page, int size, final ResultCallback<TeachersLeaveList> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("gartenId", UserSession.getInstance(context).getGartenId() + "");
        params.put("page", page + "");
        params.put("size", size + "");
        OkGo.<String>get("http://api.school-app.example/attendance/attendance/leave/leaveList")
                .params(params)
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("cx",response.body());
                        TeachersLeaveList teachersLeaveList = new Gson().fromJson(response.body(), TeachersLeaveList.class);
                        // Both the data object and its content must be present. Otherwise the
                        // callback is skipped.
                        if (teachersLeaveList.getData()!=null && teachersLeaveList.getData().getContent()!=null) {
                            callback.onResult(teachersLeaveList);
                        }
                    }
                });
    }

    /**
     * Fetches one discussion's detail. The body is passed to Gson and delivered without any result
     * check.
     */
    @Override
    public void getDiscussDetail(int discussId, final ResultCallback<DiscussDetail> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("discussid", discussId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post("http://api.school-app.example/app/service/knowledge/discuss/detail")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DiscussDetail detail = new Gson().fromJson(response.body(), DiscussDetail.class);
                        callback.onResult(detail);
                    }
                });
    }

    /**
     * Statistics for the current month. The date parameter is built from the device clock through
     * DateUtils2.formatDate, so a wrong phone clock asks for the wrong month. The callback runs
     * only for a non-empty list.
     */
    public void getMonthAttendance(final ResultCallback<List<TeacherMonthAtt.DataBean>> monthCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("gartenId", UserSession.getInstance(context).getGartenId() + "");
        params.put("date", DateUtils2.formatDate(new Date()));
        OkGo.<String>get("http://api.school-app.example/attendance/attendance/record/monthAttendance/statistics")
                .tag(this)
                .params(params)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        TeacherMonthAtt data = new Gson().fromJson(response.body(), TeacherMonthAtt.class);
                        if (data.getData() != null && data.getData().size() > 0) {
                            monthCallback.onResult(data.getData());
                        }
                    }
                });
    }

    /**
     * 知识库热门展示列表
     */
    @Override
    public void listHotRecommend(int curPage, int pageSize, int recommend, final ResultCallback<HotRecommend> callback) {
        // Paged knowledge list with a recommend filter. It is delivered only when "result" is 0.
        JSONObject params = new JSONObject();
        try {
            params.put("curpage", curPage);
            params.put("pagesize", pageSize);
            params.put("recommend", recommend);
            OkGo.<String>post("http://api.school-app.example/app/service/knowledge/list")
                    .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                    .tag(this)
                    .upJson(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JsonWrapper result = JsonWrapper.parse(response.body());
                            Log.e("cx", "哈哈" + response.body());
                            if (result.getInt("result")==0) {
                                HotRecommend recommendData = new Gson().fromJson(response.body(),HotRecommend.class);
                                callback.onResult(recommendData);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点赞按钮
     */
    @Override
    public void likeReply(int replyId,final ResultCallback<String> callback) {
        // Likes one discussion reply by id, sent as a JSON number. The raw body goes to the
        // callback.
        Map<String, Integer> params = new HashMap<>();
        params.put("replyid", replyId);

        OkGo.<String>post("http://api.school-app.example/app/service/knowledge/discuss/reply/like")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onResult(response.body());
                    }
                });
    }

    /**
     * Today's attendance for the session's garten. The day is formatted from the device clock
     * through DateUtils2.formatDay and put into the URL path. Only a non-empty data list reaches
     * dayCallback.
     */
    public void getDayAttendance( final ResultCallback<List<TeacherTodayAtt.DataBean>> dayCallback) {
        OkGo.<String>get("http://api.school-app.example/attendance/attendance/record/dayAttendance/" + UserSession.getInstance(context).getGartenId() + "/" + DateUtils2.formatDay(new Date()))
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        TeacherTodayAtt att = new Gson().fromJson(response.body(), TeacherTodayAtt.class);
                        if (att.getData() != null && att.getData().size() > 0) {
                            dayCallback.onResult(att.getData());
                        }
                    }
                });
    }


    /**
     * The params are built in their own try, so the request goes out even if a put throws.
     */
    @Override
    public void listAds(int curPage, int pageSize, int type, final ResultCallback<AdList> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("curpage", curPage);
            params.put("pagesize", pageSize);
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://api.school-app.example/app/service/ad/list")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper result=JsonWrapper.parse(response.body());
                        int resultCode = result.getInt("result");
                        int total = result.getInt("total");
                        // Both conditions must hold. For example result 0 with total 0 delivers
                        // nothing, and so does result 1 with total 5.
                        if (resultCode ==0 && total >0) {
                            AdList adList = new Gson().fromJson(response.body(), AdList.class);
                            callback.onResult(adList);
                        }
                    }
                });
    }

    /**
     * 取消点赞
     */
    @Override
    public void unlikeReply(int replyId, final ResultCallback<String> callback) {
        // Reverses likeReply, posting the same single replyid field to the unlike endpoint.
        Map<String, Integer> params = new HashMap<>();
        params.put("replyid", replyId);

        OkGo.<String>post("http://api.school-app.example/app/service/knowledge/discuss/reply/unlike")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onResult(response.body());
                    }
                });
    }

    /**
     * 知识库详情之主题讨论
     */
    @Override
    public void listZlunDiscuss(int curPage, int pageSize, int discussId, final ResultCallback<ZlunDiscussList> callback) {
        // Posts the same endpoint and body as listAnswerReplies. Only the Gson target type
        // differs, and both deliver only when "result" is 0.
        JSONObject params = new JSONObject();
        try {
            params.put("curpage", curPage);
            params.put("pagesize", pageSize);
            params.put("discussid", discussId);
            OkGo.<String>post("http://api.school-app.example/app/service/knowledge/discuss/reply/list")
                    .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                    .tag(this)
                    .upJson(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JsonWrapper result = JsonWrapper.parse(response.body());
                            if (result.getInt("result")==0) {
                                ZlunDiscussList list = new Gson().fromJson(response.body(), ZlunDiscussList.class);
                                callback.onResult(list);
                            }
                         }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getKnowledgeTheme(int knowledgeId,final ResultCallback<KnowledgeTheme> callback) {
        Map<String, Integer> params = new HashMap<>();
        params.put("knowledgeid", knowledgeId);
        OkGo.<String>post("http://api.school-app.example/app/service/knowledge/detail")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper json=JsonWrapper.parse(response.body());
                        int result = json.getInt("result");
                        JsonWrapper data = json.getChild("data");
                        // "result" must be 0, "data" must exist, and its length must exceed 4. A
                        // data value of length 4 or less is dropped even on success.
                        if (result == 0 && data != null && data.length()>4) {
                            KnowledgeTheme theme=new Gson().fromJson(response.body(), KnowledgeTheme.class);
                            callback.onResult(theme);
                        }
                    }
                });
    }

    /**
     * 知识库详情之回答列表
     */
    @Override
    public void listAnswerReplies(int curPage, int pageSize, int discussId, final ResultCallback<AnswerReply > callback) {
        // Paged replies for a discussion, parsed as AnswerReply. The gate on "result" is 0 is the
        // same as in listZlunDiscuss.
        JSONObject params = new JSONObject();
        try {
            params.put("curpage", curPage);
            params.put("pagesize", pageSize);
            params.put("discussid", discussId);
            OkGo.<String>post("http://api.school-app.example/app/service/knowledge/discuss/reply/list")
                    .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                    .tag(this)
                    .upJson(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JsonWrapper result = JsonWrapper.parse(response.body());
                            if (result.getInt("result")==0) {
                                AnswerReply reply = new Gson().fromJson(response.body(), AnswerReply.class);
                                callback.onResult(reply);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void favorDiscuss(int objId, final ResultCallback<String> callback) {
        // The put is in its own try, so the request is sent even if it throws.
        JSONObject params = new JSONObject();
        try {
            params.put("objid", objId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.<String>post("http://api.school-app.example/app/service/knowledge/discuss/favor")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JsonWrapper jsonWrapper = JsonWrapper.parse(response.body());
                        // Only the reply's "message" text reaches the callback, never the full
                        // body or the result code.
                        callback.onResult(jsonWrapper.getString("message"));
                    }
                });
    }

    /**
     * Sends an HTTP DELETE with the config id as the last path segment, and passes the raw body on
     * with no result check.
     */
    public void deleteAttendanceConfig(int id,final ResultCallback<String> callback) {
        OkGo.<String>delete("http://api.school-app.example/attendance/attendance/config/delete/" + id)
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onResult(response.body());

                    }
                });
    }

    /**
     * Asks the server about one attendance config and delivers the boolean read from the reply's
     * data through isData. There is no result-code check and no error path, so callers hear
     * nothing on failure.
     */
    public void checkInGroup(int configId,final ResultCallback<Boolean> callback) {
        OkGo.<String>get("http://api.school-app.example/attendance/attendance/config/test/" + configId)
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(context).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        IsInGroup group = new Gson().fromJson(response.body(),IsInGroup.class);
                        callback.onResult(group.isData());
                    }
                });

    }



}
