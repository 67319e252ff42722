/*
 * Builds the profile home screen: avatar, name, kindergarten and identity text, entry rows that
 * depend on the user's role and type, and red-dot badges driven by local database tables.
 * createView registers for EventBus, binds views, loads the session user and sets the
 * role-specific rows. onActivityCreated then fetches the DAOs, loads the avatar and computes every
 * badge. Tip events and returning results refresh single badges, and opening certain entries
 * empties their table so the dot stays off. Changing the avatar runs an album pick (999), a square
 * crop (200), an upload-token request through the feed presenter, a batch upload and finally a
 * profile update carrying the uploaded image key.
 */
package com.valdadex.teacher.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valdadex.teacher.R;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.entity.NewFeed;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.gen.MsgLitepalDao;
import com.valdadex.teacher.gen.NewZlunDao;
import com.valdadex.teacher.gen.TechMsgDao;
import com.valdadex.teacher.gen.ZlunReplyDao;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.ui.activity.AnswerMeActivity;
import com.valdadex.teacher.ui.activity.CollectionActivity;
import com.valdadex.teacher.ui.activity.DownloadActivity;
import com.valdadex.teacher.ui.activity.FocusKnowledgeThemeActivity;
import com.valdadex.teacher.ui.activity.MsgActivity;
import com.valdadex.teacher.ui.activity.PerformanceActivity;
import com.valdadex.teacher.ui.activity.SettingActivity;
import com.valdadex.teacher.ui.activity.SettingPwdActivity;
import com.valdadex.teacher.ui.activity.SwitchAccountActivity;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.ui.mvp.remote.ApiService;
import com.valdadex.teacher.ui.mvp.ui.attendance.AttendanceRecordActivity;
import com.valdadex.teacher.ui.mvp.ui.feed.FeedContract;
import com.valdadex.teacher.ui.mvp.ui.feed.FeedPresenterImpl;
import com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss.DiscussActivity;
import com.valdadex.teacher.ui.mvp.ui.phonebook.PhoneBookActivity;
import com.valdadex.teacher.ui.mvp.ui.punchtime.PunchTimeActivity;
import com.valdadex.teacher.upload.QiniuUploader;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.storage.Configuration;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the upload callback (onComplete, onProgress) and as the feed view that receives the
 * upload token.
 */
public class HomeFragment extends BaseFragment implements QiniuUploader.BatchUploadCallback, FeedContract.FeedView {
    @BindView(R.id.image)
    GlideImageView image;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_my_questions)
    TextView tvMyQuestions;
    @BindView(R.id.tv_my_collection)
    TextView tvMyCollection;
    @BindView(R.id.tv_my_heart)
    TextView tvMyHeart;
    @BindView(R.id.image_help)
    ImageView imageHelp;
    @BindView(R.id.tv_switch)
    TextView TvSwitch;
    @BindView(R.id.iv_focus)
    ImageView mIvFocus;
    @BindView(R.id.iv_join)
    ImageView mIvJoin;
    @BindView(R.id.iv_yuanben)
    ImageView mIvyuanben;
    @BindView(R.id.rlayout_jixiao)
    RelativeLayout rlayoutJixiao;
    @BindView(R.id.rlayout_phone_book)
    RelativeLayout rlayoutPhoneBook;
    @BindView(R.id.tv_kindergarten_info)
    TextView tvKindergartenInfo;
    @BindView(R.id.rlayout_my_download)
    RelativeLayout rlayoutMyDownload;
    @BindView(R.id.rlayout_kindergarten_survey)
    RelativeLayout rlayoutKindergartenSurvey;
    @BindView(R.id.rlayout_about)
    RelativeLayout rlayoutAbout;
    @BindView(R.id.msg_num)
    TextView msgNum;
    @BindView(R.id.rlayout_message)
    RelativeLayout rlayoutMessage;
    @BindView(R.id.rlayout_record)
    RelativeLayout rlayoutRecord;
    @BindView(R.id.rlayout_setting)
    RelativeLayout rlayoutSetting;
    @BindView(R.id.tv_today_nums)
    TextView tvTodayNums;
    @BindView(R.id.rlayout_attendance)
    RelativeLayout rlayout_attendance;

    /**
     * Asks the API whether userId belongs to a check-in group and shows the attendance row only if
     * it does. Until the callback runs, the row keeps its layout visibility.
     */
    private void showAttendanceEntry(int userId) {
        ApiProvider.provide(getActivity()).checkInGroup(userId, new ApiService.ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean entity) {
                if (entity) {
                    rlayout_attendance.setVisibility(View.VISIBLE);
                } else {
                    rlayout_attendance.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // createView can run again when the fragment's view is recreated, while unregistering
        // happens only in onDestroy, so registration is guarded against a duplicate.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, view);
        // loadUserInfo must run first, because refreshRoleViews and the message queries read
        // userInfo and groupId.
        loadUserInfo();
        refreshRoleViews();
        // The presenter calls showUploadToken on this fragment once the upload token arrives.
        feedPresenter = new FeedPresenterImpl(this, ApiProvider.provide(getContext()));
        return view;
    }

    private void refreshRoleViews() {
        // Garten users never see the performance row, and they get the switch button only with
        // more than one kindergarten. Teachers and staff get the row only if the server says they
        // participate, and the switch only with more than one class. Other roles keep the layout
        // defaults for both.
        if (userInfo.getRole() == AppConstants.ROLE_GARTEN) {
            rlayoutJixiao.setVisibility(View.GONE);
            if (getUserPrefs().getLogin().getData().getGartenlist().size() > 1) {
                TvSwitch.setVisibility(View.VISIBLE);
            } else {
                TvSwitch.setVisibility(View.GONE);
            }
        } else if (userInfo.getRole() == AppConstants.ROLE_TEACHER || userInfo.getRole() == AppConstants.ROLE_STAFF) {
            loadJixiaoState();
            if (getUserPrefs().getLogin().getData().getClasslist().size() > 1) {
                TvSwitch.setVisibility(View.VISIBLE);
            } else {
                TvSwitch.setVisibility(View.GONE);
            }
        }
        // The attendance check runs for every role, after the role-specific rows are set.
        showAttendanceEntry(getUserPrefs().getUserId());
    }

    private void loadJixiaoState() {
        OkGo.<String>get("http://203.0.113.10/meritpay/usertemplate/isParticipation/" + userInfo.getUserid())
                .tag(this)
                .headers(AppConstants.KEY_TOKEN, userInfo.getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The boolean "data" field of the response decides whether the performance
                        // row is shown.
                        boolean data = JsonWrapper.parse(response.body()).getBoolean("data");
                        if (data) {
                            rlayoutJixiao.setVisibility(View.VISIBLE);
                        } else {
                            rlayoutJixiao.setVisibility(View.GONE);
                        }

                    }
                });
    }

    private void loadUserInfo() {
        // For roles other than garten and teacher, including staff, groupId stays 0.
        userInfo = UserSession.getInstance(getContext()).getLogin().getData();
        if (userInfo.getRole() == AppConstants.ROLE_GARTEN) {
            groupId = getUserPrefs().getGartenId();
        } else if (userInfo.getRole() == AppConstants.ROLE_TEACHER) {
            groupId = getUserPrefs().getClassId();
        }
    }

    /**
     * The join, focus and yuanben badges each show a dot while their table holds any row. The
     * matching click in onViewClicked empties the table, so later refreshes keep the dot hidden.
     */
    private void updateJoinBadge() {

        if (zlunReplyDao.loadAll().size() > 0) {
            mIvJoin.setVisibility(View.VISIBLE);
        } else {
            mIvJoin.setVisibility(View.GONE);
        }
    }

    private void updateFocusBadge() {

        if (newZlunDao.loadAll().size() > 0) {
            mIvFocus.setVisibility(View.VISIBLE);
        } else {
            mIvFocus.setVisibility(View.GONE);
        }
    }

    private void updateYuanbenBadge() {
        if (techMsgDao.loadAll().size() > 0) {
            mIvyuanben.setVisibility(View.VISIBLE);
        } else {
            mIvyuanben.setVisibility(View.GONE);
        }
    }

    /**
     * Set in onActivityCreated, before the badge methods there read them.
     */
    private TechMsgDao techMsgDao;
    private NewZlunDao newZlunDao;
    private ZlunReplyDao zlunReplyDao;

    private void loadHeadImage() {
        String headPic = getUserPrefs().getHeadPic();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_img_touxiang);

        // An empty stored head picture falls back to the default picture path. Both paths are
        // appended to the same image host, and the placeholder shows while the image loads.
        if (TextUtils.isEmpty(headPic)) {
            Glide.with(getActivity())
                    .load("http://cdn.example/" + getUserPrefs().getDefaultHeadPic())
                    .apply(options)
                    .into(image);
        } else {
            Glide.with(getActivity())
                    .load("http://cdn.example/" + headPic)
                    .apply(options)
                    .into(image);
        }

    }

    /**
     * Opens a single-choice album with a camera option and two columns. The pick returns under
     * request code 999, and onActivityResult then sends the first path to cropImage.
     */
    private void openAlbum() {
        Album.albumRadio(this)
                .toolBarColor(getResources().getColor(R.color.colorPrimary))
                .statusBarColor(getResources().getColor(R.color.colorPrimary))
                // 导航条底部的颜色，就是虚拟键的颜色。
                .navigationBarColor(getResources().getColor(R.color.bgColor_overlay))
                .title("图库")
                .columnCount(2)
                .camera(true)
                .start(999);
    }

    /**
     * Counts unread messages whose userid matches the key built from groupId and the user's id,
     * then shows the count or hides the badge at zero. Counts above 99 show as "99+": 5 unread
     * shows "5", 150 shows "99+". It also assigns msgDao, which the 888 result and tip 1 events
     * reuse.
     */
    private void updateMsgBadge() {
        msgDao = UserSession.getInstance(getActivity()).getDaoSession().getMsgLitepalDao();
        List all = msgDao
                .queryBuilder()
                .where(MsgLitepalDao.Properties.isread.eq(false),
                        MsgLitepalDao.Properties.userid.eq(groupId + userInfo.getUserid()))
                .build()
                .list();
        if (all.size() > 0) {
            msgNum.setVisibility(View.VISIBLE);
            if (all.size() > 99) {
                msgNum.setText("99+");
            } else {
                msgNum.setText("" + all.size());
            }
        } else {
            msgNum.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned in updateMsgBadge. groupId is set in loadUserInfo and becomes part of the message
     * owner key.
     */
    private MsgLitepalDao msgDao;
    //群Id
    private int groupId;

    @Override
    protected void initViews() {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The DAOs are fetched before the badge updates below, which read them.
        techMsgDao = UserSession.getInstance(getContext()).getDaoSession().getTechMsgDao();
        newZlunDao = UserSession.getInstance(getContext()).getDaoSession().getNewZlunDao();
        zlunReplyDao = UserSession.getInstance(getContext()).getDaoSession().getZlunReplyDao();
        loadHeadImage();
        updateYuanbenBadge();
        updateMsgBadge();
        updateFocusBadge();
        updateJoinBadge();
        //身份姓名
        tvName.setText(getUserPrefs().getName());

        // Users without a kindergarten lose the survey and record rows and see only their identity
        // name. Everyone else sees the kindergarten name and identity on two lines.
        if (getUserPrefs().getUserType() == AppConstants.USER_TYPE_WITHOUT_GARTEN) {
            rlayoutKindergartenSurvey.setVisibility(View.GONE);
            rlayoutRecord.setVisibility(View.GONE);
            tvMyCollection.setText("收藏的文章");
            tvKindergartenInfo.setText(getUserPrefs().getIdentityName());
        } else {
            tvKindergartenInfo.setText(getUserPrefs().getGartenName() + "\n" + getUserPrefs().getIdentityName());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Three request codes arrive here: 999 from openAlbum, 888 from the message screen and 200
        // from cropImage.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                selectedImages = Album.parseResult(data);
                // The album is single-choice, so only the first selected path is cropped.
                cropImage(selectedImages.get(0));
            }
        } else if (requestCode == 888) {
            if (resultCode == Activity.RESULT_OK) {
                // After the message screen returns, recounts unread messages the same way as
                // updateMsgBadge, then posts the count in a NewFeed event for other subscribers.
                List all = msgDao
                        .queryBuilder()
                        .where(MsgLitepalDao.Properties.isread.eq(false),
                                MsgLitepalDao.Properties.userid.eq(groupId + userInfo.getUserid()))
                        .build()
                        .list();
                if (all.size() > 0) {
                    msgNum.setVisibility(View.VISIBLE);
                    if (all.size() > 99) {
                        msgNum.setText("99+");
                    } else {
                        msgNum.setText("" + all.size());
                    }
                } else {
                    msgNum.setVisibility(View.GONE);
                }
                NewFeed feed = new NewFeed();
                feed.setMsgsize(all.size());
                EventBus.getDefault().post(feed);
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // The cropped file is shown at once, before the upload. The token request leads to
            // showUploadToken, which uploads pickedPaths.
            pickedPaths = Durban.parseResult(data);
            Glide.with(getContext()).load(pickedPaths.get(0)).into(image);
            feedPresenter.loadUploadToken(AppConstants.FEED_TYPE);
        }
    }

    private void cropImage(String path) {
        // Crops into a folder on external storage, at most 500 by 500 pixels, square, at quality
        // 90, and returns under request code 200.
        String targetPath = Environment.getExternalStorageDirectory() + "/TeacherApp/File/";
        // 裁剪选中的图片，结果在 onActivityResult 的 200 中处理
        Durban.with(this)
                .title("裁剪")
                .statusBarColor(getResources().getColor(R.color.colorPrimary))
                .toolBarColor(getResources().getColor(R.color.colorPrimary))
                .navigationBarColor(getResources().getColor(R.color.colorPrimary))
                .inputImagePaths(new String[]{path})
                .outputDirectory(targetPath)
                .maxWidthHeight(500, 500)
                .aspectRatio(1f, 1f)
                .compressFormat(0)
                .compressQuality(90)
                .gesture(3)
                .controller(Controller.newBuilder()
                        .enable(false)
                        .rotation(true)
                        .rotationTitle(true)
                        .scale(true)
                        .scaleTitle(true)
                        .build())
                .requestCode(200)
                .start();
    }

    /**
     * Called by the uploader with the stored key of the uploaded avatar. The key is sent together
     * with the user id to the teacher update endpoint.
     */
    @Override
    public void onComplete(final String headPic) {
        JSONObject object = new JSONObject();
        try {
            object.put("userid", getUserPrefs().getUserId());
            object.put("headpic", headPic);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        OkGo.<String>post("http://api.example/app/service/user/teacher/update")
                .tag(this)
                .headers(AppConstants.KEY_TOKEN, getUserPrefs().getToken())
                .upJson(object)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DateUtils2.dismissDialog();
                        // Saving the key locally makes loadHeadImage use it next time; the image
                        // view already shows the cropped file.
                        getUserPrefs().setHeadPic(headPic);
                        showToast("修改头像成功");
                    }
                });
    }

    /**
     * Only logs progress, for example 1 of 1 for a single avatar.
     */
    @Override
    public void onProgress(int succeed, int total) {
        Log.e("gz", "已上传=" + succeed + "\n共" + total + "张图片");
    }

    @Override
    public void showMessage(String message) {

    }

    private FeedPresenterImpl feedPresenter;
    private ArrayList<String> selectedImages;
    private Login.DataBean userInfo;
    private ArrayList<String> pickedPaths = new ArrayList<>();

    /**
     * The token comes from feedPresenter.loadUploadToken, which is called after a crop.
     */
    @Override
    public void showUploadToken(String token) {
        // Uses a fixed upload zone. This fragment is the callback, so completion arrives in
        // onComplete.
        Configuration config = new Configuration.Builder().zone(com.qiniu.android.common.FixedZone.zone0).build();
        QiniuUploader.getInstance(getContext()).uploadFiles(pickedPaths, config, token, this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in createView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because every branch touches views. Tip 2 refreshes the yuanben dot,
     * 1 recounts unread messages, 4 refreshes the focus dot and 5 the join dot. Other codes and
     * null do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Tip value) {
        if (value != null) {
            if (value.getTip() == 2) {
                updateYuanbenBadge();
            } else if (value.getTip() == 1) {
                List all = msgDao
                        .queryBuilder()
                        .where(MsgLitepalDao.Properties.isread.eq(false),
                                MsgLitepalDao.Properties.userid.eq(groupId + userInfo.getUserid()))
                        .build()
                        .list();
                if (all.size() > 0) {
                    msgNum.setVisibility(View.VISIBLE);
                    if (all.size() > 99) {
                        msgNum.setText("99+");
                    } else {
                        msgNum.setText("" + all.size());
                    }
                } else {
                    msgNum.setVisibility(View.GONE);
                }
            } else if (value.getTip() == 4) {
                updateFocusBadge();
            } else if (value.getTip() == 5) {
                updateJoinBadge();
            }
        }
    }

    /**
     * Each listed id is matched against the R.id cases below. An id without a case falls to
     * default and does nothing.
     */
    @OnClick({2131624437, 2131624439, 2131624440, 2131624441, 2131624443, 2131624445, 2131624446, 2131624451,
            2131624454, 2131624457, 2131624459, 2131624460, 2131624280, 2131624074, 2131624455, 2131624449})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the avatar starts the album, crop and upload chain.
            case R.id.image:
                //点击头像
                openAlbum();
                break;
            case R.id.rlayout_about:
                openActivity(SettingActivity.class);
                break;
            case R.id.tv_switch:
                //切换身份
                openActivity(SwitchAccountActivity.class);
                break;
            case R.id.tv_theme:
                //焦点
                openActivity(FocusKnowledgeThemeActivity.class);
                // Hiding the dot and emptying the newZlun rows marks the focus items as seen. The
                // join and yuanben entries follow the same pattern.
                mIvFocus.setVisibility(View.GONE);
                newZlunDao.deleteAll();
                break;
            case R.id.tv_my_questions:
                //我参与的
                openActivity(AnswerMeActivity.class);
                mIvJoin.setVisibility(View.GONE);
                zlunReplyDao.deleteAll();
                break;
            case R.id.tv_my_collection:
                //我的收藏
                openActivity(CollectionActivity.class);
                break;
            //消息
            case R.id.rlayout_message:
                // Opened for result 888, so the unread count is recomputed and broadcast when the
                // message screen returns.
                openActivityForResult(MsgActivity.class, 888);
                break;
            case R.id.rlayout_attendance:
                openActivity(PunchTimeActivity.class);
                break;
            //幼园问题
            case R.id.rlayout_kindergarten_survey:
                openActivity(DiscussActivity.class);
                mIvyuanben.setVisibility(View.GONE);
                techMsgDao.deleteAll();
                break;
            case R.id.rlayout_record:
                openActivity(AttendanceRecordActivity.class);
                break;
            //绩效
            case R.id.rlayout_jixiao:
                openActivity(PerformanceActivity.class);
                break;
            //通讯录
            case R.id.rlayout_phone_book:
                openActivity(PhoneBookActivity.class);
                break;
            //我的下载
            case R.id.rlayout_my_download:
                openActivity(DownloadActivity.class);
                break;
            //设置
            case R.id.rlayout_setting:
                openActivity(SettingPwdActivity.class);
                break;
            default:
                break;
        }
    }

}
