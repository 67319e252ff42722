/*
 * Shows one discussion task: a header with title, members, HTML content and status (with a "延期"
 * tag when overdue), a paged list of records, and a summary panel whose attachments can be
 * downloaded. onCreate binds the views and calls initView, which asks the presenter for the task
 * page and the first record page; the presenter answers through showTaskDetails and showRecords,
 * in either order. showRecords takes type-2 records out of each page as summaries and counts them
 * in resultCount so that paging still matches the server total. Results from AddRecordActivity
 * reset paging and reload: request 1 reloads only the records, while any other request also
 * reloads the task, sets taskState to 2 and posts a Tip event.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.adapter.AttachjsonAdapter;
import com.valdadex.teacher.adapter.DiscussDetailsAdapter;
import com.valdadex.teacher.adapter.ImageGridAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.Attachjson;
import com.valdadex.teacher.entity.Images;
import com.valdadex.teacher.entity.RecordList;
import com.valdadex.teacher.entity.TaskInfo;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.ui.activity.DownloadActivity;
import com.valdadex.teacher.ui.activity.ImagesActivity;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.ui.mvp.ui.bbytask.AddRecordActivity;
import com.valdadex.teacher.ui.mvp.ui.notification.BuildNotificationActivity;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.widget.RecycleItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the presenter's view contract plus the toolbar menu, load-more and image-tap
 * callbacks, so every asynchronous answer comes back to this one instance.
 */
public class DiscussDetailsActivity extends BaseActivity
        implements Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, ImageGridAdapter.FeedDataListener, DiscussDetailsContract.DiscussDetailsView {


    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private DiscussDetailsContract.DiscussDetailsPresenter presenter;

    @BindView(R.id.tv_build_task_name)
    TextView tvBuildTaskName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_complet_time)
    TextView tvCompletTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_join_teacher)
    TextView tvJoinTeacher;
    @BindView(R.id.llayout_task_details)
    LinearLayout llayoutTaskDetails;
    @BindView(R.id.recycleView_resource)
    RecyclerView recycleViewResource;
    @BindView(R.id.llayout_resource)
    LinearLayout llayoutResource;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.btn_add_record)
    Button btnAddRecord;
    @BindView(R.id.tv_result_content)
    TextView tvResultContent;
    @BindView(R.id.llayout_result)
    LinearLayout llayoutResult;
    @BindView(R.id.textView4)
    TextView textView4;

    private DiscussDetailsAdapter recordAdapter;
    private AttachjsonAdapter attachAdapter;
    /**
     * Sent to AddRecordActivity as "title"; it stays empty until showTaskDetails has run.
     */
    String taskTitle = "";

    // 记录数据
    private List<RecordList.DataBean> recordList = new ArrayList<>();
    /**
     * One-based page index. onLoadMoreRequested increments it and both reload paths in
     * onActivityResult reset it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Server total for the task, summaries included, taken from the latest showRecords call.
     */
    private int totalCount;
    /**
     * Read from the intent in initView: taskId from KEY_ID, creatorId from KEY_TYPE and taskState
     * from KEY_STATUS.
     */
    int taskId;
    int creatorId;
    /**
     * The options menu appears only while this is 1 and the user is the creator; onActivityResult
     * sets it to 2.
     */
    private int taskState = 1;
    TaskInfo.DataBean taskData;
    /**
     * Summary records of the latest page only, since showRecords clears this list on every call.
     */
    private List<RecordList.DataBean> resultRecords = new ArrayList<>();
    private List<Attachjson> attachList = new ArrayList<>();
    /**
     * Number of showRecords calls since opening or since the last reset in onActivityResult. Only
     * the call that makes it 1 fills the summary panel, and the request-1 reload does not reset
     * it.
     */
    private int loadCount = 0;
    private List<Images> imageList = new ArrayList<>();
    /**
     * Number of summary records removed from pages so far. It is added to the adapter's size when
     * compared with totalCount.
     */
    int resultCount = 0;

    private void initView() {
        taskId = getIntParam(AppConstants.KEY_ID);
        creatorId = getIntParam(AppConstants.KEY_TYPE);
        taskState = getIntParam(AppConstants.KEY_STATUS);
        // Only the creator gets the menu click handler; onPrepareOptionsMenu applies the same test
        // before inflating the menu.
        if (creatorId == getUserInfo().getUserId()) {  // 创建人，可以编辑项目
            toolbar.setOnMenuItemClickListener(this);
        }
        presenter = new DiscussDetailsPresenterImpl(this, ApiProvider.provide(getApplicationContext()));
        // The task answer arrives in showTaskDetails and the record answer in showRecords, with no
        // fixed order between them.
        presenter.loadPage(taskId);

        // 动态。
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setNestedScrollingEnabled(false);
        recordAdapter = new DiscussDetailsAdapter(R.layout.item_baby, recordList);
        int decorationSpace = getResources().getDimensionPixelSize(R.dimen.item_padding);
        // Only the fourth spacing argument is non-zero: item_padding scaled by 1.2 and truncated,
        // so 10 px gives 12.
        RecycleItemDecoration decoration = new RecycleItemDecoration(0, 0,0, (int)(decorationSpace * 1.2f));
        recycleView.addItemDecoration(decoration);
        recycleView.setAdapter(recordAdapter);
        recordAdapter.setOnLoadMoreListener(this, recycleView);
        // The listener is registered through a static method on ImageGridAdapter, so image taps
        // reach onItemClick on this activity.
        ImageGridAdapter.setClickListener(this);
        presenter.loadRecords(taskId, pageNum, pageSize);

        // 资料
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleViewResource.setLayoutManager(layoutManager2);
        recycleViewResource.setNestedScrollingEnabled(false);
        // attachList is filled only by showRecords from the first summary record, not from the
        // task's own attachjson.
        attachAdapter = new AttachjsonAdapter(R.layout.item_attachjson, attachList);
        recycleViewResource.setAdapter(attachAdapter);

        // Downloads go to the account's folder that DownloadActivity lists. The folder is created
        // once here, not per download.
        final String dirPath = DownloadActivity.downloadDir(this);
        File fileDir = new File(dirPath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        attachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final Attachjson attachjson = (Attachjson) adapter.getData().get(position);
                // The filename comes from the summary record's attachjson and is appended directly
                // to the download folder path.
                final String filePath = dirPath + attachjson.getFilename();
                // Canonical resolution catches names such as "../x" that would land outside the
                // folder. In that case the tap is ignored and no dialog appears.
                if (!isInsideDir(dirPath, filePath)) {
                    return;
                }
                new AlertDialog.Builder(DiscussDetailsActivity.this, R.style.AlertDialogStyle)
                        .setTitle("点击确认下载文件")
                        .setMessage("保存路径：" + filePath)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The file is requested by the attachment's key. FileCallback
                                // hands the downloaded File to onSuccess, which then copies it to
                                // filePath.
                                OkGo.<File>get("http://files.example/" + attachjson.getKey())
                                        .tag(this)
                                        .execute(new FileCallback() {
                                            @Override
                                            public void downloadProgress(Progress progress) {
                                                // 下载进度回调
                                                Log.e("cx", "下载进度=" + progress.fraction);
                                                if (progress.fraction == 1) {

                                                }
                                            }

                                            @Override
                                            public void onSuccess(Response<File> response) {
                                                //下载完成后直接取出下载文件
                                                Observable.just(response.body())
                                                        .map(file -> {
                                                            // 把下载的文件复制到保存路径
                                                            FileInputStream inputStream = null;
                                                            FileOutputStream outputStream = null;
                                                            try {
                                                                inputStream = new FileInputStream(file);
                                                                outputStream = new FileOutputStream(filePath);
                                                                byte[] buffer = new byte[64];
                                                                int read;
                                                                // read returns -1 at end of file, which ends the
                                                                // loop; each pass writes only the bytes actually
                                                                // read.
                                                                while ((read = inputStream.read(buffer)) > 0) {
                                                                    outputStream.write(buffer, 0, read);
                                                                }
                                                            } catch (IOException e) {
                                                                e.printStackTrace();
                                                                return "保存失败";
                                                            } finally {
                                                                // Both streams are closed even after a failed copy;
                                                                // errors on close are only printed and do not change
                                                                // the returned message.
                                                                try {
                                                                    if (inputStream != null) {
                                                                        inputStream.close();
                                                                    }
                                                                    if (outputStream != null) {
                                                                        outputStream.close();
                                                                    }
                                                                } catch (IOException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                            return "已保存" + filePath;
                                                        })
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(message -> BaseActivity.showToast(message));
                                            }
                                        });
                                // The dialog closes right after the request starts, and the
                                // download continues in its own callback.
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });

    }

    @Override
    public void showTaskDetails(String title, String memberNames, String content, String time, String creatorName, TaskInfo taskInfo) {
        // Only the first DataBean is used, so the response must hold at least one entry.
        taskData = taskInfo.getData().get(0);
        List<TaskInfo.DataBean.TeacherlistBean> teacherlistBeans = taskData.getTeacherlist();
        // For a non-creator, each teacher that is not the current user hides the button. The
        // current user's entry shows it and stops the loop only when status is 1. Tracing [other,
        // me] with status 1 gives hidden, then shown, then the loop stops.
        if (creatorId != getUserInfo().getUserId()) { // 当前登录教师不是项目创建人
            for (TaskInfo.DataBean.TeacherlistBean teacher : teacherlistBeans) {
                if (getUserInfo().getUserId() != teacher.getUserid()) {
                    btnAddRecord.setVisibility(View.GONE);
                    continue;
                }
                if (taskData.getStatus() == 1) { // 自己是项目参与成员，且项目进行中
                    btnAddRecord.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } else {
            // For the creator the button is only ever shown here; with any other status it keeps
            // the visibility it already had.
            if (taskData.getStatus() == 1) { // 自己是项目创建人，且项目进行中
                btnAddRecord.setVisibility(View.VISIBLE);
            }
        }

        // The attachments list holds the summary's files from showRecords, which may answer first.
        taskTitle = title;
        tvTitle.setText(title);
        tvJoinTeacher.setText("项目成员: " + memberNames);
        // Content is HTML from the server and is rendered through Html.fromHtml.
        tvContent.setText(Html.fromHtml(content));
        tvBuildTaskName.setText(creatorName + time);

        // Status 1 means in progress. "延期" shows only when the deadline day is before today. Any
        // other status counts as ended, and "延期" is then set when the deadline day is before the
        // end time's day.
        if (taskData.getStatus() == 1) {
            tvState.setText("当前状态: 进行中");
            tvType.setVisibility(View.GONE);

            if (isDeadlinePassed()) {
                tvType.setVisibility(View.VISIBLE);
                tvState.setText("当前状态: 进行中");
                tvType.setText("延期");
            }

        } else {
            tvState.setText("当前状态: 已结束");
            if (isDeadlineBefore(taskData.getEndtime())) { // 实际结束时间晚于计划结束时间
                tvType.setText("延期");
            } else {
                tvType.setVisibility(View.GONE);
            }
        }

        tvCompletTime.setText("计划结束时间: " + taskData.getDeadline());

        String taskAttachjson = taskData.getAttachjson();
        if (taskAttachjson != null && taskAttachjson.length() > 3) {
        }
    }

    /**
     * Canonical paths resolve ".." and links. Requiring the base plus a separator stops a sibling
     * folder sharing the prefix, such as /a/dl2 beside /a/dl, from passing. An IOException counts
     * as outside.
     */
    private static boolean isInsideDir(String dirPath, String filePath) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // 判断today是否在项目计划时间之后
    private boolean isDeadlinePassed() {
        // Stays true if either date fails to parse, so an unparsable deadline counts as passed.
        boolean result = true;
        try {
            String deadline = taskData.getDeadline();
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date deadlineDate = df.parse(deadline);
            // Today is formatted and parsed back with the same day pattern, so the time of day
            // drops out. A deadline of today gives false and one of yesterday gives true.
            Date today = df.parse(DateUtils2.formatDate(new Date()));
            if (deadlineDate.getTime() >= today.getTime()) {// 今天在项目计划时间之前，项目才进行进行中
                result = false;
            } else {
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    // 判断项目 截止时间是否 在参数前面
    private boolean isDeadlineBefore(String time) {
        // Returns true only when the deadline day is strictly earlier than time's day; the same
        // day gives false and a parse failure gives true. DateFormat.parse ignores text after the
        // date, so "yyyy-MM-dd HH:mm" values parse by day.
        boolean result = true;
        try {
            String deadline = taskData.getDeadline();
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date deadlineDate = df.parse(deadline);
            Date date = df.parse(time);
            if (deadlineDate.getTime() >= date.getTime()) {
                result = false;
            } else {
                result = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void showRecords(final List<RecordList.DataBean> recordList, int totalCount) {
        resultRecords.clear();
        loadCount++;
        // The passed page is changed in place. After remove, the next element moves into slot i,
        // and i-- makes the loop check it. For example, [record, summary, record] leaves two
        // records, one entry in resultRecords and resultCount raised by 1.
        for (int i = 0 ; i < recordList.size(); i++) {
            if (recordList.get(i).getType() == 2) {
                resultRecords.add(recordList.get(i));
                recordList.remove(i);
                i--;
                resultCount++;
            }
        }
        this.totalCount = totalCount;
        // The parameter shadows the field of the same name. addData appends, so pages accumulate
        // in the list.
        recordAdapter.addData(recordList);
        // Marks this page finished so the adapter can request the next one through
        // onLoadMoreRequested.
        recordAdapter.loadMoreComplete();
        // Ends the loading indicator that onCreate shows.
        dismissLoading();
        // The summary panel is filled only from the first response (loadCount == 1), counted from
        // opening or from the reload after the task is ended, and only from the first summary
        // record; later pages add to resultCount without changing the panel.
        if (resultRecords.size() > 0 && loadCount == 1) {
            attachList.clear();
            llayoutResult.setVisibility(View.VISIBLE);
            RecordList.DataBean dataBean = resultRecords.get(0);
            // attachjson is a JSON array of objects with "key" and "filename"; each becomes an
            // Attachjson of type 1 for the download list.
            JsonWrapper attachjson = JsonWrapper.parse(dataBean.getAttachjson());
            tvResultContent.setText("总结：\n         " + dataBean.getContent());

            for (int i = 0; i < attachjson.length(); i++) {
                JsonWrapper json = attachjson.getAt(i);
                String key = json.getString("key");
                String filename = json.getString("filename");
                Attachjson attachment = new Attachjson();
                attachment.setKey(key);
                attachment.setFilename(filename);
                attachment.setType(1);
                attachList.add(attachment);
            }
            attachAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(List<String> imgUrl, int position, View view) {
        // 打开新activity，放大预览图片
        imageList.clear();

        // Every entry gets the tapped view's window location and size, since the same view is
        // measured on each pass.
        for (int i = 0; i < imgUrl.size(); i++) {
            String imgPath = imgUrl.get(i);

            int[] imageWindowLocation = new int[2];
            view.getLocationInWindow(imageWindowLocation); // 获取在当前窗口内的绝对坐标
            int left = imageWindowLocation[0];
            int top = imageWindowLocation[1];
            int width = view.getWidth();
            int height = view.getHeight();

            Images images = new Images("http://files.example/" + imgPath, width, height, left, top);
            imageList.add(images);
        }

        Bundle bundle = new Bundle();
        // imageList is an ArrayList, so the cast to Serializable holds.
        bundle.putSerializable("data", (Serializable) imageList);
        bundle.putInt("position", position);
        bundle.putInt("type", 2);
        Intent intent = new Intent(this, ImagesActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        overridePendingTransition(0, 0);  // 不使用系统默认Activity切换动画
    }

    // 点击 编辑项目
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Any menu item opens the bottom dialog; the item is not checked.
        showFunctionDialog();
        return false;
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored to the toolbar view.
        Snackbar.make(toolbar, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The dialog and its three views are created again on every showFunctionDialog call.
     */
    Dialog functionDialog;
    private TextView tvTakePhoto, tvTakeVideo, tvCancel;

    private void showFunctionDialog() {
        functionDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_function, null);
        functionDialog.setContentView(view, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        tvTakePhoto = view.findViewById(R.id.tv_take_photo);
        tvTakeVideo = view.findViewById(R.id.tv_take_video);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvTakePhoto.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("taskid", taskId);
            bundle.putString("title", taskTitle);
            bundle.putString("content", tvContent.getText().toString());
            // Request code 2 goes to the branch of onActivityResult that reloads the task and sets
            // taskState to 2.
            openActivityForResult(AddRecordActivity.class, 2, bundle);
            functionDialog.dismiss();
        });
        tvTakeVideo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // taskData is null until showTaskDetails has run, so this passes null if the task has
            // not loaded yet.
            bundle.putSerializable(AppConstants.KEY_DATA, taskData);
            bundle.putInt(AppConstants.KEY_ID, 0);
            bundle.putString(AppConstants.KEY_TYPE, "DiscussDetails");
            openActivity(BuildNotificationActivity.class, bundle);
            functionDialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> functionDialog.dismiss());
        Window window = functionDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // x 0, y equal to the display height and full width are applied through
        // onWindowAttributesChanged before the dialog is shown.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        functionDialog.onWindowAttributesChanged(wl);
        functionDialog.setCanceledOnTouchOutside(true);
        functionDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled child leaves the screen as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // recordList is the list given to the adapter's constructor; it is cleared and the
                // adapter notified before page 1 is requested again. loadCount is left as is, so
                // the summary panel keeps its earlier content.
                recordList.clear();
                recordAdapter.notifyDataSetChanged();
                pageNum = 1;
                resultCount = 0;
                presenter.loadRecords(taskId, pageNum, pageSize);
            } else {
                // Any other request code, such as 2 from the dialog, hides the add button and
                // reloads both the task and the records.
                btnAddRecord.setVisibility(View.GONE);
                presenter.loadPage(taskId);
                recordList.clear();
                recordAdapter.notifyDataSetChanged();
                // The reloaded first page fills the summary panel, as on opening.
                loadCount = 0;
                pageNum = 1;
                resultCount = 0;
                presenter.loadRecords(taskId, pageNum, pageSize);
                Tip tip = new Tip();
                tip.setTip(9);
                EventBus.getDefault().post(tip);
                // With taskState set to 2, invalidateOptionsMenu runs onPrepareOptionsMenu again,
                // which then inflates no menu.
                taskState = 2;
                invalidateOptionsMenu();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_details);
        // The loading indicator is dismissed in showRecords.
        showLoading();
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        textView.setText("园本教研详情");
        initToolbar(toolbar, "");
        initView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Summaries are not in the adapter, so resultCount is added back. With totalCount 12 and a
        // first page of 10 holding one summary, 9 + 1 = 10 < 12 and page 2 is requested.
        if(recordAdapter.getData().size() + resultCount < totalCount) {
            pageNum++;
            presenter.loadRecords(taskId, pageNum, pageSize);
        } else {
            // Ends paging, so further scrolling requests nothing more.
            recordAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and rebuilt on every prepare, so it follows the current taskState.
        menu.clear();
        if (creatorId == getUserInfo().getUserId() && taskState == 1) {
            getMenuInflater().inflate(R.menu.menu_more, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @OnClick({R.id.llayout_task_details, R.id.btn_add_record})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llayout_task_details:
                bundle.putInt("taskid", taskId);
                openActivity(ContentDetailsActivity.class, bundle);
                break;
            case R.id.btn_add_record:
                bundle.putInt("taskid", taskId);
                bundle.putString("title", taskTitle);
                // This path sends the literal string "content", while the dialog path sends the
                // displayed task text.
                bundle.putString("content", "content");
                openActivityForResult(AddRecordActivity.class, 1, bundle);
                break;
        }
    }

}
