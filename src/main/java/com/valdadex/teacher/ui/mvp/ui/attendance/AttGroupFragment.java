/*
 * Shows the attendance groups in a RecyclerView, with a footer that opens the add screen and
 * per-item buttons to edit or delete. The list comes from ApiProvider and is fetched again
 * whenever a Tip arrives on EventBus, such as the one AddAttGroupActivity posts after saving. The
 * EventBus registration spans onActivityCreated to onDestroy.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.EditAttGroupAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.entity.SettingAtt;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.ui.mvp.remote.ApiService;
import com.valdadex.teacher.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttGroupFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private EditAttGroupAdapter adapter;
    /**
     * The adapter shares this list. Changing it and then notifying, or calling adapter.remove,
     * updates the screen.
     */
    private List<SettingAtt.DataBean> groups = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_att, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering before the first load means a save finished later still triggers a reload.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        adapter = new EditAttGroupAdapter(R.layout.item_att_group, groups);
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // The footer is added once, before any data, and stays below the items after each reload.
        adapter.addFooterView(createFooterView());
        loadGroups();
    }

    private void loadGroups() {
        ApiProvider.provide(getActivity()).loadAttendanceConfigs(new ApiService.SettingListener() {
            @Override
            public void onSettingLoaded(SettingAtt set) {
                // Each load replaces the whole list. onEmpty leaves whatever was shown before.
                groups.clear();
                groups.addAll(set.getData());
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onEmpty() {

            }
        });
    }

    private View createFooterView() {
        // The parent is passed only for layout params; the view is not attached, because the
        // adapter places the footer itself.
        View footView = getActivity().getLayoutInflater().inflate(R.layout.item_set_att_foot, (ViewGroup) recycleView.getParent(), false);
        LinearLayout rlayoutAddGroup = footView.findViewById(R.id.llayout_add_group);
        TextView tvType = footView.findViewById(R.id.tv_type);
        tvType.setVisibility(View.GONE);
        rlayoutAddGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(AddAttGroupActivity.class);
            }
        });
        return footView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
        // adapter.getData() is the same list as groups, so position indexes it directly.
        final SettingAtt.DataBean item = (SettingAtt.DataBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.btn_edit:
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConstants.KEY_DATA,item);
                openActivity(AddAttGroupActivity.class,bundle);
                break;
            // Both the row and the delete icon open the delete confirmation.
            case R.id.rlayout:
            case R.id.image_delte_:
                DialogUtil.showConfirmDialog(getActivity(), "是否删除 " + item.getConfigName() + " 考勤组", "确定", "我在想想", new DialogUtil.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        ApiProvider.provide(getActivity()).deleteAttendanceConfig(item.getId(), new ApiService.ResultCallback<String>() {
                            @Override
                            public void onResult(String result) {
                                Log.e("cx",result);
                                // The row is found again by id because positions may have shifted
                                // while the request was in flight. Ids are compared as strings, so
                                // id 7 matches "7". If no row matches, nothing is removed.
                                for (int i = 0; i < groups.size(); i++) {
                                    if (String.valueOf(groups.get(i).getId()).equals(String.valueOf(item.getId()))) {
                                        adapter.remove(i);
                                        break;
                                    }
                                }

                            }
                        });
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Every Tip triggers a reload, whatever its value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Tip tip) {
       loadGroups();
    }

}
