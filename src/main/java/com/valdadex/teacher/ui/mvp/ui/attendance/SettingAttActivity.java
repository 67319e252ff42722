/*
 * First of two steps in setting up attendance: it lists the attendance groups with a prompt header
 * and an add-group footer, and the next button leads on to the WiFi step. In onCreate the activity
 * registers on the default EventBus, binds its views and runs initViews, which builds the
 * presenter and adapter and asks for the groups. The presenter answers through showSettings, which
 * refills the list the adapter shares. Every Tip event on the bus triggers the same reload. The
 * back key only leaves through a confirmation dialog.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.SettingAttGroupAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.SettingAtt;
import com.valdadex.teacher.entity.TeachersLeaveList;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SettingAttActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemChildClickListener,
        LeaveContract.LeaveView {

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private SettingAttGroupAdapter attGroupAdapter;
    private int selectedIndex = 0;
    private LeaveContract.LeavePresenter presenter;
    /**
     * The adapter is given this same list instance, so it must be changed in place (clear/addAll)
     * and never reassigned, or the adapter would keep drawing the old list.
     */
    private List<SettingAtt.DataBean> attGroups = new ArrayList<>();

    private void initViews() {
        // The presenter must exist before loadSettings below and before the Tip handler reloads
        // through it.
        presenter = new LeavePresenterImpl(this, ApiProvider.provide(this));

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);

        attGroupAdapter = new SettingAttGroupAdapter(R.layout.item_att_group_name, attGroups);
        recycleView.setAdapter(attGroupAdapter);
        // The header and footer sit outside attGroups, so they stay visible even when no group has
        // loaded yet.
        attGroupAdapter.addHeaderView(createHeaderView());
        attGroupAdapter.addFooterView(createFooterView());
        attGroupAdapter.setOnItemChildClickListener(this);

        // The result comes back asynchronously through showSettings, or through showMessage on
        // failure.
        presenter.loadSettings();
    }

    private View createHeaderView() {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the header
        // proper layout params without adding it there, because the adapter hosts it.
        View view = getLayoutInflater().inflate(R.layout.item_set_att_head, (ViewGroup) recycleView.getParent(), false);
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText("请设置考勤人员和上下班时间");
        return view;
    }

    private View createFooterView() {
        View view = getLayoutInflater().inflate(R.layout.item_set_att_foot, (ViewGroup) recycleView.getParent(), false);
        LinearLayout linearLayout = view.findViewById(R.id.llayout_add_group);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(AddAttGroupActivity.class);
            }
        });
        return view;
    }

    /**
     * Any Tip posted on the default bus, from any thread, is delivered on the main thread and
     * re-fetches the whole group list, for as long as the activity stays registered.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Tip tip){
        presenter.loadSettings();
    }

    /**
     * This screen uses only the settings part of the shared leave view contract, so the leave
     * callbacks do nothing.
     */
    @Override
    public void onLeaveApproved() {

    }

    @Override
    public void showSettings(List<SettingAtt.DataBean> settings) {
        // The clear and addAll keep the shared list instance, and notifyDataSetChanged redraws
        // every row, because the whole list may have changed.
        attGroups.clear();
        attGroups.addAll(settings);
        attGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLeaveList(List<TeachersLeaveList.DataBean.ContentBean> leaveItems, TeachersLeaveList leaveList) {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_att);
        // Registration here is paired with unregister in onDestroy, so the bus stops delivering
        // Tip events once the activity is gone.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initToolbar(toolbar, "");
        textView.setText("第一步，共两步");
        initViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the select-person row inside a group item is handled, and the position is ignored,
        // so every group opens the same selection screen.
        switch (view.getId()) {
            case R.id.rlayout_select_person:
                openActivity(SelectAttPersonActivity.class);
                break;
        }
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // With zero groups a toast asks for one first. With one or more, step two opens and this
        // activity finishes, so leaving step two does not return here.
        if(attGroups.size()>0){
            openActivity(SettiongAttSecondActivity.class);
            finish();
        }else{
            showToast("请先添加考勤分组");
        }
    }

    // Every key press is consumed; back asks whether to abandon the setup
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            // The confirm callback is empty, so that choice keeps the user on this page. Only the
            // cancel callback finishes the activity.
            DialogUtil.showConfirmDialog(this, "您还未完成考勤的基础设置，\n教职工将无法进行打卡考勤，\n是否放弃设置", "留在该页", "放弃设置", new DialogUtil.ConfirmCallback() {
                @Override
                public void onConfirm() {

                }
            }, new DialogUtil.CancelCallback() {
                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
        return true;
    }
}
