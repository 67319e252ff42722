/*
 * Lets a teacher either add a progress record to a task or finish it with a summary. The mode
 * depends on whether the opening intent carries a "content" extra, and the sentinel string
 * "content" in taskContent marks progress mode. The user types text, may pick up to nine images,
 * and taps commit. With images, the presenter is asked for an upload token, showUploadToken
 * uploads the paths as a batch, and onComplete passes the attachment JSON to the commit method for
 * the current mode; without images the commit is posted at once. A zero "result" sets RESULT_OK
 * and finishes, and any other outcome shows the failure toast and re-enables commit.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ImagesAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.Images;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.activity.ImagesActivity;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.upload.QiniuUploader;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance serves as image-list click listener, batch-upload callback and presenter view, so
 * all of these callbacks land on this activity.
 */
public class AddRecordActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, QiniuUploader.BatchUploadCallback, BbyTaskContract.BbyTaskView{
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_conten)
    EditText editConten;
    @BindView(R.id.image_add_photo)
    ImageView imageAddPhoto;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.edit_case)
    EditText editCase;
    @BindView(R.id.llayout_case)
    LinearLayout llayoutCase;
    /**
     * Chosen image paths; this list is passed to the adapter and the album picker, and is cleared
     * and refilled in place before the adapter is notified.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ImagesAdapter imagesAdapter;
    private int taskId;
    private String taskTitle = "";
    /**
     * Holds either the real "content" extra or the sentinel "content"; every choice between
     * progress record and task finish compares against that sentinel.
     */
    private String taskContent = "";
    private BbyTaskContract.Presenter presenter;
    /**
     * Read from editCase each time commit is tapped; a non-empty value appends a delay-reason line
     * to the finish summary.
     */
    String delayReason = "";

    private void initView() {
        // The activity is passed to the presenter as its view, so token results come back through
        // this class's view methods.
        presenter = new BbyTaskPresenterImpl(this, ApiProvider.provide(getApplicationContext()));
        DateUtils2.refresh();
        taskId = getIntExtra("taskid");
        taskTitle = getStringExtra("title");
        // An opener that passes no "content" (the baby task details) adds a progress record.
        taskContent = getIntent().hasExtra("content") ? getStringExtra("content") : "content";
        // Finish mode shows the delay-reason row, retitles the screen and turns the text box into
        // the summary; progress mode hides that row.
        if (!taskContent.equals("content")) {   //结束任务
            llayoutCase.setVisibility(View.VISIBLE);
            textView.setText("结束任务");
            editConten.setHint("任务总结");
        } else {
            textView.setText("添加过程记录");
            llayoutCase.setVisibility(View.GONE);
        }
        //rv
        imagesAdapter = new ImagesAdapter(R.layout.item_build_notifi_image, imagePaths);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(imagesAdapter);
        imagesAdapter.setOnItemClickListener(this);
        imagesAdapter.setOnItemChildClickListener(this);
        // Commit starts disabled; typing text or picking images enables it.
        btnCommit.setEnabled(false);
        editConten.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button tracks the text length here: any text enables it, and clearing the
                // text disables it whatever images are selected.
                if (editConten.length() > 0) {
                    enableCommitButton();
                } else {
                    disableCommitButton();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    // 提交任务总结
    private void commitTaskFinish(String result) {
        // Builds the summary as a fixed heading, a newline and the typed text, then a newline and
        // a labelled delay reason when one was entered; text "done" with reason "rain" gives
        // heading, "done", then the label and "rain".
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("taskid", taskId + "");
        paraMap.put("title", taskTitle);
        if (!delayReason.equals("")) {
            paraMap.put("content", "任务总结:\n" + editConten.getText().toString() + "\n延期原因：" + delayReason);
        } else {
            paraMap.put("content", "任务总结:\n" + editConten.getText().toString());
        }
        // A null result still adds attachjson, because the concatenation turns null into the
        // string "null".
        paraMap.put("attachjson", result + "");
        // Parameters are signed by DateUtils2.signParams and sent as a JSON body with the session
        // token header; tag(this) ties the request to this activity.
        OkGo.<String>post("https://api.school.example/app/service/teachingtask/finish")
                .upJson(DateUtils2.signParams(paraMap))
                .tag(this)
                .headers(AppConstants.TOKEN_KEY, getUserSession().getToken())
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(Response<String> stringCall) {
                        JsonWrapper jsonWrapper = JsonWrapper.parse(stringCall.body());
                        // Only a "result" of 0 counts as success, which sets RESULT_OK before
                        // closing.
                        if (jsonWrapper.getInt("result") == 0) {
                            AddRecordActivity.this.setResult(RESULT_OK);
                            DateUtils2.refresh();
                            finish();
                        } else {
                            showCommitFailed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showCommitFailed();
                    }


                });
    }


    //提交过程记录
    private void commitProgressRecord(String attachjson) {
        // Unlike finish, content is the raw typed text, attachjson is left out entirely when null,
        // and type is always "1".
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("taskid", taskId + "");
        paraMap.put("title", taskTitle);
        paraMap.put("content", editConten.getText().toString());
        if (attachjson != null) {
            paraMap.put("attachjson", attachjson + "");
        }
        paraMap.put("type", "1");
        OkGo.<String>post("https://api.school.example/app/service/teachingtask/progressrecord/new")
                .upJson(DateUtils2.signParams(paraMap))
                .tag(this)
                .headers(AppConstants.TOKEN_KEY, getUserSession().getToken())
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(Response<String> stringCall) {
                        JsonWrapper jsonWrapper = JsonWrapper.parse(stringCall.body());
                        // Same success rule as finish: a zero "result" refreshes DateUtils2, sets
                        // RESULT_OK and closes.
                        if (jsonWrapper.getInt("result") == 0) {
                            DateUtils2.refresh();
                            AddRecordActivity.this.setResult(RESULT_OK);
                            finish();
                        } else {
                            showCommitFailed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        showCommitFailed();
                    }


                });
    }

    /** A refused or failed commit is told, and commit can be tapped again. */
    private void showCommitFailed() {
        showToast("提交失败");
        enableCommitButton();
    }

    private void enableCommitButton() {
        btnCommit.setEnabled(true);
        // The enabled and disabled states swap the primary color between background and text.
        btnCommit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        btnCommit.setTextColor(getResources().getColor(R.color.white));
    }

    private void disableCommitButton() {
        btnCommit.setEnabled(false);
        btnCommit.setBackgroundColor(getResources().getColor(R.color.main_color_line));
        btnCommit.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Opens the picker with at most nine picks, four columns and the camera allowed, with the
     * current paths pre-checked; its result returns under request code 1024.
     */
    private void openAlbum() {
        ((AlbumWrapper) Album.album(this)
                .toolBarColor(getResources().getColor(R.color.colorPrimary))
                .statusBarColor(getResources().getColor(R.color.colorPrimary))
                .navigationBarColor(getResources().getColor(R.color.bgColor_overlay))
                .title("图库")
                .selectCount(9)
                .columnCount(4)
                .camera(true))
                .checkedList(imagePaths)
                .start(1024);
    }

    @Override
    public void onComplete(String result) {
        Log.e("cx", result);
        if (taskContent.equals("content")) {
            commitProgressRecord(result);

        } else {
            commitTaskFinish(result);
        }
    }

    @Override
    public void onProgress(int progress, int total) {
        Log.e("progress", "总数量="+total + "\n当前进度="+progress);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showUploadToken(String token) {
        // Uploads every selected path with the given token and a fixed-zone configuration;
        // progress and completion come back to onProgress and onComplete.
        com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration.Builder()
                .zone(com.qiniu.android.common.FixedZone.zone0)
                .build();
        QiniuUploader.getInstance(getApplicationContext())
                .uploadFilesAsJson(imagePaths, config, token, this, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 1024 with RESULT_OK is handled; since the picker opened with the current
        // selection checked, its list replaces that selection wholesale.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<String> pathList = Album.parseResult(intent);
            imagePaths.clear();
            imagePaths.addAll(pathList);
            imagesAdapter.notifyDataSetChanged();
            enableCommitButton();
            // Reaching the nine-image cap hides the add button so no more can be picked.
            if (imagePaths.size() == 9) {
                imageAddPhoto.setVisibility(View.GONE);
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_record);
        // Views must be bound before initView, which reads and configures them.
        ButterKnife.bind(this);
        initToolbar(toolbar, "");
        initView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child tap removes that image. Commit is disabled only when both the image list and the
        // text are empty, and the add button reappears below nine, so removing one of nine leaves
        // eight and shows it again.
        imagePaths.remove(position);
        imagesAdapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0 && editConten.length() <= 0) {
            disableCommitButton();
        }
        if (adapter.getData().size() < 9) {
            imageAddPhoto.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Builds one viewer entry per path, each with the tapped view's window position and size,
        // then opens the viewer at the tapped position with no transition.
        List<String> listData = adapter.getData();
        // Cleared first so repeated taps do not pile up entries from earlier opens.
        images.clear(); // 每次主动对list 清空
        for (int i = 0; i < listData.size(); i++) {
            String uri = listData.get(i);
            int[] array = new int[2];
            view.getLocationInWindow(array);
            int width = view.getWidth();
            int height = view.getHeight();
            int left = array[0];
            int top = array[1];
            Images item = new Images(uri, width, height, left, top);
            images.add(item);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) images);
        bundle.putInt("position", position);
        openActivity(ImagesActivity.class, bundle);
        overridePendingTransition(0, 0);

    }

    /**
     * Reused across taps and sent whole to the viewer; it is an ArrayList, so the Serializable
     * cast holds.
     */
    private List<Images> images = new ArrayList<>();

    @OnClick({R.id.image_add_photo, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_add_photo:
                openAlbum();
                break;
            case R.id.btn_commit:
                delayReason = editCase.getText().toString();
                // With images, submission runs fetch token, then showUploadToken (the upload),
                // then onComplete.
                // Without images, the request is posted directly.
                if (imagePaths.size() > 0) {
                    // The upload token starts the image path; the commit itself follows in
                    // onComplete.
                    presenter.fetchUploadToken(AppConstants.UPLOAD_TOKEN_KEY);
                } else {
                    if (taskContent.equals("content")) {
                        commitProgressRecord(null);
                    } else {
                        commitTaskFinish(null);

                    }
                }
                // Disabled after dispatch so repeat taps cannot send again until a failure
                // re-enables it or success closes the screen.
                btnCommit.setEnabled(false);
                break;
        }
    }
}
