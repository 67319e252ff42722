/*
 * Shows one topic handed over in the launching intent. onCreate binds the views and calls
 * loadTaskDetails, which fills in the title and content. When the attachment JSON holds pictures,
 * it is mapped on an io thread and the result comes back on the main thread for the picture grid.
 * Tapping a picture opens ImagesActivity at the chosen picture, and the build-task button passes
 * the same topic on to BuildTaskActivity.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ImageGridAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.BbayTaskDetails;
import com.valdadex.teacher.entity.Images;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.activity.ImagesActivity;
import com.valdadex.teacher.utils.JsonUtils;
import com.valdadex.teacher.widget.ScrollGridView;

import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubjectDetailsActivity extends BaseActivity implements ImageGridAdapter.FeedDataListener {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_build_task)
    Button btnBuildTask;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.gridview)
    ScrollGridView gridview;

    /**
     * Set only by loadTaskDetails. It stays null when the intent carried no extras, and
     * onViewClicked then passes null along.
     */
    BbayTaskDetails.DataBean taskDetails;
    ImageGridAdapter imageAdapter;
    private List<Images> imageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_details);
        ButterKnife.bind(this);
        textView.setText("专题详情");
        initToolbar(toolbar, "");

        loadTaskDetails();
    }

    private void loadTaskDetails() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskDetails = (BbayTaskDetails.DataBean) bundle.getSerializable(AppConstants.EXTRA_TASK);
            tvTitle.setText(taskDetails.getTitle());
            tvContent.setText(taskDetails.getContent());
            String attachjson = taskDetails.getAttachjson();
            // Strings of ten characters or fewer are skipped. The empty picture entry {"pic":""}
            // is itself exactly ten characters long.
            if (attachjson.length() > 10 && ! attachjson.equals("{\"pic\":\"\"}")) {
                // The mapping step runs on an io scheduler, and the subscriber runs on the main
                // thread, where the grid may be touched.
                Flowable.just(attachjson)
                        .map(SubjectMapper.getInstance())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(SubjectDetailsConsumer.create(this));
            }
        }
    }

    /**
     * Static, and given the activity explicitly, so it can be called without an instance. A null
     * or empty list leaves the grid untouched. For example, five pictures give three columns and
     * four pictures give two.
     */
    static void showPictures(SubjectDetailsActivity activity, List list) {
        if (list != null && list.size() > 0) {
            Log.e("cx", list.toString());
            // two columns for 1, 2 or 4 pictures, three otherwise
            if (list.size() != 1 && list.size() != 2 && list.size() != 4) {
                activity.gridview.setNumColumns(3);
            } else {
                activity.gridview.setNumColumns(2);
            }
            activity.imageAdapter = new ImageGridAdapter(activity, list);
            activity.gridview.setAdapter(activity.imageAdapter);
            // Registers this activity as the FeedDataListener that onItemClick belongs to.
            ImageGridAdapter.setClickListener(activity);
        }
    }

    // splits the comma separated "pic" entry of the attachment json
    static List parsePictures(String json) {
        // Splitting "a.jpg, b.jpg" gives "a.jpg" and " b.jpg", which are trimmed to "a.jpg" and
        // "b.jpg"; an empty pic value yields one empty entry.
        String[] pics = JsonUtils.parse(json).getString("pic").split(",");
        List<String> list = new ArrayList<>();
        for (String pic : pics) {
            list.add(pic.trim());
            Log.e("cx", pic);
        }
        return list.size() <= 0 ? null : list;
    }

    @OnClick(R.id.btn_build_task)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstants.EXTRA_TASK, taskDetails);
        openActivity(BuildTaskActivity.class, bundle);
    }

    @Override
    public void onItemClick(List<String> urlList, int position, View view) {
        // imageList is reused between taps, so it is cleared first. Every entry gets the tapped
        // view's window position and size, and ImagesActivity receives these with the tapped
        // index; each relative path is joined to a fixed image host.
        imageList.clear();
        for (int i = 0; i < urlList.size(); i++) {
            String url = urlList.get(i);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int x = location[0];
            int y = location[1];
            int w = view.getWidth();
            int h = view.getHeight();
            Images info = new Images("http://images.example/" + url, w, h, x, y);
            imageList.add(info);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) imageList);
        bundle.putInt("position", position);
        Intent intent = new Intent(this, ImagesActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Zero resources turn off the activity transition animation.
        overridePendingTransition(0, 0);
    }
}
