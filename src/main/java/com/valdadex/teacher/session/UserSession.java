/*
 * Wraps the stored login answer and the chosen class and kindergarten for the rest of the app. One
 * instance, bound to the application context, reads SpHelper preferences. Each getter parses the
 * login JSON afresh, so it reflects whatever was stored last. Class and kindergarten come from
 * their own preference keys, and the kindergarten falls back to the login's values when none was
 * chosen. The many alias getters all delegate to a few base getters.
 */
package com.valdadex.teacher.session;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valdadex.teacher.base.BaseApplication;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.gen.DaoSession;
import com.valdadex.teacher.utils.SpHelper;

/**
 * The logged-in teacher: the login answer that ServerApi stores under KEY_LOGIN_INFO, plus the
 * class and kindergarten chosen after login.
 */
public class UserSession {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static UserSession instance;
    private final SpHelper prefs;

    private UserSession(Context context) {
        prefs = SpHelper.getInstance(context);
    }

    public static UserSession getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so a passed activity is
            // not retained by the singleton.
            instance = new UserSession(context.getApplicationContext());
        }
        return instance;
    }

    public static UserSession get(Context context) {
        return getInstance(context);
    }

    /**
     * Never returns null and never returns null data. With nothing stored it returns an empty
     * Login whose DataBean fields are all default, so a token read before login comes from that
     * empty bean.
     */
    public Login getLogin() {
        String json = prefs.getString(AppConstants.KEY_LOGIN_INFO, "");
        Login login = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, Login.class);
        if (login == null) {
            login = new Login();
        }
        if (login.getData() == null) {
            login.setData(new Login.DataBean());
        }
        return login;
    }

    public Login getLoginInfo() {
        return getLogin();
    }

    public Login getLoginUser() {
        return getLogin();
    }

    public Login getUserInfo() {
        return getLogin();
    }

    /**
     * Each call parses the preference string again, so a value read through data() is as fresh as
     * the last write to KEY_LOGIN_INFO.
     */
    private Login.DataBean data() {
        return getLogin().getData();
    }

    public String getToken() {
        return data().getToken();
    }

    public String getPhone() {
        return data().getMobileno();
    }

    public String getAccount() {
        return getPhone();
    }

    public int getUserId() {
        return data().getUserid();
    }

    public int getTeacherId() {
        return getUserId();
    }

    public int getPrincipalId() {
        return getUserId();
    }

    public String getUserName() {
        return data().getUsername();
    }

    public String getName() {
        return getUserName();
    }

    public String getTeacherName() {
        return getUserName();
    }

    public String getHeadPic() {
        return data().getHeadpic();
    }

    public String getHeadPath() {
        return getHeadPic();
    }

    public String getDefaultHeadPic() {
        return getHeadPic();
    }

    public String getDefaultHeadPath() {
        return getHeadPic();
    }

    public String getTeacherHead() {
        return getHeadPic();
    }

    public String getBabyHead() {
        return getHeadPic();
    }

    /**
     * This is a read-modify-write of the whole login JSON; only the head picture changes and every
     * other field is written back as it was read.
     */
    public void setHeadPic(String headPic) {
        Login login = getLogin();
        login.getData().setHeadpic(headPic);
        prefs.putString(AppConstants.KEY_LOGIN_INFO, new Gson().toJson(login));
    }

    public Integer getRole() {
        return data().getRole();
    }

    public int getRoleCode() {
        // The Integer from getRole is unboxed here.
        return getRole();
    }

    public int getIdentity() {
        return getRole();
    }

    public String getIdentityName() {
        // getRole is unboxed for the switch. Role 1 gives 园长, 2 gives 班主任, and 3 or any other
        // value gives 老师.
        switch (getRole()) {
            case AppConstants.ROLE_GARTEN:
                return "园长";
            case AppConstants.ROLE_TEACHER:
                return "班主任";
            default:
                return "老师";
        }
    }

    public Integer getUserType() {
        return data().getUsertype();
    }

    public Integer getGartenId() {
        // A chosen kindergarten, stored as a decimal string, overrides the one in the login
        // answer; for example "12" returns 12, and "" falls back to data().getGartenid().
        String id = prefs.getString(AppConstants.KEY_GARTEN_ID, "");
        return TextUtils.isEmpty(id) ? data().getGartenid() : Integer.parseInt(id);
    }

    public int getGardenId() {
        return getGartenId();
    }

    public int getKindergartenId() {
        return getGartenId();
    }

    public int getSchoolId() {
        return getGartenId();
    }

    public String getGartenName() {
        String name = prefs.getString(AppConstants.KEY_GARTEN_NAME, "");
        return TextUtils.isEmpty(name) ? data().getGartenname() : name;
    }

    public Integer getClassId() {
        String id = prefs.getString(AppConstants.KEY_CLASS_ID, "");
        // When no class has been chosen this returns 0, and there is no fallback to the login
        // answer, unlike getGartenId.
        return TextUtils.isEmpty(id) ? 0 : Integer.parseInt(id);
    }

    public String getClassName() {
        // Returns "" rather than null when no class has been chosen.
        return prefs.getString(AppConstants.KEY_CLASS_NAME, "");
    }

    public DaoSession getDaoSession() {
        return BaseApplication.getInstance().getDaoSession();
    }
}
