package com.valdadex.teacher.ui.mvp.remote;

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
import com.valdadex.teacher.entity.KnowledgeTheme;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.entity.Multiple;
import com.valdadex.teacher.entity.RecordList;
import com.valdadex.teacher.entity.SettingAtt;
import com.valdadex.teacher.entity.TaskInfo;
import com.valdadex.teacher.entity.TaskList;
import com.valdadex.teacher.entity.TeachersLeaveList;
import com.valdadex.teacher.entity.TodayAttendance;
import com.valdadex.teacher.entity.TodayAttendanceTeachers;
import com.valdadex.teacher.entity.WifiList;
import com.valdadex.teacher.entity.ZlunDiscussList;

import java.util.List;

/**
 * Every call reports its outcome through listeners or ResultCallback, not through return values.
 */
public interface ApiService {


    void cancelRequests(Object tag);


    interface AttendanceListener {
        void onAttendanceLoaded(TodayAttendance data, String message);

        void onTeacherAttendanceLoaded(TodayAttendanceTeachers t, String message);
    }


    interface SettingListener {
        void onSettingLoaded(SettingAtt s);

        void onEmpty();
    }

    void loadAttendanceConfigs(SettingListener listener);

    void getGartenInfo(ResultCallback<GartenInfo> callback);

    /**
     * There are two callbacks: the first takes the date bean and the second, errorHandler, takes a
     * String.
     */
    void getServerDate(ResultCallback<DateUtils.DataBean> timeCallback, ResultCallback<String> errorHandler);

    void loadAttendanceStats(String token, int feedbackid, AttendanceListener listener);

    void fetchUploadToken(String userid, ResultCallback<String> versionCallback);

    void savePunchRecord(String token, String content, int anchor_amount, int eloquence_amount,
                          int fluency_amount, int integrity_amount, String star, String tag,
                          String reporterId, ResultCallback<String> resultCallback, ResultCallback<String> errorHandler);

    interface LoginListener {
        void onLoginSuccess(Login l);
    }

    void login(String username, String password, LoginListener listener);

    /**
     * The argument order differs from listGartenNotifiPage, so check positions when switching
     * between the two.
     */
    void listGartenNotifi(int pageIndex, int categoryid, int getall, int pageSize, ResultCallback<GartenNotifi> callback);

    /**
     * Here pageSize comes before getall and categoryid, unlike in listGartenNotifi.
     */
    void listGartenNotifiPage(int pageIndex, int pageSize, int getall, int categoryid, int flag, ResultCallback<GartenNotifi> callback);

    void listClasses(int record_type, int teacherid, int getall, ResultCallback<ClassList> callback);

    void unlikeFeed(int classid, int pageIndex, ResultCallback listCallBack);

    void approveLeave(int recordid, int reportid, String recorduid, ResultCallback<String> callback);

    void listRecords(int classid, int pageIndex, int bab_sing, ResultCallback<RecordList> callback);

    void listClassFeeds(int classid, int pageIndex, int flag, String created_date, ResultCallback<ClassFeed> callback);


    void deleteFeed(int taskid, ResultCallback listCallBack);

    void listAttTeachers(ResultCallback<List<AttTeachers.DataBean>> listCallBack);

    void listTaskWarehouse(int actualid, int num, int PageIndex, ResultCallback<BbayTaskDetails> listCallBack);

    void getMultipleData(int age, int discussid, ResultCallback<Multiple> listCallBack);

    void listDiscuss(int pageIndex, int pageSize, ResultCallback<Discuss> listCallBack);

    /**
     * Like listDiscuss, with a String filter: the tasks that one user added.
     */
    void listDiscussByUser(int pageIndex, int pageSize, String filter, ResultCallback<Discuss> listCallBack);

    void deleteClassShow(int discussid, ResultCallback listCallBack);

    void listTasks(int status, int record_type, String start_time, String end_time, ResultCallback<TaskList> callback);

    void getTaskInfo(int taskid, ResultCallback<TaskInfo> callback);

    void replyFeed(int evaluateid, String content, int specialimg, int staffid, String photo_zip_name, ResultCallback callback);

    void getWifiList(ResultCallback<WifiList> listCallBack);

    void listAttendanceRecords(int days, String start_time, String end_time, ResultCallback<AttendanceRecordList> listCallback, ResultCallback<String> errorHandler);


    void listCategories(int record_type, int parent_sort, int category_sort, ResultCallback<CategoryFirst> listCallBack);


    /**
     * Generic result hook. Methods declaring a raw ResultCallback pass their data as Object, so
     * callers must cast or wrap it, as AnswerDetailPresenter does with JsonWrapper.
     */
    interface ResultCallback<T> {
        void onResult(T data);
    }

    void listTeachersLeave(int pageIndex, int pageSize, ResultCallback<TeachersLeaveList> listCallBack);

    void getDiscussDetail(int discussid, ResultCallback<DiscussDetail> listCallBack);

    void listHotRecommend(int columnid, int total, int getall, ResultCallback<HotRecommend> listCallBack);

    void likeReply(int likeid, ResultCallback listCallBack);

    void likeFeed(int showId, ResultCallback callback);

    void listAds(int record_type, int getall, int total, ResultCallback<AdList> listCallBack);

    void unlikeReply(int webid, ResultCallback listCallBack);

    void listZlunDiscuss(int pageSize, int orderby, int pageIndex, ResultCallback<ZlunDiscussList> listCallBack);

    void getKnowledgeTheme(int userid, ResultCallback<KnowledgeTheme> listCallBack);

    /**
     * AnswerDetailPresenter.loadReplies uses this, with pageIndex starting at 1.
     */
    void listAnswerReplies(int pageIndex, int pageSize, int discussId, ResultCallback<AnswerReply> listCallBack);

    void favorDiscuss(int discussid, ResultCallback<String> listCallBack);


}
