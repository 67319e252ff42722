/*
 * Shows a paged list of parenting tasks whose source depends on the stored user type. Garden users
 * see the whole garden's tasks and can switch to one class through a popup class list. Class users
 * see their own class's tasks, with a header that opens the package screen. setupViews creates the
 * presenter, asks for the first page through loadTasks and wires the adapter, and the presenter
 * answers through showTaskList and showClassList. pageNo, totalCount and currentClassId are shared
 * by the first load, load-more, the class popup, activity results, broadcasts and the EventBus
 * handler; every loadTasks call puts paging back to page 1.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.BbyTaskAdapter;
import com.valdadex.teacher.adapter.ViewClassInfoAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.ClassList;
import com.valdadex.teacher.entity.TaskList;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.DateUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 育儿任务
 * 专题共育
 */
public class BbyTaskActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, TaskListContract.TaskListView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.pop)
    TextView pop;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_new_task)
    ImageView tvNewTask;
    @BindView(R.id.tv_packge)
    TextView tvPackge;
    private View popupContentView;
    /**
     * Built only by initPopup, which only garden users reach; for class users it stays null, and
     * the title click checks for that.
     */
    private PopupWindow popupWindow;

    private BbyTaskAdapter taskAdapter;
    private ViewClassInfoAdapter classAdapter;
    /**
     * Handed to BbyTaskAdapter as its data list, which is why loadTasks and showTaskList clear
     * this list directly rather than going through the adapter.
     */
    private List<TaskList.DataBean> taskItems = new ArrayList<>();
    /**
     * Backing list of classAdapter; showClassList appends the presenter's classes to it through
     * the adapter.
     */
    private List<ClassList.DataBean> classItems = new ArrayList<>();
    private TaskListContract.TaskListPresenter presenter;
    /**
     * True when the next title click should show the popup; showing it flips the flag, and so does
     * each dismissal done by dismissPopup.
     */
    private boolean popupAllowed = true;
    private Integer userType; //用户类型：全园用户／班级用户
    /**
     * 1-based page last requested; loadTasks and a tip of 8 reset it to 1, and onLoadMoreRequested
     * increments it.
     */
    private int pageNo = 1;
    /**
     * totalCount is the total reported by the last non-empty page, and load-more stops once the
     * adapter holds that many rows.
     */
    private int totalCount, pageSize = 20;
    /**
     * Empty for garden users until a class is picked, the class id as text for class users, or
     * "全园" after the popup's first entry is picked; onLoadMoreRequested treats empty and "全园" both
     * as the garden.
     */
    private String currentClassId = "";
    private UploadResultReceiver uploadReceiver;


    /**
     * Builds the full-screen class picker once: its list shows classItems through classAdapter,
     * and a click on the root layout closes it through dismissPopup.
     */
    private void initPopup() {
        popupContentView = LayoutInflater.from(this).inflate(R.layout.view_class_info, null);
        LinearLayout layout = popupContentView.findViewById(R.id.llayout_root);
        RecyclerView recyclerView = popupContentView.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        classAdapter = new ViewClassInfoAdapter(R.layout.item_class_info, classItems);
        recyclerView.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(classItemClickListener);
        popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(BbyTaskDismissListener.create(this));
        layout.setOnClickListener(v -> dismissPopup());
    }

    /**
     * Switches the list to the picked entry: the title takes its name, the "全园" entry added by
     * showClassList reloads by the user info's garden id, and any other entry reloads by its class
     * id. For example, class id 12 sets currentClassId to "12" and calls loadTasks("12",
     * "classid").
     */
    BaseQuickAdapter.OnItemClickListener classItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ClassList.DataBean dataBean = (ClassList.DataBean) adapter.getItem(position);
            title.setText(dataBean.getClassname());
            currentClassId = String.valueOf(dataBean.getClassid());
            recycleView.scrollToPosition(0);
            if (currentClassId.equals("全园")) {
                loadTasks(getUserStore().getUserInfo().getData().getGartenid() + "", "gartenid");
            } else {
                loadTasks(currentClassId, "classid");
            }
            dismissPopup();
        }
    };

    /**
     * The type string must match the id it travels with: "gartenid" for a garden id, "classid" for
     * a class id. The local list is cleared first, and paging restarts at page 1.
     */
    private void loadTasks(String gartenId_classId, String type) {
        taskItems.clear();
        // taskAdapter is still null on the first call, because setupViews requests page 1 before
        // it builds the adapter.
        if (taskAdapter != null) taskAdapter.notifyDataSetChanged();
        pageNo = 1;
        // The reply comes back through showTaskList, which replaces the list because pageNo is 1.
        presenter.loadTaskPage(pageNo, pageSize, gartenId_classId, type);
    }

    /**
     * Flips popupAllowed only when a showing popup is really dismissed, so calling it while the
     * popup is hidden leaves the flag alone.
     */
    final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupAllowed = !popupAllowed;
        }
    }

    /**
     * Order matters: the presenter must exist before loadTasks, and the adapter is made after the
     * first request, which is why loadTasks guards against a null adapter; the header, click and
     * load-more listeners all need the adapter.
     */
    private void setupViews() {
        tvPackge.setVisibility(View.GONE);
        presenter = new BbyTaskListPresenter(this, ApiProvider.provide(getApplicationContext()));
        userType = getUserStore().getUserType();
        if (userType == AppConstants.GARDEN_USER_TYPE) {
            title.setText("全园专题共育");
            tvNewTask.setVisibility(View.GONE);
            currentClassId = "";
            tvPackge.setVisibility(View.GONE);
            // initPopup has to run before loadClassList, because showClassList adds its entries to
            // classAdapter.
            initPopup();
            // The garden's task list and its first 30 classes are requested together; the class
            // list fills the popup through showClassList.
            loadTasks(getUserStore().getGartenId() + "", "gartenid");
            presenter.loadClassList(getUserStore().getGartenId(), 1, 30);
        } else if (userType == AppConstants.CLASS_USER_TYPE) {
            currentClassId = String.valueOf(getUserStore().getClassId());
            title.setText("专题共育");
            imageView.setVisibility(View.GONE);
            loadTasks(currentClassId, "classid");
            // Only class users listen for the upload and task-created broadcasts, and onDestroy
            // unregisters only when a receiver was made.
            registerUploadReceiver();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        taskAdapter = new BbyTaskAdapter(R.layout.item_bby_task, taskItems);
        recycleView.setAdapter(taskAdapter);
        // Only class users get the create header; garden users instead get the empty view from
        // showTaskList when no tasks come back.
        if (userType == AppConstants.CLASS_USER_TYPE) {
            taskAdapter.addHeaderView(createHeaderView());
        }
        taskAdapter.setOnItemClickListener(this);
        taskAdapter.setOnLoadMoreListener(this, recycleView);
        ((SimpleItemAnimator)recycleView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private View createHeaderView() {
        // Inflated against the list's parent for layout params but not attached; addHeaderView
        // places it above the tasks.
        View headView = getLayoutInflater().inflate(R.layout.item_bbytask_page, (ViewGroup) recycleView.getParent(), false);
        ImageView createPage = headView.findViewById(R.id.image_bbytask);
        createPage.setOnClickListener(v -> openActivity(BbyTaskPackgeActivity.class));
        return headView;
    }

    private void registerUploadReceiver() {
        uploadReceiver = new UploadResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConstants.ACTION_UPLOAD_DONE);
        filter.addAction(AppConstants.ACTION_TASK_CREATED);
        this.registerReceiver(uploadReceiver, filter);
    }

    /**
     * Adds a made-up "全园" entry at index 0 of the presenter's own list, then appends the whole
     * list to classAdapter. Three classes from the server give four popup rows, the garden entry
     * first.
     */
    @Override
    public void showClassList(List<ClassList.DataBean> dataBeanList) {
        ClassList.DataBean allBean = new ClassList.DataBean();
        allBean.setClassid("全园");
        allBean.setClassname("全园");
        dataBeanList.add(0, allBean);
        classAdapter.addData(dataBeanList);
    }

    @Override
    public void showTaskList(List<TaskList.DataBean> taskItems, int totalCount) {
        if (totalCount > 0) {
            // A first page replaces the list, so reloads that overlap (the new task's broadcast
            // and its result) show it once.
            if (pageNo == 1) {
                this.taskItems.clear();
            }
            // Rows are appended after any clear, so pages 2 and later pile up behind page 1.
            taskAdapter.addData(taskItems);
            taskAdapter.loadMoreComplete();
            this.totalCount = totalCount;
        } else if (getUserStore().getUserType() == AppConstants.GARDEN_USER_TYPE) {
            taskAdapter.setEmptyView(DateUtils2.createEmptyView(this, recycleView));
        }
        dismissLoading();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from either the details screen (11111) or the new task screen (9539) reloads
        // currentClassId as a class id, whatever the request code.
        if (resultCode == RESULT_OK) {
            loadTasks(currentClassId, "classid");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbytask);
        EventBus.getDefault().register(this);
        // The loading spinner opens before setupViews asks for page 1, so showTaskList can close
        // it; ButterKnife.bind must run before setupViews, which uses the bound views.
        showLoading();
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadReceiver != null) this.unregisterReceiver(uploadReceiver);
        EventBus.getDefault().unregister(this);
        presenter.detachView(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The task goes to the details screen as a Serializable under KEY_TASK, with request code
        // 11111.
        TaskList.DataBean taskBean = (TaskList.DataBean) adapter.getData().get(position);
        Bundle extras = new Bundle();
        extras.putSerializable(AppConstants.KEY_TASK, taskBean);
        openActivityForResult(BbyTaskDetailsActivity.class, 11111, extras);
    }

    @Override
    public void onLoadMoreRequested() {
        // With a total of 45 and pages of 20: after page 1 (20 < 45) page 2 is asked, after it (40
        // < 45) page 3, and at 45 rows loadMoreEnd ends paging.
        if (taskAdapter.getData().size() < totalCount) {
            pageNo++;
            // Empty or "全园" both mean the garden, resolved through getUserStore().getGartenId().
            if (currentClassId.isEmpty() || currentClassId.equals("全园")) {
                presenter.loadTaskPage(pageNo, pageSize, getUserStore().getGartenId() + "", "gartenid");
            } else {
                presenter.loadTaskPage(pageNo, pageSize, currentClassId, "classid");
            }
        } else {
            //全部加载结束
            taskAdapter.loadMoreEnd(false);
        }
    }

    @OnClick({R.id.title, R.id.tv_new_task, R.id.image_back, R.id.tv_packge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_packge:
                openActivity(BbyTaskPackgeActivity.class);
                break;
            case R.id.tv_new_task:
                openActivityForResult(BuildTaskActivity.class, 9539);
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.title:
                // the class list popup only exists for garden users
                if (popupWindow == null) {
                    break;
                }
                // When popupAllowed is true, the popup shows under pop and the flag flips.
                // Otherwise the flag is reset from isShowing, and dismissPopup flips it again if
                // it closes the popup, so either way the flag ends true and the next click shows
                // the popup.
                if (popupAllowed) {
                    popupWindow.showAsDropDown(pop);
                    popupAllowed = !popupAllowed;
                } else {
                    popupAllowed = !popupWindow.isShowing();
                    dismissPopup();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(Tip tip) {
        if (tip.getTip() == 8) {
            pageNo = 1;
            pageSize = 20;
            taskItems.clear();
        }
    }

    /**
     * Each broadcast with ACTION_UPLOAD_DONE or ACTION_TASK_CREATED reloads the current class;
     * only ACTION_UPLOAD_DONE shows a toast.
     */
    private class UploadResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppConstants.ACTION_UPLOAD_DONE.equals(intent.getAction())) {
                showMessage("上传好了");
            }
            // Reloads with "classid", since only class users register this receiver.
            loadTasks(currentClassId, "classid");
        }
    }

}
