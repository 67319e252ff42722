/*
 * Declares the remote calls that the teacher app's screens make. Every method returns void and
 * hands its outcome to a listener or a ResultCallback instead of returning it. Many list calls are
 * paged by a current page and a page size, and they deliver a typed entity. Several state-changing
 * calls, such as likes, deletes, leave approval and saving a punch record, deliver the response
 * body as a String. A few calls also take a second String callback for the error path.
 * AnswerDetailPresenter uses listAnswerReplies, likeReply and unlikeReply.
 */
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

public interface ApiService {


    /**
     * Cancellation is keyed by an arbitrary tag object, not by a particular call.
     */
    void cancelRequests(Object tag);


    /**
     * This is the listener for loadAttendanceStats; each branch receives its typed object together
     * with the response body string.
     */
    interface AttendanceListener {
        void onAttendanceLoaded(TodayAttendance data, String responseBody);

        void onTeacherAttendanceLoaded(TodayAttendanceTeachers t, String responseBody);
    }


    /**
     * Gives loadAttendanceConfigs an onEmpty branch that is separate from the branch for loaded
     * settings.
     */
    interface SettingListener {
        void onSettingLoaded(SettingAtt s);

        void onEmpty();
    }

    void loadAttendanceConfigs(SettingListener listener);

    void getGartenInfo(ResultCallback<GartenInfo> callback);

    /**
     * Unlike most methods here, this takes a second String callback for the error path beside the
     * typed success callback.
     */
    void getServerDate(ResultCallback<DateUtils.DataBean> timeCallback, ResultCallback<String> errorHandler);

    void loadAttendanceStats(String path, int type, AttendanceListener listener);

    void fetchUploadToken(String bucketName, ResultCallback<String> callback);

    /**
     * The date is passed both as strings (date, recordTime) and as year and month ints, and the
     * signature does not tie them together. Success and error each get their own String callback.
     */
    void savePunchRecord(String bssid, String date, int gartenId, int teacherId,
                          int year, int month, String phoneUuid, String recordTime,
                          String teacherName, ResultCallback<String> resultCallback, ResultCallback<String> errorHandler);

    interface LoginListener {
        void onLoginSuccess(Login l);
    }

    /**
     * The outcome arrives through LoginListener rather than through a ResultCallback.
     */
    void login(String username, String password, LoginListener listener);

    void listGartenNotifi(int curPage, int pageSize, int noticeType, int gartenId, ResultCallback<GartenNotifi> callback);

    /**
     * Takes the same paging and filter parameters as listGartenNotifi, plus addUser.
     */
    void listGartenNotifiPage(int curPage, int pageSize, int noticeType, int gartenId, int addUser, ResultCallback<GartenNotifi> callback);

    void listClasses(int gartenId, int curPage, int pageSize, ResultCallback<ClassList> callback);

    void unlikeFeed(int showId, int userId, ResultCallback<String> listCallBack);

    void approveLeave(int leaveId, int flag, String remark, ResultCallback<String> callback);

    void listRecords(int taskId, int curPage, int pageSize, ResultCallback<RecordList> callback);

    void listClassFeeds(int curPage, int pageSize, int gartenId, String classId, ResultCallback<ClassFeed> callback);


    void deleteFeed(int showId, ResultCallback<String> listCallBack);

    /**
     * This is the only call here whose callback is typed as a bare List instead of a wrapper
     * entity.
     */
    void listAttTeachers(ResultCallback<List<AttTeachers.DataBean>> listCallBack);

    void listTaskWarehouse(int curPage, int pageSize, int categoryId, ResultCallback<BbayTaskDetails> listCallBack);

    void getMultipleData(int curPage, int pageSize, ResultCallback<Multiple> listCallBack);

    void listDiscuss(int pageIndex, int pageSize, ResultCallback<Discuss> listCallBack);

    /**
     * Like listDiscuss, for the given userId: the tasks that this user added.
     */
    void listDiscussByUser(int pageIndex, int pageSize, String userId, ResultCallback<Discuss> listCallBack);

    void deleteClassShow(int showId, ResultCallback<String> listCallBack);

    void listTasks(int curPage, int pageSize, String value, String key, ResultCallback<TaskList> callback);

    void getTaskInfo(int taskid, ResultCallback<TaskInfo> callback);

    void replyFeed(int showId, String content, int parentId, int parentUserId, String parentUserName, ResultCallback<String> callback);

    void getWifiList(ResultCallback<WifiList> listCallBack);

    /**
     * Like getServerDate, this pairs a typed result callback with a separate String error
     * callback.
     */
    void listAttendanceRecords(int gartenId, String date, String teacherId, ResultCallback<AttendanceRecordList> listCallback, ResultCallback<String> errorHandler);


    void listCategories(int curPage, int pageSize, int parentId, ResultCallback<CategoryFirst> listCallBack);


    /**
     * Generic result hook. Methods declaring a ResultCallback<String> pass the response body text,
     * which callers parse, as AnswerDetailPresenter does with JsonWrapper.
     */
    interface ResultCallback<T> {
        void onResult(T data);
    }

    void listTeachersLeave(int pageIndex, int pageSize, ResultCallback<TeachersLeaveList> listCallBack);

    void getDiscussDetail(int discussid, ResultCallback<DiscussDetail> listCallBack);

    void listHotRecommend(int curPage, int pageSize, int recommend, ResultCallback<HotRecommend> listCallBack);

    /**
     * The body text carries a "result" field, which AnswerDetailPresenter treats as success only
     * when it is 0.
     */
    void likeReply(int replyId, ResultCallback<String> listCallBack);

    void likeFeed(int showId, ResultCallback<String> callback);

    void listAds(int curPage, int pageSize, int type, ResultCallback<AdList> listCallBack);

    /**
     * The counterpart of likeReply; AnswerDetailPresenter reads the same "result" field from the
     * body text.
     */
    void unlikeReply(int replyId, ResultCallback<String> listCallBack);

    void listZlunDiscuss(int curPage, int pageSize, int discussId, ResultCallback<ZlunDiscussList> listCallBack);

    void getKnowledgeTheme(int knowledgeId, ResultCallback<KnowledgeTheme> listCallBack);

    /**
     * Backs AnswerDetailPresenter.loadReplies. The AnswerReply it returns holds a result code, one
     * page of DataBean items and the total reply count that stops paging.
     */
    void listAnswerReplies(int pageIndex, int pageSize, int discussId, ResultCallback<AnswerReply> listCallBack);

    void favorDiscuss(int discussid, ResultCallback<String> listCallBack);


}
