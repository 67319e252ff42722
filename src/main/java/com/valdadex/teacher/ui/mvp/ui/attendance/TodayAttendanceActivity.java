/*
 * Loads today's attendance for the current class from the server, sorts each student into
 * attended, absent, sick-leave or personal-leave, and lets the teacher mark the students who have
 * no punch record. Three greenDAO tables act as the screen's working roll: absent (uncheck),
 * present (normal, with an optional photo URL) and leave rows. They are cleared on start and on
 * destroy, and every marking path moves a student between them. A photo mark needs a fixed order:
 * the camera result stores photoPath and currentBean, the presenter returns an upload token, the
 * uploader uploads the file, and onComplete writes the URL. The submit button then posts the
 * present and leave rows in one batch.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.TodayAttAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.entity.DbAttNormal;
import com.valdadex.teacher.entity.DbUnCheck;
import com.valdadex.teacher.entity.Dbleave;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.entity.TodayAttendance;
import com.valdadex.teacher.gen.DbAttNormalDao;
import com.valdadex.teacher.gen.DbUnCheckDao;
import com.valdadex.teacher.gen.DbleaveDao;
import com.valdadex.teacher.ui.activity.AskForLeaveActivity;
import com.valdadex.teacher.ui.activity.CameraActivity;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.upload.QiniuUploader;
import com.valdadex.teacher.utils.JsonWrapper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.WhereCondition;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own listener for toolbar menu clicks, adapter child clicks, adapter check changes,
 * upload callbacks and presenter view callbacks, so every flow comes back into the fields below.
 */
public class TodayAttendanceActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemChildClickListener, TodayAttAdapter.OnCheckChangedListener, QiniuUploader.BatchUploadCallback, CommentContract.CommentView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.card_list)
    CardView cardList;
    @BindView(R.id.tv_commit_result)
    TextView tvCommitResult;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_already_att)
    TextView tvAlreadyAtt;
    @BindView(R.id.llayout_info)
    LinearLayout llayoutInfo;
    @BindView(R.id.llayout_status)
    LinearLayout llayoutStatus;
    @BindView(R.id.llayout_normal)
    LinearLayout llayoutNormal;
    @BindView(R.id.tv_uncheck)
    TextView tvUncheck;
    @BindView(R.id.tv_sick)
    TextView tvSick;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * These DAOs back the working roll; a student marked through onCheckChanged, onActivityResult
     * or onComplete is left in either the normal table or the leave table, because each path
     * deletes the row from the other table.
     */
    private DbUnCheckDao unCheckDao;
    private DbAttNormalDao attNormalDao;
    private DbleaveDao leaveDao;
    /**
     * Full student list from the server. It is filtered in place after the counts are taken.
     */
    List<TodayAttendance.DataBean> dataList;
    /**
     * Backs the adapter. The position passed to onCheckChanged indexes this list, so it must hold
     * the same items the adapter shows.
     */
    List<TodayAttendance.DataBean> noPunchList = new ArrayList<>();
    private TodayAttAdapter adapter;
    int currentPosition;
    /**
     * Set in onActivityResult and read later in showUploadToken, so it must still hold the new
     * photo when the token arrives.
     */
    private String photoPath;
    private int REQUEST_CAMERA = 124;
    private String UPLOAD_TAG = "forchild-attendance";
    private CommentContract.CommentPresenter presenter;
    /**
     * Student whose photo is being taken. onActivityResult and onComplete both read it, so it has
     * to point at the same student until the upload finishes.
     */
    TodayAttendance.DataBean currentBean;
    /**
     * Filled once in the load callback with a label prefix followed by names. refreshLeaveLists
     * also appends to the sick and leave builders, but it sets its text from fresh lists instead
     * of these.
     */
    private StringBuilder absentNames = new StringBuilder();
    private StringBuilder sickNames = new StringBuilder();
    private StringBuilder leaveNames = new StringBuilder();

    /**
     * Deletes every direct entry of the JCamera folder on external storage. listFiles returns null
     * when the folder is missing, and the null check covers that case. The results of delete are
     * ignored, so a non-empty subfolder simply stays.
     */
    private void clearCameraFiles() {
        String path = Environment.getExternalStorageDirectory()
                + "/JCamera";
        File dirFile = new File(path);
        // 检查sd card上的文件夹是否存在
        if (dirFile.exists()) {
            dirFile.mkdirs();
        }
        File[] files = dirFile.listFiles();
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    /**
     * Views must be bound before initToolbar, and the DAOs must exist before loadTodayAttendance,
     * because its asynchronous callback inserts rows. The loading indicator shown here is hidden
     * only by that callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_attendance);
        ButterKnife.bind(this);
        showLoading();
        initToolbar(toolbar, "");
        textView.setText(R.string.txt_att);
        initPresenterAndDao();
        loadTodayAttendance();
        // Removes photos left in the camera folder before any new one is taken on this screen.
        clearCameraFiles();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the roll tables so no marks carry over into the next time the screen is opened.
        clearTables();
    }

    private void initPresenterAndDao() {
        // The presenter gets the application context for its API provider and reports back through
        // showUploadToken and showMessage.
        presenter = new CommentPresenterImpl(this, ApiProvider.provide(this.getApplicationContext()));
        unCheckDao = getApp().getDaoSession().getDbUnCheckDao();
        attNormalDao = getApp().getDaoSession().getDbAttNormalDao();
        leaveDao = getApp().getDaoSession().getDbleaveDao();
        // Clearing here, before the request is sent, means the load callback always inserts into
        // empty tables, even if an earlier instance never reached onDestroy.
        clearTables();
        toolbar.setOnMenuItemClickListener(this);
    }

    /**
     * Joins the absent names with List.toString and cuts off the brackets. For example, ["Ann",
     * "Bo"] gives "[Ann, Bo]" and then "Ann, Bo". An empty table gives "[]", so only the label is
     * shown.
     */
    private void showUnCheckList() {
        String unCheckLists;
        List<DbUnCheck> unItems = unCheckDao.loadAll();
        List<String> names = new ArrayList<>();
        if (null != unItems) {
            names.clear();
            for (DbUnCheck dbUnCheck : unItems) {
                names.add(dbUnCheck.getName());
            }
            unCheckLists = names.toString().substring(1, names.toString().length() - 1);

            tvUncheck.setText("缺勤：" + unCheckLists);
        }
    }

    /**
     * Exceptions are only printed, so a failed delete leaves that table as it was and the screen
     * goes on.
     */
    private void clearTables() {
        try {
            leaveDao.deleteAll();
            attNormalDao.deleteAll();
            unCheckDao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the submit button once no absent rows remain. It never hides the button; only a
     * successful submit does.
     */
    private void showCommitResultIfEmpty() {
        try {
            if (unCheckDao.loadAll().size() == 0) {
                tvCommitResult.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the class id as JSON with the token header. tag(this) groups the request under this
     * activity for OkGo's tag-based cancelling. A JSONException from put skips the request, and
     * hideLoading is then never called.
     */
    private void loadTodayAttendance() {
        JSONObject params = new JSONObject();
        try {
            params.put("classid", getApp().getClassId());
            OkGo.<String>post("https://api.campus.example/school/service/attendance/stats/classstudents/today").upJson(params)
                    .tag(this)
                    .headers(AppConstants.HEADER_TOKEN, getApp().getToken())
                    .execute(new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        Gson gson = new Gson();
                        TodayAttendance todayAtt = gson.fromJson(response.body(), TodayAttendance.class);
                        // When the total is zero or less, only hideLoading runs and the layout
                        // stays as inflated.
                        if (todayAtt.getTotal() > 0) {
                            dataList = todayAtt.getData();
                            noPunchList.clear();
                            // Appending an empty string adds nothing; each builder gets just its
                            // label and then names.
                            absentNames.append("");
                            absentNames.append("缺勤：");
                            sickNames.append("");
                            sickNames.append("病假：");
                            leaveNames.append("");
                            leaveNames.append("事假：");
                            int attCount = 0;
                            int absentCount = 0;
                            int sickCount = 0;
                            int leaveCount = 0;
                            // Each bean is counted independently. A bean with status 4 and
                            // leavetype 1 is absent and gets an uncheck row. Leavetype 2 is sick
                            // and leavetype 3 is personal leave, and both get leave rows. A bean
                            // with status 1, or status 4 with any leavetype other than 1, counts
                            // as attended.
                            for (TodayAttendance.DataBean dataBean : dataList) {
                                if (dataBean.getStatus() == 4 && dataBean.getLeavetype() == 1) {
                                    absentCount++;
                                    absentNames.append(dataBean.getUsername() + " ");
                                    DbUnCheck dbUnCheck = new DbUnCheck(dataBean.getUserid(), dataBean.getUsername());
                                    unCheckDao.insert(dbUnCheck);
                                }
                                if (dataBean.getLeavetype() == 2) {
                                    sickCount++;
                                    sickNames.append(dataBean.getUsername() + " ");
                                    Dbleave dbleave = new Dbleave(dataBean.getUserid(), dataBean.getUsername(), dataBean.getLeavetype());
                                    leaveDao.insert(dbleave);
                                } else if (dataBean.getLeavetype() == 3) {
                                    leaveCount++;
                                    // Personal-leave names are separated by commas here, while
                                    // sick names use spaces.
                                    leaveNames.append(dataBean.getUsername() + ",");
                                    Dbleave dbleave = new Dbleave(dataBean.getUserid(), dataBean.getUsername(), dataBean.getLeavetype());
                                    leaveDao.insert(dbleave);
                                }
                                if (dataBean.getStatus() == 1 || (dataBean.getStatus() == 4 && dataBean.getLeavetype() != 1)) {
                                    attCount++;
                                }
                            }
                            // Example: with 30 students, 28 with status 1 and 2 with status 4 and
                            // leavetype 2, attCount is 30. The list is then hidden, and the info
                            // block shows because the leave table holds 2 rows.
                            if (attCount == dataList.size()) {
                                cardList.setVisibility(View.GONE);
                                llayoutStatus.setVisibility(View.GONE);
                                llayoutInfo.setVisibility(View.GONE);
                                recycleView.setVisibility(View.GONE);
                                if (leaveDao.loadAll().size() > 0) {
                                    llayoutInfo.setVisibility(View.VISIBLE);
                                    llayoutNormal.setVisibility(View.GONE);
                                } else {
                                    llayoutNormal.setVisibility(View.VISIBLE);
                                }
                                tvAlreadyAtt.setVisibility(View.VISIBLE);

                            } else {
                                cardList.setVisibility(View.VISIBLE);
                                llayoutStatus.setVisibility(View.VISIBLE);
                                llayoutInfo.setVisibility(View.VISIBLE);
                                recycleView.setVisibility(View.VISIBLE);
                                llayoutNormal.setVisibility(View.GONE);
                                tvAlreadyAtt.setVisibility(View.GONE);
                            }
                            // Students with status 4 and a leavetype other than 1 are taken out of
                            // dataList before the no-punch list is built.
                            for (int j = 0; j < dataList.size(); j++) {
                                if (dataList.get(j).getStatus() == 4 && dataList.get(j).getLeavetype() != 1) {
                                    dataList.remove(j);
                                }
                            }
                            tvLeave.setText(leaveNames.toString());
                            tvSick.setText(sickNames.toString());
                            showUnCheckList();
                            // Only beans with an empty punch list and leavetype 1 go into
                            // noPunchList; getPunchlist must not return null here.
                            for (int i = 0; i < dataList.size(); i++) {
                                TodayAttendance.DataBean bean = dataList.get(i);
                                if (bean.getPunchlist().size() == 0 && bean.getLeavetype() == 1) {
                                    noPunchList.add(bean);
                                }
                            }
                            // The status block is shown only when someone is left to mark.
                            if (noPunchList.size() == 0) {
                                llayoutStatus.setVisibility(View.GONE);
                            } else {
                                llayoutStatus.setVisibility(View.VISIBLE);
                            }
                            LinearLayoutManager manager = new LinearLayoutManager(TodayAttendanceActivity.this, LinearLayoutManager.VERTICAL, false);
                            recycleView.setLayoutManager(manager);
                            // With nested scrolling off, the list scrolls as part of the enclosing
                            // NestedScrollView.
                            recycleView.setNestedScrollingEnabled(false);
                            // The adapter shares noPunchList, so setting fields on its items and
                            // calling notifyDataSetChanged redraws them.
                            adapter = new TodayAttAdapter(R.layout.item_today_attendance, noPunchList);
                            recycleView.setAdapter(adapter);
                            adapter.setOnItemChildClickListener(TodayAttendanceActivity.this);
                            // The check listener is set through a static method on
                            // TodayAttAdapter, not on this adapter instance.
                            TodayAttAdapter.setListener(TodayAttendanceActivity.this);
                        }
                        hideLoading();
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideLoading();
                    }


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On a network error, only the loading indicator is removed; the layout is
                    // left as inflated.
                    hideLoading();
                }

            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the batch from the normal rows (records) and the leave rows (leaves). Uncheck rows
     * are not sent. Each row whose conversion to JSON fails is skipped on its own.
     */
    @OnClick(R.id.tv_commit_result)
    public void onViewClicked() {
        List<DbAttNormal> attNormal = attNormalDao.loadAll();
        List<Dbleave> leave = leaveDao.loadAll();
        List<DbUnCheck> unCheck = unCheckDao.loadAll();
        JSONArray records = new JSONArray();
        JSONArray leaves = new JSONArray();
        if (attNormal.size() > 0) {
            for (DbAttNormal normal : attNormal) {
                try {
                    JSONObject record = new JSONObject();
                    // checkpic is an empty string for students marked by tapping, or whose photo
                    // upload has not completed yet.
                    record.put("checkpic", normal.getCheckpic());
                    record.put("userid", normal.getUserid());
                    record.put("username", normal.getName());
                    records.put(record);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        if (leave.size() > 0) {
            for (Dbleave dbleave : leave) {
                try {
                    JSONObject leaveJ = new JSONObject();
                    leaveJ.put("leavetype", dbleave.getLeavetype());
                    leaveJ.put("userid", dbleave.getUserid());
                    leaveJ.put("username", dbleave.getName());
                    leaves.put(leaveJ);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        JSONObject params = new JSONObject();
        try {
            params.put("gartenid", getApp().getGartenId());
            params.put("classid", getApp().getClassId());
            params.put("gartenname", getApp().getGartenName());
            params.put("leaves", leaves);
            params.put("records", records);
            OkGo.<String>post("https://api.campus.example/school/service/callroll/batch").upJson(params)
                    .tag(this)
                    .headers(AppConstants.HEADER_TOKEN, getApp().getToken())
                    .execute(new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String res = response.body();
                    // Only a result of 0 changes the screen. Any other value leaves it as it was,
                    // so the teacher can submit again.
                    int result = JsonWrapper.parse(res).getInt("result");
                    if (result == 0) {
                        llayoutStatus.setVisibility(View.GONE);
                        cardList.setVisibility(View.GONE);
                        Tip tip = new Tip();
                        // Posts a Tip with value 3 on the default EventBus for any subscribers
                        // elsewhere in the app.
                        tip.setTip(3);
                        EventBus.getDefault().post(tip);
                        recycleView.setVisibility(View.GONE);
                        tvAlreadyAtt.setVisibility(View.VISIBLE);
                        // Same summary layout choice as after loading: the info block shows when
                        // leave rows exist, and the normal block shows otherwise.
                        if (leaveDao.loadAll().size() == 0) {
                            llayoutNormal.setVisibility(View.VISIBLE);
                            llayoutInfo.setVisibility(View.GONE);
                        } else {
                            llayoutInfo.setVisibility(View.VISIBLE);
                        }
                        BaseActivity.showToast("已点名");
                        tvCommitResult.setVisibility(View.GONE);
                    }

                }

            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only the photo view. The bean comes from the adapter's own data, the same list as
     * noPunchList, and the camera opens in photo mode.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<TodayAttendance.DataBean> list = adapter.getData();
        switch (view.getId()) {
            case R.id.image_photo:
                currentPosition = position;
                currentBean = list.get(position);
                Bundle attBundle = new Bundle();
                attBundle.putString(AppConstants.CAMERA_MODE, "photo");
                openActivityForResult(CameraActivity.class, REQUEST_CAMERA, attBundle);

                break;
        }
    }

    /**
     * Maps the tapped view to a value: the attended view gives 1, sick gives 2, leave gives 3, and
     * any other view keeps 6. attType is set to 0 so the row no longer shows as photographed.
     */
    @Override
    public void onCheckChanged(final int position, int viewId) {
        int absenteeism = 6;
        final TodayAttendance.DataBean selected = noPunchList.get(position);
        switch (viewId) {
            case R.id.rlayout_att:
                absenteeism = 1;
                break;
            case R.id.rlayout_sick:
                absenteeism = 2; // 病假
                break;
            case R.id.rlayout_leave:
                absenteeism = 3; // 事假
                break;
        }
        Log.e("cx", absenteeism + "今日点名");

        selected.setAbsenteeism(absenteeism);
        selected.setAttType(0);
        adapter.notifyDataSetChanged();

        // Copied into a final local so the anonymous Function can read it.
        final int finalType = absenteeism;
        // Table work runs on the io scheduler. The follow-up, refreshLeaveLists, runs on the main
        // thread because it sets view text.
        Flowable.just(selected).map(new Function<TodayAttendance.DataBean, String>() {
            @Override
            public String apply(TodayAttendance.DataBean dataBean) throws Exception {
                String userId;
                // Built up front but stored only in the non-attended branch.
                Dbleave dbleave = new Dbleave(dataBean.getUserid(), dataBean.getUsername(), finalType);
                // Attended: inserts or updates a normal row with an empty picture, then deletes
                // any leave row for the student. The student then sits only in the normal table.
                if (dataBean.getAbsenteeism() == 1) {
                    DbAttNormal attNormal = attNormalDao.queryBuilder().where(DbAttNormalDao.Properties.userId.eq(
                            dataBean.getUserid()), new WhereCondition[]{}).build().unique();
                    DbAttNormal dbAttNormal = new DbAttNormal(dataBean.getUserid(), dataBean.getUsername(), "");
                    if (null == attNormal) {
                        attNormalDao.insert(dbAttNormal);
                    } else {
                        attNormalDao.update(dbAttNormal);
                    }
                    Dbleave previousLeave = leaveDao.queryBuilder().where(DbleaveDao.Properties.userId.eq(
                            selected.getUserid()), new WhereCondition[]{}).build().unique();
                    // 删除其他item
                    if (null != previousLeave) {
                        leaveDao.delete(previousLeave);
                    }
                    userId = dbAttNormal.getUserid() + "";
                } else {
                    Dbleave preLeave = leaveDao.queryBuilder().where(DbleaveDao.Properties.userId.eq(
                            dataBean.getUserid()), new WhereCondition[]{}).build().unique();
                    if (null == preLeave) {
                        leaveDao.insert(dbleave);
                    } else {
                        leaveDao.update(dbleave);
                    }
                    DbAttNormal attNormal = attNormalDao.queryBuilder().where(DbAttNormalDao.Properties.userId.eq(
                            dataBean.getUserid()), new WhereCondition[]{}).build().unique();
                    if (null != attNormal) {
                        attNormalDao.delete(attNormal);
                    }
                    userId = dbleave.getUserid() + "";
                }
                // The user id is returned as a string; refreshLeaveLists uses it to find the
                // student's uncheck row.
                return userId;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String userId) throws Exception {
                refreshLeaveLists(userId);
            }
        });

    }

    /**
     * Rebuilds both leave lines from the leave table. For example, rows A with type 2 and B and C
     * with type 3 give the sick line "A" and the leave line "B, C". It then deletes the student's
     * uncheck row, redraws the absent line, and checks whether submit can be shown.
     */
    private void refreshLeaveLists(String userId) {
        // 填充请假集合
        List<Dbleave> sickLeaves = leaveDao.queryBuilder().where(DbleaveDao.Properties.leaveType.eq(2)
                , new WhereCondition[]{}).build().list();
        List<String> sLeaves = new ArrayList<>();
        if (null != sickLeaves) {
            sLeaves.clear();
            for (Dbleave sick : sickLeaves) {
                // This appends to the field builder, which is not used for the text set below.
                sickNames.append(sick.getName() + " ");
                sLeaves.add(sick.getName());
            }
            tvSick.setText("病假：" + sLeaves.toString().substring(1,
                    sLeaves.toString().length() - 1));
        }
        // 请假
        List<Dbleave> leaveLeaves = leaveDao.queryBuilder().where(DbleaveDao.Properties.leaveType.eq(3)
                , new WhereCondition[]{}).build().list();
        List<String> lLeaves = new ArrayList<>();
        if (null != leaveLeaves) {
            lLeaves.clear();
            for (Dbleave sick : leaveLeaves) {
                leaveNames.append(sick.getName() + " ");
                lLeaves.add(sick.getName());
            }
            tvLeave.setText("事假：" + lLeaves.toString().substring(1,
                    lLeaves.toString().length() - 1));
        }
        // 缺勤集合移除

        DbUnCheck unCheck = unCheckDao.queryBuilder().where(DbUnCheckDao.Properties.userId.eq(
                userId), new WhereCondition[]{}).build().unique();
        // The absent line is redrawn only when a row was actually removed; a student already
        // marked earlier has no uncheck row left.
        if (null != unCheck) {
            unCheckDao.delete(unCheck);
            // 刷新缺勤信息
            showUnCheckList();

        }
        // Runs every time, so marking the last absent student reveals the submit button.
        showCommitResultIfEmpty();
    }

    /**
     * Presenter messages are ignored on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    /**
     * 上传图片
     */
    @Override
    public void showUploadToken(String token) {
        List<String> files = new ArrayList<>();
        files.add(photoPath);
        com.qiniu.android.storage.Configuration config = new com.qiniu.android.storage.Configuration.Builder()
                .zone(com.qiniu.android.common.FixedZone.zone0).build();
        QiniuUploader.getInstance(this.getApplicationContext())
                .uploadFiles(files, config, token, this);

    }

    /**
     * 上传回调
     */
    @Override
    public void onComplete(final String url) {

        Flowable.just(url)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String imageUrl) throws Exception {
                        // The lookup uses currentBean, not anything passed with the URL, so the
                        // URL goes to whichever student currentBean points at.
                        DbAttNormal attNormal = attNormalDao.queryBuilder().where(DbAttNormalDao.Properties.userId.eq(
                                currentBean.getUserid()), new WhereCondition[]{}).build().unique();
                        DbAttNormal dbAttNormal = new DbAttNormal(currentBean.getUserid(),
                                currentBean.getUsername(), imageUrl);
                        if (null == attNormal) {
                            attNormalDao.insert(dbAttNormal);
                        } else {
                            attNormalDao.update(dbAttNormal);
                        }
                        Dbleave previousLeave = leaveDao.queryBuilder().where(DbleaveDao.Properties.userId.eq(
                                currentBean.getUserid()), new WhereCondition[]{}).build().unique();
                        // 删除其他item
                        if (null != previousLeave) {
                            leaveDao.delete(previousLeave);
                        }
                        return dbAttNormal.getUserid() + "";
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String userId) throws Exception {
                refreshLeaveLists(userId);
                hideLoading();
            }
        });

        Log.e("cx", "上传成功" + url);
    }

    /**
     * Upload progress is not shown.
     */
    @Override
    public void onProgress(int progress, int total) {

    }

    /**
     * Acts only on a photo result from this screen's camera request that carries data. It marks
     * the bean as photographed, requests an upload token, and writes a normal row with an empty
     * picture at once, so the student is submitted as present even before the upload ends. The
     * absent line is updated later, in onComplete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CameraActivity.RESULT_PHOTO && requestCode == REQUEST_CAMERA && null != data) {
            // data.getExtras() must not be null here, or this line throws.
            Log.e("cx", data.getExtras().getString("path"));
            showLoading();

            currentBean.setAttType(1); // 已经拍照
            // Absenteeism is set to 4 here, unlike the 1 set by the attended tap.
            currentBean.setAbsenteeism(4);
            adapter.notifyDataSetChanged();
            photoPath = data.getExtras().getString("path");
            // The presenter's result arrives in showUploadToken, which starts the upload of
            // photoPath.
            presenter.loadUploadToken(UPLOAD_TAG);

            // 保存item到数据库
            DbAttNormal attNormal = attNormalDao.queryBuilder().where(DbAttNormalDao.Properties.userId.eq(
                    currentBean.getUserid()), new WhereCondition[]{}).build().unique();
            // These table writes run on the main thread, unlike the io-scheduled writes in
            // onCheckChanged and onComplete.
            DbAttNormal dbAttNormal = new DbAttNormal(currentBean.getUserid(), currentBean.getUsername(), "");
            if (null == attNormal) {
                attNormalDao.insert(dbAttNormal);
            } else {
                attNormalDao.update(dbAttNormal);
            }
            // 删除其他item
            Dbleave previousLeave = leaveDao.queryBuilder().where(DbleaveDao.Properties.userId.eq(
                    currentBean.getUserid()), new WhereCondition[]{}).build().unique();
            if (null != previousLeave) {
                leaveDao.delete(previousLeave);
            }

        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing before inflating keeps the items from being added again each time the menu is
        // prepared.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_notifi, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any menu item opens the leave request screen. Returning false reports the click as not
        // consumed.
        openActivity(AskForLeaveActivity.class);
        return false;
    }

}
