/*
 * Screen where the user ticks rows of classes or teachers, with a select-all box on top. The ticks
 * are kept in two public static lists that outlive any single instance. onCreate binds the views,
 * and setupViews then reads the "key" extra into type and the mode extra. When mode is not 1 and
 * extras exist, setupViews copies the teachers of the TaskInfo extra into TeacherList beans on an
 * io thread and adds them to teacherList on the main thread. Row callbacks toggle one entry and
 * keep the select-all box in step with the selection count, while the select-all box fills or
 * clears the selection for the current type.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.SelectClassAdapter;
import com.valdadex.teacher.adapter.SelectTeacherAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.Classdata;
import com.valdadex.teacher.entity.TaskInfo;
import com.valdadex.teacher.entity.TeacherList;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.widget.CheckBox;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;

public class SelectClassActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, SelectClassAdapter.OnItemCheckListener, SelectTeacherAdapter.OnTeacherCheckListener, SelectClassContract.SelectClassView, CheckBox.OnCheckedChangeListener {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.rlayout_all_class)
    RelativeLayout rlayoutAllClass;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Rows compared against selectedClasses by count in the class row callback, and copied
     * wholesale by select-all when type is "class".
     */
    private List<Classdata.DataBean> classList = new ArrayList<>();
    /**
     * Backing list of teacherAdapter. The subscription in setupViews appends to it one bean at a
     * time, so it grows after the adapter has been attached.
     */
    private List<TeacherList.DataBean> teacherList = new ArrayList<>();
    private int pageSize = 100;
    /**
     * A mode of 1 only sets the title text. Any other value takes the teacher branch in
     * setupViews.
     */
    private int page = 1, mode = 1;
    private SelectClassContract.SelectClassPresenterContract presenter;
    private SelectClassAdapter classAdapter;
    private SelectTeacherAdapter teacherAdapter;
    /**
     * Holds the "key" extra. A value of "class" sends select-all to classList and selectedClasses,
     * and any other value sends it to teacherList and selectedTeachers.
     */
    String type;
    TaskInfo.DataBean taskInfo;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Nothing in onCreate empties these lists, so ticks from an earlier visit stay until
     * select-all is unticked or the rows are unticked one by one.
     */
    public static List<TeacherList.DataBean> selectedTeachers = new ArrayList<>();
    public static List<Classdata.DataBean> selectedClasses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_class);
        // Must run before setupToolbar and setupViews, because both use the bound fields, which
        // would still be null otherwise.
        ButterKnife.bind(this);
        setupToolbar(toolbar, "");
        setupViews();
    }

    private void setupViews() {
        // The presenter receives this activity as its view and an ApiService built from the
        // application context.
        presenter = new SelectClassPresenter(this, ApiProvider.provide(getApplicationContext()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        type = getStringExtra("key");
        mode = getIntExtra(AppConstants.MODE_KEY);
        if (mode == 1) {
            textView.setText("新建通知");
        } else {
            textView.setText("选择老师");
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The cast expects the TASK_INFO_KEY entry to be a serialized TaskInfo.DataBean;
                // any other type throws ClassCastException.
                taskInfo = (TaskInfo.DataBean) bundle.getSerializable(AppConstants.TASK_INFO_KEY);
                assert taskInfo != null;
                // Each TeacherlistBean becomes a new TeacherList.DataBean carrying only userid and
                // username, so the adapter works with its own bean type. Each one-item Flowable
                // adds exactly one bean per teacher.
                Flowable.fromIterable(taskInfo.getTeacherlist())
                        .flatMap(new Function<TaskInfo.DataBean.TeacherlistBean, Publisher<TeacherList.DataBean>>() {
                            @Override
                            public Publisher<TeacherList.DataBean> apply(TaskInfo.DataBean.TeacherlistBean dataBean) throws Exception {
                                int userid = dataBean.getUserid();
                                String username = dataBean.getUsername();
                                TeacherList.DataBean dataBean1 = new TeacherList.DataBean();
                                dataBean1.setUserid(userid);
                                dataBean1.setUsername(username);
                                return Flowable.fromArray(dataBean1);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<TeacherList.DataBean>() {
                            @Override
                            public void accept(TeacherList.DataBean dataBean) throws Exception {
                                // Delivery is posted to the main thread by observeOn. This runs
                                // after setupViews has returned, by which time teacherAdapter has
                                // been assigned below.
                                teacherList.add(dataBean);
                                teacherAdapter.notifyDataSetChanged();
                            }
                        });
                tvType.setText("全部老师");
                // The adapter wraps the same teacherList instance, so beans appended by the
                // subscription appear once notifyDataSetChanged is called.
                teacherAdapter = new SelectTeacherAdapter(this, teacherList);
                recycleView.setAdapter(teacherAdapter);
                // Routes teacher row taps to the TeacherList overload of onItemChecked below.
                teacherAdapter.setListener(this);
            }
        }
        checkBox.setOnCheckedChangeListener(this);
        toolbar.setOnMenuItemClickListener(this);
        if (type.equals("class")) {
        } else if (type.equals("worker")) {
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The system calls this each time the menu is shown. Clearing first keeps repeated
        // inflation from stacking duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onItemChecked(int position, Classdata.DataBean dataBean, CheckBox checkBox) {
        // The row box's state before the tap decides the action. An unchecked box gets
        // updateBackground(true) and the bean is added; a checked box gets updateBackground(false)
        // and the bean is removed.
        if (!checkBox.isChecked()) {
            checkBox.updateBackground(true);
            selectedClasses.add(dataBean);
        } else if (checkBox.isChecked()) {
            checkBox.updateBackground(false);
            // List.remove drops only the first entry equal to the bean, so a bean added twice
            // needs two removals.
            selectedClasses.remove(dataBean);
        }
        // Counts are compared, not contents. For example, 3 picks out of 3 rows marks select-all,
        // and after one removal 2 of 3 unmarks it.
        if (selectedClasses.size() == classList.size()) {
            this.checkBox.updateBackground(true);
        } else {
            this.checkBox.updateBackground(false);
        }
    }

    @Override
    public void onItemChecked(int position, TeacherList.DataBean dataBean, CheckBox checkBox) {
        if (!checkBox.isChecked()) {
            checkBox.updateBackground(true);
            // Mirrors the class callback for teacher rows.
            selectedTeachers.add(dataBean);
        } else if (checkBox.isChecked()) {
            checkBox.updateBackground(false);
            selectedTeachers.remove(dataBean);
        }
        // For example, with 4 teachers the select-all box is marked only when the fourth is
        // ticked.
        if (selectedTeachers.size() == teacherList.size()) {
            this.checkBox.updateBackground(true);
        } else {
            this.checkBox.updateBackground(false);
        }
    }

    @Override
    public void onCheckedChanged(CheckBox checkBox, boolean isChecked) {
        // The box's own checked state sets its background, while the isChecked argument decides
        // what happens to the selection below.
        if (this.checkBox.isChecked()) {
            this.checkBox.updateBackground(true);
        } else {
            this.checkBox.updateBackground(false);
        }
        // Ticking select-all replaces the selection for the current type with every row, and an
        // empty row list leaves it empty. Unticking clears both lists, whatever the type.
        if (isChecked) {
            if (type.equals("class")) {
                selectedClasses.clear();
                if (classList.size() > 0) {
                    for (Classdata.DataBean data : classList) {
                        selectedClasses.add(data);
                    }
                }
            } else {
                selectedTeachers.clear();
                if (teacherList.size() > 0) {
                    for (TeacherList.DataBean data : teacherList) {
                        selectedTeachers.add(data);
                    }
                }
            }
        } else {
            selectedClasses.clear();
            selectedTeachers.clear();
        }
        // Only the adapter for the current type is refreshed so that its rows redraw their ticks.
        // The null checks skip an adapter that has not been created.
        if (type.equals("class")) {
            if (classAdapter != null) {
                classAdapter.notifyDataSetChanged();
            }
        } else if (teacherAdapter != null) {
            teacherAdapter.notifyDataSetChanged();
        }
    }
}
