/*
 * Lists the accounts stored in the cached login info and switches to the one tapped.
 * loadAccountList picks kindergartens or classes by role code and attaches the matching adapter
 * and click listener. A listener writes the chosen id and name to SpHelper only when the id
 * differs from the current session value. switchAccount then clears the push alias and tags and
 * the cached class and student tables, has ActivityManager finish all activities and opens
 * MainActivity.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.SwitchGarAccountAdapter;
import com.valdadex.teacher.adapter.SwitchTeaAccountAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.Login;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.utils.ActivityManager;
import com.valdadex.teacher.utils.SpHelper;

import java.util.List;

public class SwitchAccountActivity extends BaseActivity {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.textView)
    TextView mTextView;
    private SwitchTeaAccountAdapter teaAccountAdapter;
    private SwitchGarAccountAdapter garAccountAdapter;


    // 选择的班级与当前班级不同时才切换
    BaseQuickAdapter.OnItemClickListener classItemClickListener = (adapter, view, position) -> {
        // The cast holds because this listener is only attached to the class adapter in the
        // non-kindergarten branch.
        Login.DataBean.ClasslistBean item = (Login.DataBean.ClasslistBean) adapter.getItem(position);
        if (item.getClassid() != UserSession.getInstance(this).getClassId().intValue()) {
            // Ids are stored as strings, and both values are written before switchAccount restarts
            // the screens.
            SpHelper.getInstance(this).putString(AppConstants.KEY_CLASS_ID, String.valueOf(item.getClassid()));
            SpHelper.getInstance(this).putString(AppConstants.KEY_CLASS_NAME, item.getClassname());
            switchAccount();
        }
    };
    // 选择的幼儿园与当前幼儿园不同时才切换
    BaseQuickAdapter.OnItemClickListener gartenItemClickListener = (adapter, view, position) -> {
        Login.DataBean.GartenListBean item = (Login.DataBean.GartenListBean) adapter.getItem(position);
        // Same rule for kindergartens: tapping the current one does nothing.
        if (item.getGartenid() != UserSession.getInstance(this).getGartenId().intValue()) {
            SpHelper.getInstance(this).putString(AppConstants.KEY_GARTEN_ID, String.valueOf(item.getGartenid()));
            SpHelper.getInstance(this).putString(AppConstants.KEY_GARTEN_NAME, item.getGartenname());
            switchAccount();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recycleview);
        ButterKnife.bind(this);
        setupToolbar(mToolbar, "");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        //添加分割线
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(decoration);
        loadAccountList();



    }


    private void loadAccountList() {
        // The role code is narrowed to int; only ROLE_GARTEN shows kindergartens, and any other
        // role gets the class list.
        int rolecode = (int) getDataManager().getRoleCode();
        if (rolecode == AppConstants.ROLE_GARTEN) {
            //幼儿园职员账号
            //从本地获取账号集合
            List<Login.DataBean.GartenListBean> gartenlist = getDataManager().getLoginInfo().getData().getGartenlist();
            mTextView.setText("选择要登录的幼儿园");
            //适配数据
            garAccountAdapter = new SwitchGarAccountAdapter(R.layout.item_switch_account, gartenlist);
            mRecyclerView.setAdapter(garAccountAdapter);
            garAccountAdapter.setOnItemClickListener(gartenItemClickListener);


        } else {
            //老师班级账号
            //从本地获取账号集合
            List<Login.DataBean.ClasslistBean> classlist = getDataManager().getLoginInfo().getData().getClasslist();

            mTextView.setText("选择要登录的班级");
            //适配数据
            teaAccountAdapter = new SwitchTeaAccountAdapter(R.layout.item_switch_account, classlist);
            mRecyclerView.setAdapter(teaAccountAdapter);
            teaAccountAdapter.setOnItemClickListener(classItemClickListener);

        }
    }




    /**
     * Push alias and tags are cleared with sequence numbers 1 and 2, and the class and student
     * tables are emptied before any activity is finished, so the next screen starts without the
     * old account's cached data.
     */
    final void switchAccount() {
        // 清除极光推送的别名和标签以及本地数据，重新进入主界面
        JPushInterface.deleteAlias(this, 1);
        JPushInterface.cleanTags(this, 2);
        UserSession.getInstance(this).getDaoSession().getDbClassDao().deleteAll();
        UserSession.getInstance(this).getDaoSession().getDbStudentsDao().deleteAll();
        ActivityManager.getInstance().finishAllActivity();
        openActivity(MainActivity.class);
    }


}
