/*
 * Lets a teacher create a task from a title, text content, up to 9 pictures, a deadline and a
 * switch that sets the task type. onCreate calls initData, which sets up the presenter, time
 * picker and picture grid. If the intent carries existing task details, it prefills the fields and
 * shows either a fixed grid of remote pictures or the editable grid. In the editable grid, the
 * album (request 102) and the picture viewer (request 103) refill imagePaths and imageUrls. Send
 * either asks the presenter for an upload token, which arrives in showUploadToken and is handed
 * off in a broadcast, or posts the task directly through submitTask. InputWatcher and the picture
 * handlers switch the send button on or off as the inputs change.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.BuildTaskImagesAdapter;
import com.valdadex.teacher.adapter.ImageLoadAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.BbayTaskDetails;
import com.valdadex.teacher.entity.Images;
import com.valdadex.teacher.session.AppConstants;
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
import com.yanzhenjie.album.Album;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BuildTaskActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, QiniuUploader.BatchUploadCallback, TaskContract.View2 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.image_2)
    ImageView image2;
    @BindView(R.id.switch_select)
    Switch switchSelect;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.tv_)
    TextView tv;
    @BindView(R.id.tv_commit_info)
    TextView tv_commit_info;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.llayout_photo_info)
    LinearLayout llayoutPhotoInfo;
    @BindView(R.id.rlayout_commit_details)
    RelativeLayout rlayoutCommitDetails;
    @BindView(R.id.rlayout_send_time)
    RelativeLayout rlayoutSendTime;
    private TimePickerView timePicker;
    private ImageLoadAdapter imageLoadAdapter;
    private BuildTaskImagesAdapter taskImagesAdapter;
    /**
     * Backing list of the editable grid, shared with imageLoadAdapter: the chosen picture paths
     * plus a trailing "##" entry that acts as the add tile.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * The pictures alone, with no "##" entry; in prefill mode it holds full remote URLs instead,
     * and it is the list sent in the upload broadcast.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Rebuilt on each picture tap to hand the real pictures to the viewer.
     */
    private List<Images> selectedImages = new ArrayList<>();
    /**
     * A quarter of the screen width, set in onCreate before initData so initImageAdapter can pass
     * it on.
     */
    private int itemWidth;
    private int imageCount;
    /**
     * The value "" means no attachment, and submitTask only sends attachjson when it is non-empty;
     * onComplete sets it to {"pic": url}.
     */
    private String attachJson = "";
    private String categoryId = "";
    /**
     * The value "" means none; it is filled from a prefilled task and sent as warehouseid.
     */
    private String warehouseId = "";
    private TaskContract.Presenter presenter;
    String selectedTime;
    BbayTaskDetails.DataBean taskData;
    Bundle extras = null;

    private void initData() {

        // The presenter is given this screen as its view; showUploadToken and showMessage
        // implement that view here.
        presenter = new TaskStringPresenter(this, ApiProvider.provide(getApplicationContext()));
        DateUtils2.getCalendar();
        timePicker = new TimePickerView(this, TimePickerView.Type.ALL);
        timePicker.setTime(new Date());
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration((int) this.getResources().getDimension(R.dimen.item_padding));
        recycleView.addItemDecoration(itemDecoration);
        // The grid has three columns.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(this, 3);
        recycleView.setLayoutManager(fullyGridLayoutManager);
        switchSelect.setOnCheckedChangeListener(this);
        editContent.addTextChangedListener(new InputWatcher());
        editTitle.addTextChangedListener(new InputWatcher());
        extras = getIntent().getExtras();
        if (extras != null) {
            taskData = (BbayTaskDetails.DataBean) extras.getSerializable(AppConstants.EXTRA_TASK);

            editTitle.setText(taskData.getTitle());
            editContent.setText(taskData.getContent());
            categoryId = String.valueOf(taskData.getCategoryid());
            warehouseId = String.valueOf(taskData.getWarehouseid());

            attachJson = taskData.getAttachjson();
            // Treated as having no pictures when it is null, 10 characters or fewer, or an empty
            // pic value; the add icon and the editable grid are then shown.
            if (attachJson == null || attachJson.length() <= 10 || attachJson.equals("{\"pic\":\"\"}")) {
                imageView.setVisibility(View.VISIBLE);
                initImageAdapter();
            } else {
                imageView.setVisibility(View.GONE);
                JsonWrapper wrapper = JsonWrapper.parse(attachJson);
                String pictureUrls = wrapper.getString("pic");
                // The pic value is a comma-separated list; for example, "a.jpg, b.jpg" gives two
                // URLs, each trimmed and prefixed with the image host.
                String[] split = pictureUrls.split(",");
                imageUrls.clear();
                for (String url:split){
                    String s = "http://images.school.example/" + url.trim();
                    imageUrls.add(s);
                    Log.e("cx",url);
                }
                // No click listeners are attached to this adapter, so prefilled pictures cannot be
                // changed here. A non-null taskImagesAdapter also makes Send skip the upload and
                // submit the existing attachJson.
                taskImagesAdapter = new BuildTaskImagesAdapter(R.layout.item_build_notifi_image, imageUrls);
                recycleView.setAdapter(taskImagesAdapter);
            }
            // A prefilled task already has its content, so sending is allowed at once.
            enableSend();

        } else {
            initImageAdapter();
        }
    }

    private void initImageAdapter() {
        // The adapter shares imagePaths, so mutating that list and calling notifyDataSetChanged
        // refreshes the grid.
        imageLoadAdapter = new ImageLoadAdapter(R.layout.item_build_notifi_image, imagePaths, itemWidth);
        recycleView.setAdapter(imageLoadAdapter);
        imageLoadAdapter.setOnItemClickListener(this);
        imageLoadAdapter.setOnItemChildClickListener(this);
        // Only the enabled state changes here; the button colours are changed only by enableSend
        // and disableSend.
        btnSend.setEnabled(false);
    }

    /**
     * 设置按钮发送状态
     */
    private void enableSend() {
        btnSend.setEnabled(true);
        btnSend.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        btnSend.setTextColor(getResources().getColor(R.color.white));
    }

    private void disableSend() {
        btnSend.setEnabled(false);
        btnSend.setBackgroundColor(getResources().getColor(R.color.text_color_msg));
        btnSend.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Posts the task as JSON with the session token. The tasktype is "1" when the switch is on,
     * which is the mode whose hint asks parents for pictures and text, and "2" when it is off.
     */
    private void submitTask() {
        Map<String, String> params = new HashMap<>();
        if (switchSelect.isChecked()) {
            params.put("tasktype", "1");
        } else {
            params.put("tasktype", "2");
        }
        params.put("gartenid", "" + getSession().getUserInfo().getData().getGartenid());
        params.put("classid", "" + getSession().getClassId());
        params.put("title", editTitle.getText().toString().trim());
        params.put("content", editContent.getText().toString().trim());
        // The deadline is the picker's text, so it has the format of DateUtils2.formatDate.
        params.put("deadline", tvSendTime.getText().toString().trim());
        // Optional fields are left out of the request entirely rather than sent as empty strings.
        if (!attachJson.equals("")) {
            params.put("attachjson", attachJson);
        }
        if (!warehouseId.equals("")) {
            params.put("warehouseid", warehouseId);
        }
        OkGo.<String>post("http://api.school.example/school/service/babytask/task/new")
                .tag(this)
                .upJson(DateUtils2.mapToJson(params))
                .headers(AppConstants.TOKEN, getSession().getToken())
                .execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                JsonWrapper json = JsonWrapper.parse(response.body());
                int result = json.getInt("result");
                // Only a result of 0 is acted on; any other result leaves the screen open with no
                // message.
                if (result == 0) {
                    showToast("任务已创建");
                    setResult(RESULT_OK);
                    // Other screens can react to this broadcast; the activity then finishes with
                    // RESULT_OK.
                    Intent intent = new Intent(AppConstants.ACTION_TASK_CREATED);
                    BuildTaskActivity.this.sendBroadcast(intent);
                    BuildTaskActivity.this.finish();
                }
            }
        });
    }

    private void openAlbum() {
        // Up to 9 pictures in 4 columns, with the camera allowed; the picked paths return to
        // onActivityResult under request 102.
        Album.album(this)
                .toolBarColor(getResources().getColor(R.color.colorPrimary))
                .statusBarColor(getResources().getColor(R.color.colorPrimary))
                .navigationBarColor(getResources().getColor(R.color.bgColor_overlay))
                .title("图库")
                .selectCount(9)
                .columnCount(4)
                .checkedList(imagePaths)
                .camera(true)
                .start(102);
    }

    private void showTimePicker() {
        // A deadline in the past is rejected
        timePicker.setOnTimeSelectListener(date -> {
            // Both times are formatted the same way and then parsed back, so the comparison works
            // only to the precision of the "yyyy-MM-dd HH:mm:ss" format.
            selectedTime = DateUtils2.formatDate(date);
            String now = DateUtils2.formatDate(Calendar.getInstance().getTime());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                if (format.parse(selectedTime).before(format.parse(now))) {
                    // After a rejection the label keeps its previous deadline, even though
                    // selectedTime already holds the rejected value.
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

    /**
     * Upload callback: the returned url is wrapped as {"pic": url} in attachJson, and the task is
     * then submitted with it.
     */
    @Override
    public void onComplete(String url) {
        Log.e("cx", url);
        JSONObject object = new JSONObject();
        try {
            object.put("pic", url);
            attachJson = object.toString();
            submitTask();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(int total, int already) {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    /**
     * Instead of uploading here, the local picture paths, texts, deadline, task type and upload
     * token are broadcast under ACTION_UPLOAD_TASK for a receiver to handle, and the screen
     * closes.
     */
    @Override
    public void showUploadToken(String token) {
        Intent intent = new Intent(AppConstants.ACTION_UPLOAD_TASK);
        intent.putStringArrayListExtra(AppConstants.EXTRA_IMAGES, imageUrls);
        intent.putExtra("title", editTitle.getText().toString().trim());
        intent.putExtra("content", editContent.getText().toString().trim());
        intent.putExtra("deadline", tvSendTime.getText().toString().trim());
        intent.putExtra(AppConstants.EXTRA_API_PATH, "/babytask/task/new");
        intent.putExtra(AppConstants.TOKEN, token);
        if (!warehouseId.equals("")) {
            intent.putExtra("warehouseid", warehouseId);
        }
        if (switchSelect.isChecked()) {
            intent.putExtra("tasktype", "1");
        } else {
            intent.putExtra("tasktype", "2");
        }
        sendBroadcast(intent);
        BuildTaskActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // imageUrls gets exactly the chosen pictures, and imagePaths gets the same plus the "##"
        // tile unless 9 are chosen. For example, 3 picked gives 4 tiles. 102 returns from the
        // album, and 103 from the viewer with its edited list under KEY_IMAGES.
        if ((requestCode == 102 || requestCode == 103) && resultCode == RESULT_OK) {     // 判断来源
            // The album returns its result through Album.parseResult, and the viewer returns its
            // list under KEY_IMAGES.
            ArrayList<String> fromAlbums = requestCode == 102 ? Album.parseResult(data)  // 解析集合。
                    : (ArrayList<String>) data.getSerializableExtra(AppConstants.KEY_IMAGES);
            imageUrls.clear();
            imagePaths.clear();
            imagePaths.addAll(fromAlbums);
            imageUrls.addAll(fromAlbums);
            if (imagePaths.size() != 9) {
                imagePaths.add("##");
            }
            // Picking pictures enables Send only when a title exists; it never disables it.
            if (editTitle.getText().toString().length() > 0) {
                enableSend();
            }
            imageLoadAdapter.notifyDataSetChanged();
            // The separate add icon is hidden as soon as at least one picture is chosen.
            if (imageUrls.size() > 0){
                imageView.setVisibility(View.GONE);
            }else {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The switch only changes this hint text; its state is read when the task is sent.
        if (isChecked) {
            tv_commit_info.setText("家长反馈宝贝任务时，需要附上图文详情");
        } else {
            tv_commit_info.setText("家长仅需反馈宝贝是否已完成任务");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_bbytask);
        ButterKnife.bind(this);
        initToolbar(toolbar, "");
        textView.setText("新建任务");
        itemWidth = DisplayUtils.getScreenWidth() / 4;

        initData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position points to the same picture in both lists, because imageUrls is imagePaths
        // without the trailing "##".
        imagePaths.remove(position);
        imageUrls.remove(position);
        // Adds the add tile back if it was absent; for example, removing one of 9 pictures leaves
        // 8 pictures and the tile.
        if (!imagePaths.contains("##")) {
            imagePaths.add("##");
        }
        imageLoadAdapter.notifyDataSetChanged();
        // With no pictures left and empty content, Send is disabled.
        if (imageUrls.size() == 0 && editContent.getText().toString().length() == 0 && editTitle.getText().toString().length() >= 0) {
            disableSend();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String data = (String) adapter.getItem(position);
        // 添加默认图片
        if ((position == adapter.getItemCount() - 1 && adapter.getItemCount() != 9) || (adapter.getItemCount() == 9 && data.contains("##"))) {   //添加默认图片
            openAlbum();
        } else {
            List<String> content = imageLoadAdapter.getData();
            // Counts the real pictures: 9 items including "##" gives 8, 9 items without it gives
            // 9, and otherwise the trailing tile is dropped, so 4 items give 3.
            if (content.size() == 9 && content.contains("##")) {
                imageCount = 8;
            } else if (content.size() == 9 && !content.contains("##")) {
                imageCount = 9;
            } else {
                imageCount = content.size() - 1;
            }
            selectedImages.clear();
            for (int i = 0; i < imageCount; i++) {
                String url = content.get(i);
                int[] location = new int[2];
                // Every entry takes its location and size from the tapped view, so all entries
                // share the tapped tile's position and size.
                view.getLocationInWindow(location);//获取在当前窗口内的绝对坐标

                int locationX = location[0];//view初始的X坐标
                int locationY = location[1];//view初始的Y坐标

                int width = view.getWidth();
                int height = view.getHeight();
                Images images = new Images(url, width, height, locationX, locationY);
                selectedImages.add(images);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) selectedImages);
            bundle.putInt("position", position);
            // The viewer's edited list comes back to onActivityResult under request 103; the empty
            // transition avoids the default animation.
            startForResult(ImagesActivity.class, 103, bundle);
            overridePendingTransition(0, 0);
        }
    }

    @OnClick({R.id.imageView, R.id.btn_send, R.id.rlayout_send_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView:
                openAlbum();
                break;
            case R.id.rlayout_send_time:
                InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the picker is shown.
                m.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showTimePicker();
                break;
            case R.id.btn_send:
                String str = tvSendTime.getText().toString().trim();
                // A deadline is required. Newly picked pictures in the editable grid go through
                // fetchToken and showUploadToken. Otherwise the task is submitted with the current
                // attachJson.
                if (!str.equals("") && str.length() > 0) {
                // Newly picked pictures exist only while the editable grid is used, that is, while
                // taskImagesAdapter is null.
                if (imageUrls.size() > 0&&taskImagesAdapter==null) {
                    presenter.fetchToken(AppConstants.TOKEN_SCOPE);
                } else {
                    submitTask();
                }
                }else {
                    showToast("未选择时间");
                }
                break;
        }
    }

    private class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.e("cx", s.toString() + "start=" + start + "before=" + before + "count=" + count);
            // Send is enabled when the title is non-empty and there is either content or at least
            // one picture. For example, a title with 2 pictures and no content still enables it.
            if (editContent.getText().toString().length() > 0 && editTitle.getText().toString().length() > 0 || (editTitle.getText().toString().length() > 0 && imageUrls.size() > 0)) {
                enableSend();
            } else {
                disableSend();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
