/*
 * Lets the user compose a notice with a title, text, up to nine photos and an optional delayed
 * send time, then posts it to the notice service. Intent extras fix the notice type and its
 * recipients. The presenter reports the SMS balance and send mode to showBalance and supplies an
 * upload token to showUploadToken. On send, a notice without photos is posted at once, while
 * photos are first uploaded through QiniuUploader and onComplete posts the notice with the
 * returned URL. Two photo lists are kept: imagePaths is what gets uploaded, and selectedImages
 * backs the grid and may end with a "##" add cell.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ImageLoadAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.Images;
import com.valdadex.teacher.entity.TaskInfo;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.ui.activity.ImagesActivity;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.upload.QiniuUploader;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.DisplayUtils;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.widget.FullyGridLayoutManager;
import com.valdadex.teacher.widget.SpaceItemDecoration;
import com.valdadex.teacher.widget.TimePickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.qiniu.android.storage.Configuration;
import com.yanzhenjie.album.Album;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuildNotificationActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,
        QiniuUploader.BatchUploadCallback, NotificationContract.NotificationView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.imageView)
    ImageView mImageView;
    @BindView(R.id.rlayout_send_time)
    RelativeLayout rlayoutSendTime;

    /**
     * Paths to upload. This list never receives the "##" add cell, so its indices match the photo
     * cells of the grid.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ImageLoadAdapter imageAdapter;
    /**
     * Grid data. setupImageGrid appends the "##" add cell to it, so it can be one entry longer
     * than imagePaths. It stays null until the album or the preview returns.
     */
    private ArrayList<String> selectedImages;
    @BindView(R.id.tv_sendType)
    TextView tvSendType;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;

    /**
     * Set in initData and read in postNotice: 1 is the whole kindergarten, 4 is all kindergarten
     * teachers, 2 is the user's class and 5 is the teachers of a task. It stays 0 if no extras
     * arrived.
     */
    private int noticeType = 0;
    /**
     * Balance and mode are both filled by showBalance. Until that runs, sendMode is 0, so a tap on
     * send only asks the user to retry.
     */
    private int balance;
    private int sendMode;

    TaskInfo.DataBean taskInfo;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.image_1)
    ImageView image1;
    @BindView(R.id.image_2)
    ImageView image2;
    @BindView(R.id.tv_kindergarten_info)
    TextView tvKindergartenInfo;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rlayout_send_somebody)
    RelativeLayout rlayoutSendSomebody;
    @BindView(R.id.llayout_photo_info)
    LinearLayout llayoutPhotoInfo;

    private NotificationContract.NotificationPresenterContract presenter;


    /**
     * Cell size in pixels, a quarter of the screen width, which is passed to the image adapter.
     */
    private int gridImageSize;
    private String sourceType = "";
    private int maxSize = 1025;
    private List<Images> previewImages = new ArrayList<>();
    private int previewCount;
    /**
     * Labels for the whole-kindergarten and all-teachers scopes, shown in tvKindergartenInfo by
     * index.
     */
    private String[] targetLabels = {"全园", "全园老师"};
    //是否使用通知必达（1，使用；2，不使用）
    private int needReach;
    private TimePickerView timePicker;
    String selectedTime;

    /**
     * Read from KEY_ID on the task path, where 0 makes postNotice address the task's teachers.
     * Otherwise it stays 1.
     */
    private int targetMode = 1;


    /**
     * Sets up the presenter, the time picker and the grid spacing, then reads the intent extras to
     * fix the notice type and the recipient label. The send button starts disabled until the title
     * has text, and loadBalance is requested so that showBalance can set the send mode before the
     * user taps send.
     */
    private void initData() {
        presenter = new BuildNotificationPresenter(this, ApiProvider.provide(getApplicationContext()));
        timePicker = new TimePickerView(BuildNotificationActivity.this, TimePickerView.Type.ALL);
        timePicker.setDate(new Date());
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);

        SpaceItemDecoration itemDecoration = new SpaceItemDecoration((int) getResources().getDimension(R.dimen.item_padding));
        mRecyclerView.addItemDecoration(itemDecoration);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sourceType = bundle.getString(AppConstants.KEY_TYPE);
            noticeScope = bundle.getString(AppConstants.KEY_DATA);
            // A teacher role always sends to the user's class as type 2, and the recipient row is
            // hidden whatever the scope extra says. Other roles get type 1 or 4 from the scope,
            // and any other scope leaves noticeType at 0.
            if (sourceType.equals("KinderGartenNotification")) {
                if (getUserInfo().getRole() == AppConstants.TEACHER) {
                    noticeType = 2;
                    rlayoutSendSomebody.setVisibility(View.GONE);
                } else if (noticeScope.equals("kindergarten")) {
                    noticeType = 1;
                    tvKindergartenInfo.setText(targetLabels[0]);
                } else if (noticeScope.equals("teachers")) {
                    noticeType = 4;
                    tvKindergartenInfo.setText(targetLabels[1]);
                }
            } else {
                // On the task path the KEY_DATA extra is a TaskInfo.DataBean rather than a scope
                // string. The label counts its teachers, so three teachers show "3位老师".
                taskInfo = (TaskInfo.DataBean) bundle.getSerializable(AppConstants.KEY_DATA);
                targetMode = bundle.getInt(AppConstants.KEY_ID);
                tvKindergartenInfo.setText(taskInfo.getTeacherlist().size() + "位老师");
                rlayoutSendSomebody.setVisibility(View.VISIBLE);

                noticeType = 5;
            }
        }
        if (targetMode == 0) {

        }
        btnSend.setEnabled(false);
        // Both fields get a watcher, so an edit in either one re-checks the title.
        editContent.addTextChangedListener(new SendButtonWatcher());
        editTitle.addTextChangedListener(new SendButtonWatcher());
        presenter.loadBalance();
        DateUtils2.init();
    }

    /**
     * Builds a three-column grid over pics and appends the "##" add cell unless nine photos are
     * already there; for example, four photos give five cells with the add cell last. The list is
     * changed in place, and callers fill imagePaths before this call, so the add cell only lands
     * in the grid list.
     */
    private void setupImageGrid(final ArrayList<String> pics) {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        if (pics.size() != 9) {
            pics.add("##");
        }
        imageAdapter = new ImageLoadAdapter(R.layout.item_build_notifi_image, pics, gridImageSize);
        mRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this);
        imageAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_notification);

        // Views must be bound before initData, which reads and changes them.
        ButterKnife.bind(this);
        gridImageSize = DisplayUtils.getScreenWidth() / 4;
        textView.setText("新建通知");
        initToolbar(toolbar, "");
        initData();
    }

    @Override
    public void showBalance(int i, int sendModeType) {
        balance = i;
        sendMode = sendModeType;

        needReach = sendMode;
        if (sendMode == 1) {
            tvSendType.setVisibility(View.GONE);
        } else {
            tvSendType.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.imageView, R.id.btn_send, R.id.rlayout_send_time, R.id.rlayout_send_somebody})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                openAlbum();
                break;
            case R.id.btn_send:
                // Disabled first so a second tap cannot start another send while the upload or
                // post runs. In this handler only the unknown-mode branch turns it back on, though
                // editing the title also re-enables it through the watcher.
                btnSend.setEnabled(false);
                // Content or at least one photo is required; the title alone, which is enough to
                // enable the button, does not pass this check.
                if (editContent.getText().length() > 0 || imagePaths.size() > 0) {
                    // sendMode 1 always sends without guaranteed delivery (needReach 2). sendMode
                    // 2 uses it only with a positive SMS balance; a zero or negative balance asks
                    // for confirmation and then sends without it.
                    if (sendMode == 1) {
                        needReach = 2;
                        sendNotice();
                    } else if (sendMode == 2 && balance <= 0) {
                        new AlertDialog.Builder(this, R.style.AlertDialogStyle)
                                .setMessage("剩余短信不足，本次通知将无法使用通知必达功能！\n \n短信余额：" + balance)
                                .setCancelable(false)
                                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface d, int by) {
                                        needReach = 2;
                                        sendNotice();
                                    }
                                }).create()
                                .show();
                    } else if (sendMode == 2 && balance > 0) {
                        needReach = 1;
                        sendNotice();
                    } else {
                        enableSendButton();
                        showMessage("正在获取短信余额，请稍后重试");
                    }
                } else {
                    showMessage("缺少通知内容或图片信息");
                }
                break;
            case R.id.rlayout_send_time:
                //发送时间
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showTimePicker();
                break;
            case R.id.rlayout_send_somebody:

                break;

        }
    }

    /**
     * Builds the request body from the form and the user profile, then posts it with the user
     * token header. When json is present it is stored in string form, so {"pic": url} becomes a
     * quoted string under attachjson rather than a nested object.
     */
    private void postNotice(JSONObject json) {
        JSONObject obj = new JSONObject();
        try {
            if (json != null) {
                obj.put("attachjson", "" + json);
            }
            obj.put("title", editTitle.getText().toString().trim());
            obj.put("content", editContent.getText().toString().trim());
            obj.put("addtime", DateUtils2.formatDate(new Date()));
            obj.put("noticetype", noticeType);
            obj.put("needreach", needReach);
            //targetMode 为 0 时发送给多个老师
            if (noticeType == 1) {
                JSONObject targetObj = new JSONObject();
                JSONArray kindergartens = new JSONArray();
                kindergartens.put(getUserInfo().getGartenId());
                targetObj.put("gartens", kindergartens);

                obj.put("target", targetObj);
            } else if (noticeType == 4) {
                JSONObject targetObj = new JSONObject();
                JSONArray kindergartens = new JSONArray();
                kindergartens.put(getUserInfo().getGartenId());
                targetObj.put("gartens", kindergartens);
                obj.put("target", targetObj);
            } else if (targetMode == 0) {
                List<TaskInfo.DataBean.TeacherlistBean> users = taskInfo.getTeacherlist();
                if (users != null && users.size() > 0) {
                    JSONObject targetObj = new JSONObject();
                    JSONArray ids = new JSONArray();

                    for (TaskInfo.DataBean.TeacherlistBean user : users) {
                        ids.put(user.getUserid());
                        targetObj.put("users", ids);
                    }

                    obj.put("target", targetObj);
                }
            } else if (noticeType == 2) {
                JSONObject targetObj = new JSONObject();
                JSONArray classes = new JSONArray();
                classes.put(getUserInfo().getClassId());
                targetObj.put("classes", classes);
                obj.put("target", targetObj);
                obj.put("classid", getUserInfo().getClassId());
            }

            obj.put("gartenid", getUserInfo().getGartenId());
            obj.put("gartenname", getUserInfo().getGartenName());

            // Any text other than the immediate-send label means a time was picked in
            // showTimePicker, so delaysend 1 carries that text as the send time. Otherwise
            // delaysend is 2.
            if (!tvSendTime.getText().toString().trim().equals("立即发送")) {
                obj.put("delaysend", 1);
                obj.put("delaysendtime", tvSendTime.getText().toString().trim());
            } else {
                obj.put("delaysend", 2);
            }

            // Only a result of 0 posts a Tip with code 7 on the EventBus and closes the screen;
            // any other result leaves the form open.
            OkGo.<String>post("https://api.kindergarten.example/app/service/notice/new").tag(this).upJson(obj)
                    .headers(AppConstants.HEADER_TOKEN, getUserInfo().getToken())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            int result = JsonWrapper.parse(response.body()).getInt("result");
                            if (result == 0) {
                                Tip tip = new Tip();
                                tip.setTip(7);
                                EventBus.getDefault().post(tip);
                                BuildNotificationActivity.this.finish();
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendNotice() {
        // With photos, the upload token for the bucket is fetched first; showUploadToken uploads
        // them and onComplete posts with the remote URL.
        if (imagePaths.size() > 0) {
            presenter.loadUploadToken(AppConstants.UPLOAD_BUCKET);
        } else {
            postNotice(null);
        }
    }

    /**
     * Removes the photo at position from both lists, which works because photos come before the
     * add cell and share the same index in each. If the grid was full, for example nine photos
     * with no add cell, removing one leaves eight and the "##" cell is put back, keeping nine
     * cells.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedImages.remove(position);
        imagePaths.remove(position);
        if (!selectedImages.contains("##")) {
            selectedImages.add("##");
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * A tap on the add cell opens the album. The add cell is the last cell whenever the grid has
     * fewer than nine cells, and with nine cells it is the one holding "##". Any other tap opens
     * ImagesActivity with request code 103 at the tapped position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String path = (String) adapter.getItem(position);
        if (position == adapter.getItemCount() - 1 && adapter.getItemCount() != 9 || adapter.getItemCount() == 9 && path.contains("##")) {
            openAlbum();
        } else {
            // The preview count leaves out the add cell. Nine cells with "##" give eight photos
            // and nine cells without it give nine. Fewer than nine cells always end with the add
            // cell, so five cells give four photos.
            List<String> photos = imageAdapter.getData();
            if (photos.size() == 9 && photos.contains("##")) {
                previewCount = photos.size() - 1;
            } else if (photos.size() == 9 && !photos.contains("##")) {
                previewCount = photos.size();
            } else {
                previewCount = photos.size() - 1;
            }

            //图片信息封装
            previewImages.clear();
            // Each entry pairs the url of photo i with the tapped cell's window position and size.
            for (int i = 0; i < previewCount; i++) {
                String url = photos.get(i);
                int[] location = new int[2];
                view.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                int locationX = location[0];
                int locationY = location[1];
                int width = view.getWidth();
                int height = view.getHeight();
                Images images = new Images(url, width, height, locationX, locationY);
                previewImages.add(images);
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) previewImages);
            bundle.putInt("position", position);
            bundle.putInt("type", 2);
            // The preview returns its list under KEY_IMAGES to onActivityResult with code 103.
            startForResult(ImagesActivity.class, 103, bundle);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Opens the album picker for at most nine images, in three columns and with the camera on. The
     * current grid list is passed as already checked, and the result comes back to
     * onActivityResult with code 102.
     */
    private void openAlbum() {
        Album.album(this)
                .toolBarColor(getResources().getColor(R.color.colorPrimary))
                .statusBarColor(getResources().getColor(R.color.colorPrimary))
                .navigationBarColor(getResources().getColor(R.color.bgColor_overlay))
                .title("图库")
                .selectCount(9)
                .columnCount(3)
                .checkedList(selectedImages)
                .camera(true)
                .start(102);
    }

    /**
     * Enables the send button whenever the title is non-empty and disables it otherwise, whichever
     * field changed. The content is only checked when send is tapped.
     */
    private class SendButtonWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            Log.e("cx", charSequence.toString() + "start=" + start + "before=" + before + "count=" + count);
            if (editTitle.getText().toString().length() > 0) {
                enableSendButton();
            } else {
                disableSendButton();
            }
        }

        @Override
        public void afterTextChanged(Editable charSequence) {

        }
    }

    private void enableSendButton() {
        btnSend.setEnabled(true);
        btnSend.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        btnSend.setTextColor(getResources().getColor(R.color.white));
    }

    private void disableSendButton() {
        btnSend.setEnabled(false);
        btnSend.setBackgroundColor(getResources().getColor(R.color.text_color_msg));
        btnSend.setTextColor(getResources().getColor(R.color.colorPrimary));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 102 is the album result. Both lists are refilled from it and the grid is rebuilt;
        // for an empty pick, only the standalone add image is shown again.
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                selectedImages = Album.parseResult(data);
                imagePaths.clear();
                imagePaths.addAll(Album.parseResult(data));
                if (selectedImages.size() > 0) {
                    setupImageGrid(selectedImages);
                    // The standalone add image is hidden because the grid now ends with its own
                    // add cell, unless nine photos were picked.
                    mImageView.setVisibility(View.GONE);
                } else {
                    mImageView.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == 103) {
            if (resultCode == RESULT_OK) {
                selectedImages = (ArrayList<String>) data.getSerializableExtra(AppConstants.KEY_IMAGES);
                imagePaths.clear();
                imagePaths.addAll(selectedImages);
                setupImageGrid(selectedImages);
            }
        }
    }

    /**
     * The picked time and the current time both go through DateUtils2.formatDate and are parsed
     * back with one pattern before they are compared. A past time shows a toast and keeps the old
     * label. A parse failure is only printed, and the label stays unchanged.
     */
    private void showTimePicker() {
        timePicker.setOnTimeSelectListener(date -> {
            selectedTime = DateUtils2.formatDate(date);
            String now = DateUtils2.formatDate(Calendar.getInstance().getTime());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                //不允许选择早于当前的时间
                if (format.parse(selectedTime).before(format.parse(now))) {
                    showToast("不可以选择过去时间哦~");
                } else {
                    tvSendTime.setText(selectedTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });
        timePicker.show();
    }

    @Override
    public void onComplete(String remoteUrl) {
        Log.e("cx", remoteUrl);
        JSONObject arrays = new JSONObject();
        try {
            arrays.put("pic", remoteUrl);
            postNotice(arrays);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scope extra on the kindergarten path, either "kindergarten" or "teachers". The intent value
     * replaces this default whenever extras are present.
     */
    private String noticeScope = "kindergarten";

    @Override
    public void onProgress(int progress, int total) {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showUploadToken(String token) {
        Configuration config = new Configuration.Builder()
                .zone(com.qiniu.android.common.FixedZone.zone0).build();
        QiniuUploader.getInstance(getApplicationContext()).uploadFiles(imagePaths, config, token, this);
    }
}
