/*
 * Holds string keys and integer codes shared by requests, preferences, intents and the parsing of
 * server answers. Many names are aliases assigned from one another or given the same literal, so a
 * value written under one name reads back under any of its aliases. The integer groups are
 * compared with fields of the login and attendance answers. Because several codes share a number,
 * for example 2 is both a role and a late status, the group a code comes from matters more than
 * its name.
 */
package com.valdadex.teacher.session;

/**
 * App-wide constants: header names, preference, bundle and broadcast keys, and the codes the
 * server answers with. Synonyms that name the same thing share one value.
 */
public final class AppConstants {

    /**
     * The private constructor means the class is never instantiated; it is used only through its
     * static fields.
     */
    private AppConstants() {
    }

    // HTTP header that carries the login token
    public static final String HEADER_TOKEN = "token";
    /**
     * These five aliases and HEADER_TOKEN are the same string, so headers set with any of them are
     * one and the same header.
     */
    public static final String TOKEN_HEADER = HEADER_TOKEN;
    public static final String TOKEN_KEY = HEADER_TOKEN;
    public static final String TOKEN = HEADER_TOKEN;
    public static final String KEY_TOKEN = HEADER_TOKEN;
    public static final String SESSION = HEADER_TOKEN;
    /**
     * The request parameter name for the phone number; it is not the same string as the KEY_MOBILE
     * preference key.
     */
    public static final String PARAM_PHONE = "mobileno";

    // SharedPreferences keys
    public static final String KEY_IS_LOGIN = "is_login";
    /**
     * Each alias pair below has a single value, so a preference stored under one name is read
     * under the other.
     */
    public static final String IS_LOGIN = KEY_IS_LOGIN;
    public static final String KEY_LOGIN_INFO = "login_info";
    public static final String LOGIN_INFO = KEY_LOGIN_INFO;
    /**
     * The user info key is also the login info key, so user info and the stored login answer are
     * one preference entry.
     */
    public static final String KEY_USER_INFO = KEY_LOGIN_INFO;
    public static final String KEY_MOBILE = "mobile";
    public static final String ACCOUNT = KEY_MOBILE;
    public static final String KEY_PASSWORD = "password";
    public static final String PASSWORD = KEY_PASSWORD;
    public static final String KEY_CLASS_ID = "class_id";
    /**
     * UserSession reads the chosen class and kindergarten through the KEY_ forms of these keys and
     * parses the ids from strings.
     */
    public static final String CLASS_ID = KEY_CLASS_ID;
    public static final String KEY_CLASS_NAME = "class_name";
    public static final String CLASS_NAME = KEY_CLASS_NAME;
    public static final String KEY_GARTEN_ID = "garten_id";
    public static final String GARTEN_ID = KEY_GARTEN_ID;
    public static final String KEY_GARTEN_NAME = "garten_name";
    public static final String GARTEN_NAME = KEY_GARTEN_NAME;

    // Bundle keys
    public static final String KEY_ID = "id";
    public static final String KEY_DATA = "data";
    public static final String KEY_TYPE = "type";
    public static final String KEY_STATE = "state";
    public static final String KEY_STATUS = "status";
    public static final String KEY_TIME = "time";
    public static final String KEY_TASK = "task";
    public static final String KEY_TASK_JSON = "task_json";
    public static final String KEY_WEB_TYPE = "web_type";
    public static final String WEB_VIEW_TYPE = KEY_WEB_TYPE;
    public static final String KEY_KEYWORD = "keyword";
    public static final String KEYWORD = KEY_KEYWORD;
    /**
     * Keyword and search word share "keyword", so a search term passed under either name is found
     * under the other.
     */
    public static final String KEY_SEARCH_WORD = KEY_KEYWORD;
    public static final String KEY_ADD_USER = "add_user";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_IMAGES = "images";
    /**
     * The EXTRA_ keys are separate strings from the KEY_ keys above, so "extra_data" and "data"
     * are different extras.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_VALUE = "extra_value";
    public static final String EXTRA_DELAY_SEND_TIME = "extra_delay_send_time";
    public static final String EXTRA_ATTENDANCE = "extra_attendance";
    public static final String EXTRA_NOTICE_TYPE = "extra_notice_type";
    public static final String EXTRA_DATA = "extra_data";
    public static final String EXTRA_TASK = "extra_task";
    public static final String EXTRA_TASK_ID = "extra_task_id";
    public static final String EXTRA_TASK_JSON = "extra_task_json";
    public static final String EXTRA_IMAGES = "extra_images";
    public static final String EXTRA_API_PATH = "extra_api_path";
    /**
     * These keys are independent literals; TYPE is "page_type", not "type" like KEY_TYPE.
     */
    public static final String BUNDLE_DATA_KEY = "bundle_data";
    public static final String MODE_KEY = "mode";
    public static final String TASK_INFO_KEY = "task_info";
    /**
     * CameraActivity checks only whether the VIDEO_FLAG extra is present; its value is never read.
     */
    public static final String VIDEO_FLAG = "video_flag";
    public static final String CAMERA_MODE = "camera_mode";
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String TYPE = "page_type";

    // Broadcast actions
    public static final String ACTION_TASK_CREATED = "com.valdadex.teacher.action.TASK_CREATED";
    public static final String ACTION_UPLOAD_TASK = "com.valdadex.teacher.action.UPLOAD_TASK";
    public static final String ACTION_UPLOAD_DONE = "com.valdadex.teacher.action.UPLOAD_DONE";

    // Upload token scopes
    public static final String UPLOAD_TYPE = "feed";
    /**
     * UPLOAD_TOKEN_KEY and TOKEN_SCOPE are both "task" but are written as separate literals.
     */
    public static final String UPLOAD_BUCKET = "notice";
    public static final String UPLOAD_TOKEN_KEY = "task";
    public static final String TOKEN_SCOPE = "task";
    public static final String FEED_TYPE = "head";

    // Roles (Login role): 1 kindergarten staff, 2 class teacher, 3 other teacher
    public static final int ROLE_GARTEN = 1;
    /**
     * Role 1 is named both ROLE_GARTEN and ROLE_CLASS_LIST. UserSession.getIdentityName maps 1 to
     * 园长, 2 to 班主任 and anything else, including 3, to 老师.
     */
    public static final int ROLE_CLASS_LIST = 1;
    /**
     * ROLE_TEACHER, ROLE_CLASS, ROLE_CONTACT_LIST, TEACHER and IDENTITY_CLASS_TEACHER are all 2
     * and can be used interchangeably in comparisons.
     */
    public static final int ROLE_TEACHER = 2;
    public static final int ROLE_CLASS = 2;
    public static final int ROLE_CONTACT_LIST = 2;
    public static final int TEACHER = 2;
    public static final int ROLE_STAFF = 3;
    public static final int IDENTITY_CLASS_TEACHER = 2;

    // User types (Login usertype): the whole kindergarten or one class
    public static final int USER_TYPE_WITHOUT_GARTEN = 0;
    /**
     * 1 and 2 each have two names; 0 marks a user without a kindergarten.
     */
    public static final int USER_TYPE_SCHOOL = 1;
    public static final int GARDEN_USER_TYPE = 1;
    public static final int USER_TYPE_CLASS = 2;
    public static final int CLASS_USER_TYPE = 2;

    // Staff attendance status (1 is normal) and leave codes (0 none, 1 sick leave)
    public static final int STATUS_LATE = 2;
    /**
     * Within this group 2 is both STATUS_LATE and ATTEND_FLAG, and 3 is STATUS_EARLY, LEAVE_FLAG,
     * EXTRA_LEAVE_STATUS and LEAVE_TYPE_OTHER.
     */
    public static final int STATUS_EARLY = 3;
    public static final int STATUS_LEAVE = 4;
    public static final int ATTEND_FLAG = 2;
    public static final int LEAVE_FLAG = 3;
    public static final int OTHER_LEAVE_STATUS = 2;
    public static final int EXTRA_LEAVE_STATUS = 3;
    public static final int LEAVE_TYPE_OTHER = 3;

    // Child check status (1 is normal, 4 absent, 6 no card)
    public static final int CHD_LATE = 2;
    /**
     * Only late, early and forgotten card have constants here; the other child codes are compared
     * as bare numbers, if at all.
     */
    public static final int CHD_LEAVE_EARLY = 3;
    public static final int CHD_FORGET_CARD = 5;
}
