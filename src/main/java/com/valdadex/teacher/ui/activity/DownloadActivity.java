/*
 * Lists every entry in the current account's download folder and lets the user open or delete it.
 * setupFileList turns each entry into an Attachjson whose key is its absolute path, or shows an
 * empty view when there is nothing to list. A tap picks a viewer intent from the file name and
 * starts it with that key. A long press confirms, deletes the file under downloadPath and removes
 * the row, so downloadPath must already be set by setupFileList.
 */
package com.valdadex.teacher.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.AttachjsonAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.Attachjson;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.utils.DateUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Folder path with a trailing slash, set once in setupFileList; the delete handler appends a
     * file name to it.
     */
    String downloadPath;
    /**
     * Backing list handed to the adapter; filling it in place and then notifying is what makes the
     * rows appear.
     */
    private List<Attachjson> attachments = new ArrayList<>();
    private AttachjsonAdapter attachAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycleview);
        // Binding must come before textView and toolbar are used, or those fields are still null.
        ButterKnife.bind(this);
        textView.setText("我的下载");
        initToolbar(toolbar,"");
        setupFileList();
    }


    private void setupFileList() {
        LinearLayoutManager llm = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recycleView.setLayoutManager(llm);

        attachAdapter = new AttachjsonAdapter(R.layout.item_download, attachments);
        recycleView.setAdapter(attachAdapter);
        attachAdapter.openLoadAnimation(1);
        attachAdapter.setOnItemClickListener(this);
        attachAdapter.setOnItemLongClickListener(this);

        downloadPath = downloadDir(this);
        File file = new File(downloadPath);
        // A missing folder, a path that is a plain file, an empty folder, or a null from listFiles
        // on an I/O error all end in the empty view instead of rows.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                // Entries come in listFiles order, and subfolders become rows too.
                for (int i = 0; i < files.length; i++) {
                    File tempFile = files[i];
                    Attachjson at = new Attachjson();
                    at.setFilename(tempFile.getName());
                    at.setType(1);
                    // The key carries the absolute path, which onItemClick passes to the viewer
                    // intent.
                    at.setKey(tempFile.getAbsolutePath());
                    attachments.add(at);
                }
                attachAdapter.notifyDataSetChanged();
            } else {
                attachAdapter.setEmptyView(DateUtils2.getEmptyView(this, recycleView));
            }
        } else {
            attachAdapter.setEmptyView(DateUtils2.getEmptyView(this, recycleView));
        }
    }



    /**
     * The one download folder: attachments are saved here (task details, web pages) and listed
     * here.
     */
    public static String downloadDir(Context context) {
        // The trailing slash lets callers append a bare file name, as the delete handler does.
        return Environment.getExternalStorageDirectory() + "/SchoolLink/Download/" + UserSession.getInstance(context).getAccount() + "/";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Attachjson downFile = (Attachjson) adapter.getData().get(position);
        String name = downFile.getFilename();
        try {
            // Matching uses contains, so the first test that hits anywhere in the name wins:
            // 'a.pdf.mp3' opens as a PDF. '.pptx', '.xlsx' and '.docx' are tested before '.ppt',
            // '.xls' and '.doc', which are substrings of them. A name with none of these
            // extensions does nothing.
            if (name.contains(".png") || name.contains(".jpeg") || name.contains(".jpg")) {
                Intent imagePathIntent = DateUtils2.getImageFileIntent(downFile.getKey());
                startActivity(imagePathIntent);
            } else if (name.contains(".pdf")) {
                startActivity(DateUtils2.getPdfFileIntent(downFile.getKey()));
            } else if (name.contains(".docx")) {
                startActivity(DateUtils2.getWordFileIntent(downFile.getKey()));
            } else if (name.contains(".pptx")) {
                startActivity(DateUtils2.getPptFileIntent(downFile.getKey()));
            } else if (name.contains(".ppt")) {
                startActivity(DateUtils2.getPptFileIntent(downFile.getKey()));
            } else if (name.contains(".xlsx")) {
                startActivity(DateUtils2.getExcelFileIntent(downFile.getKey()));
            } else if (name.contains(".xls")) {
                startActivity(DateUtils2.getExcelFileIntent(downFile.getKey()));
            } else if (name.contains(".mp4")) {
                startActivity(DateUtils2.getVideoFileIntent(downFile.getKey()));
            } else if (name.contains(".doc")) {
                startActivity(DateUtils2.getWordFileIntent(downFile.getKey()));
            } else if (name.contains(".mp3")) {
                startActivity(DateUtils2.getAudioFileIntent(downFile.getKey()));
            }
        } catch (Exception e) {
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // intent, and any failure here ends in this toast instead of a crash.
            showToast("没有相应的软件打开该文件");
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        // The row and its position are captured when the dialog opens, and the confirm button uses
        // them later.
        final Attachjson downFile = (Attachjson) adapter.getData().get(position);
        new AlertDialog.Builder(this,R.style.AlertDialogStyle)
                .setMessage("点击确认删除\n\n" + downFile.getFilename())
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确认", (dialog, which) -> {
                    // Rebuilds the same path stored as the key, since every row came from a direct
                    // child of downloadPath.
                    File file = new File(downloadPath + downFile.getFilename());
                    // Folders fail isFile and stay on disk, and the result of delete is not
                    // checked.
                    if (file.isFile()) {
                        file.delete();
                    }
                    // The row is removed whatever happened on disk.
                    adapter.remove(position);
                }).create().show();
        // Returning true consumes the long press, so no tap is reported for it.
        return true;
    }

}
