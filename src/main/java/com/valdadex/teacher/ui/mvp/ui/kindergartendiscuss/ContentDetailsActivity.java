/*
 * Shows one task's details: its HTML body in a WebView and a list of attachments that can be
 * downloaded to a local folder or opened as web pages. onCreate binds the views and calls
 * initData, which configures the WebView, reads the taskid extra, asks a
 * DiscussDetailsPresenterImpl to load that task and sets up the attachment adapter. The presenter
 * answers through showTaskDetails, which fills the attachment list from the raw JSON response and
 * the first data bean, then refreshes the adapter. Tapping a type 1 entry asks for confirmation
 * and downloads the file; any other type opens BaseWebViewActivity.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.AttachjsonAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.base.BaseWebViewActivity;
import com.valdadex.teacher.entity.Attachjson;
import com.valdadex.teacher.entity.RecordList;
import com.valdadex.teacher.entity.TaskInfo;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.activity.DownloadActivity;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentDetailsActivity extends BaseActivity implements DiscussDetailsContract.DiscussDetailsView {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.recycleView_resource)
    RecyclerView recycleViewResource;
    @BindView(R.id.llayout_resource)
    LinearLayout llayoutResource;
    TaskInfo.DataBean taskData;

    private DiscussDetailsContract.DiscussDetailsPresenter presenter;

    private AttachjsonAdapter adapter;
    /**
     * Handed to the adapter at construction; showTaskDetails clears and refills this same list
     * before notifying the adapter.
     */
    private List<Attachjson> attachments = new ArrayList<>();

    /**
     * Task id read from the launching intent and passed to the presenter's loadPage.
     */
    int taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_content_details);
        ButterKnife.bind(this);
        initToolbar(toolbar, "");
        textView.setText("任务详情");
        initData();
    }

    private void initData() {
        initWebView();
        taskId = getIntParam("taskid");
        presenter = new DiscussDetailsPresenterImpl(this, ApiProvider.provide(getApplicationContext()));
        presenter.loadPage(taskId);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleViewResource.setNestedScrollingEnabled(false);
        recycleViewResource.setLayoutManager(linearLayoutManager);
        adapter = new AttachjsonAdapter(R.layout.item_attachjson, attachments);
        recycleViewResource.setAdapter(adapter);

        // Downloads go to the account's folder that DownloadActivity lists.
        final String downloadDir = DownloadActivity.downloadDir(this);
        File file = new File(downloadDir);
        // The folder is created up front, including missing parents, so the later copy into it
        // does not fail on a missing directory.
        if (!file.exists()) {
            file.mkdirs();
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is read from the adapter's data at the clicked position.
                final Attachjson attachment = (Attachjson) adapter.getData().get(position);
                // Type 1 entries come from the attachjson arrays and are files to download; type 2
                // entries, built from zhidianlist, fall to the else branch.
                if(attachment.getType() == 1){
                    final String filePath = downloadDir + attachment.getFilename();
                    // Stops silently when the filename would place the file outside the download
                    // folder, for example a name such as ../x.
                    if (!isInsideDir(new File(downloadDir), new File(filePath))) {
                        return;
                    }
                    //自定义选择弹出框，只有一个按钮的
                    new AlertDialog.Builder(ContentDetailsActivity.this,R.style.AlertDialogStyle).setTitle("点击确认下载文件")
                            .setMessage("保存路径："+filePath)
                            .setPositiveButton("确认",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String url = "http://attachments.example/" + attachment.getKey();
                                    OkGo.<File>get(url)
                                            .tag(this)
                                            .execute(new FileCallback() {
                                                // Runs once OkGo has saved the response body to a
                                                // file; that file is then copied to filePath.
                                                @Override
                                                public void onSuccess(Response<File> response) {
                                                    // copy the downloaded file to the save path, then show the result
                                                    io.reactivex.Flowable.just(response.body())
                                                            .map(downloaded -> {
                                                                // The mapping runs on the io scheduler and its
                                                                // message is shown as a toast on the main thread, so
                                                                // the file work stays off the UI thread.
                                                                FileInputStream input = null;
                                                                FileOutputStream output = null;
                                                                try {
                                                                    input = new FileInputStream(downloaded);
                                                                    output = new FileOutputStream(filePath);
                                                                    // Copies 64 bytes per read; read returns -1 at end
                                                                    // of stream, which ends the loop.
                                                                    byte[] buffer = new byte[64];
                                                                    int read;
                                                                    while ((read = input.read(buffer)) > 0) {
                                                                        output.write(buffer, 0, read);
                                                                    }
                                                                } catch (IOException e) {
                                                                    // A failed open, read or write becomes a failure
                                                                    // message for the toast instead of an error on the
                                                                    // stream; the finally block still closes both
                                                                    // streams.
                                                                    e.printStackTrace();
                                                                    return "保存失败" + filePath;
                                                                } finally {
                                                                    try {
                                                                        if (input != null) {
                                                                            input.close();
                                                                        }
                                                                        if (output != null) {
                                                                            output.close();
                                                                        }
                                                                    } catch (IOException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                                return "已保存" + filePath;
                                                            })
                                                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                            .subscribe(message -> BaseActivity.showToast(message));
                                                }

                                                @Override
                                                public void downloadProgress(Progress progress) {
                                                    // Logs the download fraction, which runs from 0 to
                                                    // 1; nothing else reacts to progress.
                                                    Log.e("cx","下载进度="+progress.fraction);
                                                    if (progress.fraction==1){

                                                    }
                                                }
                                            });
                                    // The dialog closes as soon as the request starts; the result
                                    // arrives later as a toast.
                                    dialog.dismiss();
                                }
                            }).create().show();
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(AppConstants.KEY_WEB_TYPE,1);
                    // For non-file entries the key holds the numeric zhidianid as text, which
                    // Integer.valueOf parses back; a non-numeric key would throw
                    // NumberFormatException.
                    bundle.putInt("zhidianid",Integer.valueOf(attachment.getKey()));
                    openActivity(BaseWebViewActivity.class,bundle);
                }

            }
        });
    }

    /**
     * Resolves both paths with getCanonicalPath, which removes .. segments and follows symbolic
     * links, then checks that the file starts with the folder plus a separator. The separator
     * keeps a sibling such as /data/dl2 from matching /data/dl. Example: /data/dl/../x resolves to
     * /data/x, which does not start with /data/dl/, so the result is false. Any IOException also
     * gives false.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true); // 设置与Js交互的权限
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

    }

    @Override
    public void showTaskDetails(String title, String memberNames, String content, String time, String creatorName, TaskInfo taskInfo) {

        String text = DateUtils2.formatContent(content);
        webview.loadDataWithBaseURL("", text, "text/html; charset=UTF-8", null, "");

        //附件
        attachments.clear();
        Log.e("cx",taskInfo.getResponse());
        // Attachments are read from the raw response JSON: each element of data carries an
        // attachjson field that is itself a JSON array stored as a string, so it is parsed a
        // second time.
        JsonWrapper entity = JsonWrapper.parse(taskInfo.getResponse());
        JsonWrapper data1 = entity.getChild("data");
        // Without a data child the method returns here, after the list was already cleared, so the
        // zhidianlist entries below and the adapter refresh are skipped.
        if (data1==null){
            return;
        }else {
            // Example: two data elements whose attachjson arrays hold one and two files add three
            // type 1 entries, before any type 2 entries from zhidianlist are appended.
            for (int i = 0; i < data1.length(); i++) {
                JsonWrapper dataObj = data1.getAt(i);
                String attachjson = dataObj.getString("attachjson");
                JsonWrapper wrapper = JsonWrapper.parse(attachjson);
                JSONArray jsonArray = wrapper.getJSONArray();
                for (int n=0;n<jsonArray.length();n++){
                    // optString gives an empty string when key or filename is absent.
                    JSONObject obj = jsonArray.optJSONObject(n);
                    String key = obj.optString("key");
                    String filename = obj.optString("filename");
                    Attachjson attachjson1 = new Attachjson();
                    attachjson1.setKey(key);
                    attachjson1.setFilename(filename);
                    attachjson1.setType(1);
                    attachments.add(attachjson1);
                }
            }

        }

        // Requires at least one entry in taskInfo.getData(). An empty list throws here.
        taskData = taskInfo.getData().get(0);
        List<TaskInfo.DataBean.ZhidianlistBean> zhidianlist = taskData.getZhidianlist();
        if (zhidianlist!=null && zhidianlist.size()>0){
            for (TaskInfo.DataBean.ZhidianlistBean bean:zhidianlist){
                Attachjson attachjson = new Attachjson();
                attachjson.setType(2);//知典
                // The id is stored as decimal text so the click handler can parse it back with
                // Integer.valueOf.
                attachjson.setKey(""+bean.getZhidianid());
                attachjson.setFilename(bean.getTitle());
                attachments.add(attachjson);
            }
        }

        adapter.notifyDataSetChanged();
        Log.e("cx", "" + attachments.size());
    }

    @Override
    public void showRecords(List<RecordList.DataBean> data, int total) {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
}
