/*
 * Shows one task taken from the intent extras: title, creator and add time, deadline, a colored
 * state label, its text, and a grid of attached pictures parsed off the main thread. It then posts
 * the task id to the task detail endpoint with the stored token. The reply's raw JSON is kept in
 * responseJson, and the reply drives the completion line. The two clicks open the add record
 * screen, or the task condition screen with the task id, the raw detail JSON and the task type;
 * tapping a picture opens ImagesActivity over the whole picture list.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ImageGridAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.BbytaskDetails;
import com.valdadex.teacher.entity.Images;
import com.valdadex.teacher.entity.TaskList;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.activity.ImagesActivity;
import com.valdadex.teacher.utils.JsonHelper;
import com.valdadex.teacher.widget.ScrollGridView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 育儿任务
 * 任务详情
 */
public class BbyTaskDetailsActivity extends BaseActivity implements ImageGridAdapter.FeedDataListener {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_add_record)
    TextView tvAddRecord;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_build_task_name)
    TextView tvBuildTaskName;
    @BindView(R.id.tv_complet_state)
    TextView tvCompletState;
    @BindView(R.id.tv_complet_time)
    TextView tvCompletTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_task_introduce)
    TextView tvTaskIntroduce;
    @BindView(R.id.gridview)
    ScrollGridView gridview;
    @BindView(R.id.tv_look_it)
    TextView tvLookIt;

    ImageGridAdapter imageAdapter;
    /**
     * Set from the detail reply only when its unfinished list is non-empty.
     */
    int taskId;
    TaskList.DataBean taskBean;
    /**
     * Rebuilt on each picture tap.
     */
    private List<Images> imageList = new ArrayList<>();
    /**
     * Raw body of the detail reply; it stays empty until the reply arrives, so opening the
     * condition screen earlier passes an empty string.
     */
    private String responseJson="";
    private int taskType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbytask_details);
        ButterKnife.bind(this);
        // The toolbar gets an empty title; the heading goes into textView instead.
        initToolbar(toolbar, "");
        textView.setText("任务详情");
        loadTaskDetail();
    }

    private void loadTaskDetail() {
        // Needs the KEY_TASK extra that BbyTaskActivity puts in; everything shown comes from this
        // bean except the completion line, which waits for the network.
        taskBean = (TaskList.DataBean) getIntent().getExtras().getSerializable(AppConstants.KEY_TASK);
        taskType = taskBean.getTasktype();
        tvTitle.setText(taskBean.getTitle());
        // Drops the last three characters of the add time before joining it to the creator name
        // with a space.
        tvBuildTaskName.setText(taskBean.getAddusername()+" "+(taskBean.getAddtime()).substring(0,taskBean.getAddtime().length()-3));
        tvCompletTime.setText("计划完成时间："+taskBean.getDeadline());
        // Status 1 is labelled by counts: equal total and finished counts give red "已结束",
        // otherwise orange "进行中"; any other status gives red "已截止". For example, total 10 with 7
        // finished shows orange "进行中".
        if(taskBean.getStatus()==1){
            String endState;
            String colorValue ;
            if(taskBean.getTotalnum()==taskBean.getFinishnum()){
                endState = "已结束";
                colorValue = "#e63c41";
            }else{
                endState = "进行中";
                colorValue = "#ffaa51";
            }
            SpannableString spannableString = new SpannableString(endState);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(colorValue));
            // The span covers only the state word, so the "当前状态：" prefix appended before it keeps
            // the default color.
            spannableString.setSpan(colorSpan,0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvState.append("当前状态：");
            tvState.append(spannableString);
        }else {
            SpannableString spannableString = new SpannableString("已截止");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#e63c41"));
            spannableString.setSpan(colorSpan,0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvState.append("当前状态：");
            tvState.append(spannableString);
        }

        tvTaskIntroduce.setText(taskBean.getContent());
        String attachJson = taskBean.getAttachjson();
        // Only attachment JSON longer than 10 characters is parsed for pictures.
        if(attachJson.length()>10){
            // parse the comma separated picture names off the main thread, then show them in the grid
            Flowable.just(attachJson)
                    .map(json -> {
                        // The "pic" value is split on commas and each name trimmed, so "a.jpg,
                        // b.jpg" gives the names a.jpg and b.jpg.
                        String[] pics = JsonHelper.parse(json).getString("pic").split(",");
                        List<String> picList = new ArrayList<>();
                        for (String pic : pics) {
                            picList.add(pic.trim());
                            Log.e("cx", pic);
                        }
                        return picList;
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(picList -> {
                        Log.e("cx", picList.toString());
                        // One, two or four pictures get 2 columns (four make a 2 by 2 block); any
                        // other count, such as 3 or 5, gets 3 columns.
                        if (picList.size() != 1 && picList.size() != 2 && picList.size() != 4) {
                            gridview.setNumColumns(3);
                        } else {
                            gridview.setNumColumns(2);
                        }
                        imageAdapter = new ImageGridAdapter(this, picList);
                        gridview.setAdapter(imageAdapter);
                        // The click listener is set on the adapter class rather than on this
                        // instance, and this activity receives the taps through onItemClick.
                        ImageGridAdapter.setClickListener(this);
                    });
        }

        Map<String, Object> map = new HashMap<>();
        // Body is a JSON object holding only taskid; the request is tagged with this activity so
        // it can be cancelled by that tag.
        map.put("taskid",taskBean.getTaskid());
        OkGo.<String>post("https://api.example/service/babytask/task/detail")
                .tag(this)
                .headers(AppConstants.KEY_TOKEN, getUserStore().getToken())
                .upJson(new JSONObject(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        responseJson = response.body();
                        BbytaskDetails bbytaskDetails = new Gson().fromJson(response.body(), BbytaskDetails.class);
                        // Only result 0 updates the completion line; three unfinished people, for
                        // example, show "完成情况：3人未完成".
                        if(bbytaskDetails.getResult()==0){
                            List unfinishlist = bbytaskDetails.getData().getUnfinishlist();
                            if(unfinishlist!=null&&unfinishlist.size()>0){
                                tvCompletState.setText("完成情况："+unfinishlist.size()+"人未完成");
                                taskId = bbytaskDetails.getData().getTaskid();
                            }else {
                                tvCompletState.setText("完成情况："+"已完成");
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.tv_add_record, R.id.tv_look_it})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_record:
                openActivity(AddRecordActivity.class);
                break;
            case R.id.tv_look_it:
                Bundle bundle1 = new Bundle();
                // KEY_TASK carries the int task id here, while BbyTaskActivity uses the same key
                // for the whole serialized bean.
                bundle1.putInt(AppConstants.KEY_TASK,taskBean.getTaskid());
                bundle1.putString(AppConstants.KEY_TASK_JSON, responseJson);
                bundle1.putInt("tasktype", taskType);
                openActivity(TaskConditionActivity.class, bundle1);
                break;
        }
    }

    @Override
    public void onItemClick(List<String> imageDatas, int index, View v) {
        imageList.clear();
        for (int i = 0; i < imageDatas.size(); i++) {

            String url = imageDatas.get(i);
            int[] location = new int[2];
            // Measured again on each pass, though it reads the same view every time.
            v.getLocationInWindow(location);
            int lx = location[0];
            int ly = location[1];
            int imageWidth = v.getWidth();
            int imageHeight = v.getHeight();

            Images imageInfo = new Images("http://images.example/" + url, imageWidth, imageHeight, lx, ly);

            imageList.add(imageInfo);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) imageList);
        bundle.putInt("position", index);
        bundle.putInt("type",2);
        Intent intent = new Intent(this,ImagesActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Turns off the default transition for the opened image screen.
        overridePendingTransition(0, 0);
    }
}
