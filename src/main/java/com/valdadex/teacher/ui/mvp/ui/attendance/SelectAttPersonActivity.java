/*
 * Lets the user pick teachers from a list and returns the choice through the static
 * selectionListener. initView starts presenter.loadTeachers. The answer arrives in showTeachers,
 * which pre-marks teachers already present in settingData and adds them to the adapter. The
 * adapter reports each selection change to onSelectionChanged, which replaces selectedById. The
 * toolbar menu item then turns that map into selectedTeachers, passes it to the listener and
 * closes the screen. The listener has to be set through setSelectionListener before this screen
 * finishes, and because it is static it stays set afterwards.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.SelectAttPersonAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.AttTeachers;
import com.valdadex.teacher.entity.SettingAtt;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.mvp.ApiProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤选择人员
 */

public class SelectAttPersonActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, SelectAttPersonAdapter.OnSelectChangeListener, TeacherAttendanceContract.TeacherAttendanceView {

    private TeacherAttendanceContract.TeacherAttendancePresenter presenter;
    private SelectAttPersonAdapter adapter;
    Bundle extras;
    private SettingAtt.DataBean settingData;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * This is the list the adapter is built with, so loaded teachers reach the screen only through
     * adapter.addData.
     */
    private List<AttTeachers.DataBean> teachers = new ArrayList<>();
    public List<AttTeachers.DataBean> selectedTeachers = new ArrayList<>();
    /**
     * Maps teacher id to teacher. Each onSelectionChanged replaces this reference with the map the
     * adapter passes in.
     */
    Map<Integer, AttTeachers.DataBean> selectedById = new HashMap<>();

    interface SelectionListener {
        void onSelected(List<AttTeachers.DataBean> datas);
    }

    /**
     * Being static, this is shared by every instance and outlives the activity that uses it.
     */
    public static SelectAttPersonActivity.SelectionListener selectionListener;

    List<AttTeachers.DataBean> pendingTeachers = new ArrayList<>();

    /**
     * When extras are present, they are expected to carry a SettingAtt.DataBean under
     * KEY_DATA (the key AddAttGroupActivity sends).
     */
    private void initView() {
        extras = getIntent().getExtras();
        if (extras != null) {
            settingData = (SettingAtt.DataBean) extras.getSerializable(AppConstants.KEY_DATA);
        }

        presenter = new TeacherAttendancePresenterImpl(this, ApiProvider.provide(this));
        presenter.loadTeachers();
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayout);
        adapter = new SelectAttPersonAdapter(R.layout.item_select_teachers, teachers);

        recycleView.setAdapter(adapter);
        adapter.setOnSelectChangeListener(this);
    }

    public static void setSelectionListener(SelectAttPersonActivity.SelectionListener listener) {
        selectionListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recycleview);
        ButterKnife.bind(this);
        // The toolbar is given an empty title, and the visible title is set on textView instead.
        initToolbar(toolbar, "");
        textView.setText("选择人员");
        initView();
        toolbar.setOnMenuItemClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showTeachers(List<AttTeachers.DataBean> data) {
        // Pre-selection runs only when extras exist, and then needs settingData from KEY_DATA. For
        // example, an attendance user with id 7 marks the loaded teacher with id 7 as isSelect 1.
        if (extras != null) {
            for (SettingAtt.DataBean.AttendanceUsersBean bean : settingData.getAttendanceUsers()) {
                for (AttTeachers.DataBean teachers : data) {
                    if (bean.getId() == teachers.getId()) {
                        teachers.setIsSelect(1);
                    }

                }
            }
        }
        // The marked list is appended to the adapter, which shows those teachers as already
        // selected.
        adapter.addData(data);
    }

    @Override
    public void onSelectionChanged(Map<Integer, AttTeachers.DataBean> selectedById) {
        Log.e("dev", "返回的数据=" + selectedById.toString());

        this.selectedById = selectedById;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing before inflating keeps menu_ok from adding its items again on each prepare.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Clearing first stops repeated taps from piling up entries. The result follows the
        // HashMap's key order, not the list order.
        selectedTeachers.clear();
        // An empty selection shows a toast and leaves the screen open.
        if (selectedById.size() > 0) {
            for (Integer key : selectedById.keySet()) {
                selectedTeachers.add(selectedById.get(key));
            }
            if (selectionListener != null) {
                selectionListener.onSelected(selectedTeachers);
            }
            Log.e("dev", selectedTeachers.toString());
            finish();
        } else {
            showToast("请选择参与人员");
        }
        return false;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);

    }
}
