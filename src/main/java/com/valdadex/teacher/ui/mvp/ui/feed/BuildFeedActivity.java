/*
 * Composes a class feed post from text plus either picked photos or one recorded video, never
 * both. A commit tap checks the content, shows the loading dialog and calls commitFeed. With
 * media, that asks FeedPresenterImpl for an upload token; showUploadToken starts the QiniuUploader
 * upload, the progress callbacks drive loadingView, and onComplete or onSuccess wraps the returned
 * URL into attachJson for submitFeed. submitFeed posts JSON with OkGo and, on result 0, broadcasts
 * a NewFeed on EventBus and closes. selectedImages and videoPath are shared state that each step
 * re-reads to choose between photos and video.
 */
package com.valdadex.teacher.ui.mvp.ui.feed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.valdadex.teacher.adapter.ImagesAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.Images;
import com.valdadex.teacher.entity.NewFeed;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.activity.ImagesActivity;
import com.valdadex.teacher.ui.activity.SystemVideoActivity;
import com.valdadex.teacher.ui.activity.VideoPlayActivity;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.upload.QiniuUploader;
import com.valdadex.teacher.utils.BitmapUtils;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.DialogUtil;
import com.valdadex.teacher.utils.DisplayUtils;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.widget.CircularFillableLoaders;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BuildFeedActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, QiniuUploader.BatchUploadCallback, QiniuUploader.ProgressCallback, FeedContract.FeedView {


    /**
     * Its data is selectedImages itself, so the photo strip refreshes when that list is changed
     * and notifyDataSetChanged is called.
     */
    private ImagesAdapter imagesAdapter;
    @BindView(R.id.image_add_photo)
    ImageView imageAddPhoto;
    @BindView(R.id.edit_conten)
    EditText mEditText;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView)
    TextView textView;

    /**
     * Local paths of the chosen photos. The list serves as the adapter's data, as the album's
     * checked list and as the batch upload input; while it is non-empty, video capture is refused.
     */
    ArrayList<String> selectedImages = new ArrayList<>();
    private FeedPresenterImpl presenter;
    private Dialog loadingDialog;
    private CircularFillableLoaders loadingView;
    /**
     * Path taken from the "video" result extra. Null or empty means no video, and deleting the
     * thumbnail sets it to empty.
     */
    String videoPath;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    /**
     * Side of the square video thumbnail in pixels, a quarter of the screen width: a 1080-pixel
     * screen gives 270.
     */
    private int thumbSize;
    private String[] pickDialogItems = {"拍摄(视频)", "从相册选择"};
    /**
     * Reads videoPath at click time rather than at creation, so it opens the current video.
     */
    private View.OnClickListener videoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("path", videoPath);
            openActivity(VideoPlayActivity.class, bundle);
        }
    };
    private String currentThumbPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_build_feed);
        ButterKnife.bind(this);
        initToolbar(toolbar, "");
        textView.setText(R.string.class_feed);
        thumbSize = DisplayUtils.getScreenWidth() / 4;
        // The presenter reports back to this activity as its FeedView, which is how
        // showUploadToken gets called.
        presenter = new FeedPresenterImpl(this, ApiProvider.provide(this));
        initView();
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        imagesAdapter = new ImagesAdapter(R.layout.item_build_notifi_image, selectedImages);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(imagesAdapter);
        imagesAdapter.setOnItemClickListener(this);
        imagesAdapter.setOnItemChildClickListener(this);
        // Commit starts disabled and only enableCommit turns it on. Nothing here turns it off
        // again, so isContentEmpty at click time is what blocks empty posts.
        btnCommit.setEnabled(false);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only ever enables the button: clearing the text afterwards leaves commit
                // enabled.
                if (editable.length() > 0) {
                    enableCommit();
                }
            }
        });
        // One dialog serves every commit for the activity's life, and loadingView inside it is
        // what the upload progress callbacks update.
        loadingDialog = DialogUtil.showLoadingDialog(BuildFeedActivity.this);
        loadingView = loadingDialog.findViewById(R.id.loading);
    }

    @OnClick({R.id.image_add_photo, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_add_photo:
                showPickDialog();
                break;
            case R.id.btn_commit:
                // Text made only of whitespace, with no photo and no video, is rejected here with
                // a toast.
                if (isContentEmpty()) {
                    showToast(getString(R.string.null_content));
                } else {
                    // Shown before the token request, so it covers the token fetch, the upload and
                    // the post; only submitFeed's response handlers dismiss it.
                    loadingDialog.show();
                    commitFeed();
                }
                break;
        }
    }

    private void showPickDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 指定下拉列表的显示数据
        // 设置一个下拉的列表选择项
        builder.setItems(pickDialogItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 0：拍摄视频，1：从相册选择图片；图片和视频不能同时上传
                if (which == 0) {
                    if (selectedImages.size() > 0) {
                        showToast("不支持同时上传图片和视频哦~");
                    } else {
                        // Request code 300 is the one onActivityResult handles by reading the
                        // "video" extra.
                        openActivityForResult(SystemVideoActivity.class, 300);
                    }
                } else if (which == 1) {
                    if (!TextUtils.isEmpty(videoPath)) {
                        showToast("不支持同时上传图片和视频哦~");
                    } else {
                        openAlbum();
                    }
                }
            }
        });
        builder.create().show();
    }

    /**
     * 提交之前先判断是哪种类型
     *
     */
    private void commitFeed() {
        // Both attachment cases first fetch an upload token through the presenter, and the upload
        // continues in showUploadToken. Text-only posts skip the upload.
        if (selectedImages.size() > 0) {
            // If both photos and a video were set, the photos win, because showUploadToken
            // re-checks the fields in this same order.
            presenter.loadUploadToken(AppConstants.UPLOAD_TYPE);
        } else if (!TextUtils.isEmpty(videoPath)) {
            presenter.loadUploadToken(AppConstants.UPLOAD_TYPE);
        } else {
            // A text-only post: the null attachJson later becomes the string "null" through
            // concatenation.
            submitFeed(null);
        }
    }

    /**
     * 检查内容是否为空
     *
     */
    private boolean isContentEmpty() {
        // Empty only when all three are empty; because of the trim, spaces and newlines alone
        // count as no text.
        return TextUtils.isEmpty(mEditText.getText().toString().trim())
                && selectedImages.size() <= 0
                && TextUtils.isEmpty(videoPath);
    }

    /**
     * 打开相册
     *
     */
    final void openAlbum() {
        // Request code 1024 matches onActivityResult. The checked list pre-ticks the current
        // photos, so the result is the full new selection, capped at 45.
        Album.album(this)
                .toolBarColor(getResources().getColor(R.color.colorPrimary)) // Toolbar color.
                .statusBarColor(getResources().getColor(R.color.colorPrimary)) // StatusBar color.
                .navigationBarColor(getResources().getColor(R.color.bgColor_overlay)) // NavigationBar color.
                .title("图库") // Title.
                .selectCount(45)
                .columnCount(4)
                .camera(true)
                .checkedList(selectedImages)
                .start(1024);
    }


    /**
     * 图片点击回调
     *
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Builds the viewer's Images list from the adapter data. Each entry gets the window
        // location and size of the clicked item view, measured inside the loop.
        List<String> data = adapter.getData();
        imageList.clear();
        for (int i = 0; i < data.size(); i++) {
            String url = data.get(i);
            int[] t_location = new int[2];
            view.getLocationInWindow(t_location);
            int left = t_location[0];
            int top = t_location[1];
            int width = view.getWidth();
            int height = view.getHeight();
            Images images = new Images(url, width, height, left, top);
            imageList.add(images);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) imageList);
        bundle.putInt("position", position);
        bundle.putInt("type", 2);
        openActivity(ImagesActivity.class, bundle);
        overridePendingTransition(0, 0);

    }

    /**
     * 删除图片回调
     *
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes selectedImages directly, because that list is the adapter's data.
        // Removing the last photo leaves commit enabled.
        selectedImages.remove(position);
        imagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProgress(double progress) {
        // progress is a fraction: 0.25 shows "25%" (the format depends on the locale) and sets the
        // loader to 75, so its value falls as the upload advances.
        String format = NumberFormat.getPercentInstance().format(progress);
        loadingView.setContent(format);

        int i1 = (int) (100 - progress * 100);
        loadingView.setProgress(i1);
    }

    @Override
    public void onComplete(String url) {
        Log.e("cx", url);
        try {
            // The photo batch result is attached as {"pic": url}. If put throws, the trace is
            // printed and nothing is posted, so the dialog stays open.
            JSONObject attachJson = new JSONObject();
            attachJson.put("pic", url);
            submitFeed(attachJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void submitFeed(JSONObject attachJson) {
        // Both ids come from the session; concatenating with "" turns a null Integer into "null".
        Integer classId = getUserSession().getClassId();
        Integer gartenid = getUserSession().getLogin().getData().getGartenid();
        String content = mEditText.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("classid", classId + "");
        params.put("gartenid", gartenid + "");
        // title is always sent as an empty string, and only content carries the text.
        params.put("title", "");
        params.put("content", content);
        // The attachment travels as a JSON string inside the body, such as {"video":"..."}, or as
        // "null" for a text-only post.
        params.put("attachjson", attachJson + "");
        // The request is tagged with the activity so it can be cancelled by tag, and it carries
        // the session token as a header.
        OkGo.<String>post("https://api.school.example/service/classshow/new")
                .tag(this)
                .headers(AppConstants.TOKEN, UserSession.getInstance(this).getToken())
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // A reply carries result, a data field holding the new post's id, and message.
                JsonWrapper wrapper = JsonWrapper.parse(response.body());
                int result = wrapper.getInt("result");
                int showId = wrapper.getInt("data");
                String message = wrapper.getString("message");
                if (result == 0) {
                    DateUtils2.clear();
                    // The event repeats the id, the trimmed text and the attachjson string just
                    // sent, for EventBus subscribers elsewhere.
                    NewFeed feed = new NewFeed();
                    feed.setShowId(showId);
                    feed.setContent(content);
                    feed.setAttachjson(attachJson + "");
                    EventBus.getDefault().post(feed);
                    loadingDialog.dismiss();
                    // Closes only on result 0; any other result keeps the screen open with its
                    // content.
                    finish();
                } else {
                    loadingDialog.dismiss();
                    showToast(message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.dismiss();
                showToast("网络异常，请稍后重试");
            }
        });
    }

    @Override
    public void onProgress(int count, int totalCount) {
        // Progress by file count: 3 of 4 files shows "75%" and sets the loader to 25, the same
        // countdown as the fractional overload.
        String format = NumberFormat.getPercentInstance().format((double) count / totalCount);
        loadingView.setContent(format);

        int i1 = (int) (100 - ((double) count / totalCount) * 100);
        loadingView.setProgress(i1);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showUploadToken(String token) {
        // Checks the same fields in the same order as commitFeed: photos go up as a batch,
        // otherwise the single video goes up. With neither set, the token goes unused.
        if (selectedImages.size() > 0) {
            com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration.Builder().zone(com.qiniu.android.common.FixedZone.zone0).build();
            // Results return through this activity's upload callbacks, which end in submitFeed.
            QiniuUploader.getInstance(getApplicationContext()).uploadFiles(selectedImages, config, token, this);
        } else if (!TextUtils.isEmpty(videoPath)) {
            com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration.Builder().zone(com.qiniu.android.common.FixedZone.zone0).build();
            QiniuUploader.getInstance(getApplicationContext()).uploadVideo(videoPath, config, token, this);
        }
    }

    @Override
    public void onSuccess(String url) {
        try {
            JSONObject attachJson = new JSONObject();
            // The video result is attached as {"video": url}; a JSONException here also stops the
            // post.
            attachJson.put("video", url);
            submitFeed(attachJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private List<Images> imageList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024) {
            if (resultCode == RESULT_OK) {
                //添加新的图片
                ArrayList<String> pathList = Album.parseResult(data);
                // Replaces rather than appends, because the album returns the whole checked
                // selection.
                selectedImages.clear();
                selectedImages.addAll(pathList);
                imagesAdapter.notifyDataSetChanged();
                // Enables commit even when the returned list is empty.
                enableCommit();
            }


        } else if (requestCode == 300) {
            if (resultCode == RESULT_OK) {
                videoPath = data.getStringExtra("video");
                showVideoThumb(videoPath);
            }
        }
    }

    private void showVideoThumb(String videoPath) {
        enableCommit();
        llVideo.setVisibility(View.VISIBLE);
        // The video and the photo strip share this space, so the strip is hidden while a video
        // thumbnail shows.
        recycleView.setVisibility(View.GONE);
        if (llVideo.getChildCount() > 0) {
            // Drops any earlier video's thumbnail so that only one is shown.
            llVideo.removeAllViews();
        }
        Bitmap bitmap = createThumbnail(videoPath, thumbSize, thumbSize, MediaStore.Images.Thumbnails.MINI_KIND);
        // With a null bitmap, the video area shows empty with no delete button, while videoPath
        // stays set.
        if (bitmap != null) {
            View videoThumb = View.inflate(getBaseContext(), R.layout.item_grid_img_video, null);
            ImageView imageView = videoThumb.findViewById(R.id.item_grid_img);
            imageView.setCropToPadding(true);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(thumbSize, thumbSize);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageBitmap(bitmap);
            ImageView ivDelete = videoThumb.findViewById(R.id.image_delete);
            videoThumb.setOnClickListener(videoClickListener);
            llVideo.addView(videoThumb, 0);
            // 删除视频后恢复图片列表
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commitFeed, isContentEmpty and showPickDialog all read an empty videoPath as
                    // no video, so the album becomes available again; commit stays enabled.
                    BuildFeedActivity.this.videoPath = "";
                    llVideo.removeAllViews();
                    recycleView.setVisibility(View.VISIBLE);
                    llVideo.setVisibility(View.GONE);
                }
            });
        }
    }

    private Bitmap createThumbnail(String videoPath, int width, int height, int kind) {
        DateUtils2.init(getBaseContext());
        Bitmap bitmap = null;
        // The cache name joins the parent folder with the file name up to its first dot:
        // /sdcard/DCIM/Camera/clip.mp4 gives <cache>/Camera_clip.jpg, and a path with no slash
        // gives _clip.jpg.
        String[] array = videoPath.split("/");
        if (array.length > 0) {
            String lastPart = array[array.length - 1];
            String[] nameParts = lastPart.split("\\.");
            String fileName = nameParts.length > 0 ? nameParts[0] : lastPart;
            String folderName = "";
            if (array.length >= 2) {
                folderName = array[array.length - 2];
            }
            String thumbPath = DateUtils2.getCachePath(getBaseContext()) + "/" + folderName + "_" + fileName + ".jpg";
            currentThumbPath = thumbPath;
            File thumbFile = new File(thumbPath);
            // A thumbnail already cached under that name is loaded instead of decoding the video
            // again.
            if (thumbFile.exists()) {
                bitmap = BitmapUtils.loadRotatedBitmap(thumbPath);
            } else {
                bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
                // Scales the frame to width by height. OPTIONS_RECYCLE_INPUT recycles the
                // full-size frame, and only the scaled copy is saved and returned.
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                BitmapUtils.saveBitmap(bitmap, thumbPath);
            }
        }
        return bitmap;
    }

    private void enableCommit() {
        // Also applies the primary background and white text; no code here restores the disabled
        // look.
        btnCommit.setEnabled(true);
        btnCommit.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        btnCommit.setTextColor(getResources().getColor(R.color.white));
    }
}
