/*
 * Binds a list of selectable teachers; each row has a name, station, avatar and checkbox. Check
 * states are kept per layout position in checkedStates, and checked teachers are collected by id
 * in selectedTeachers. Each change in the box is reported to the listener together with the whole
 * selection map. Teachers already in a config with isSelect 0 get a separate box that can't be
 * clicked and never enter the selection. The listener is held in a static field, so every instance
 * shares it and the last one set wins.
 */
package com.valdadex.teacher.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.AttTeachers;
import com.valdadex.teacher.glideimageview.GlideImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectAttPersonAdapter extends BaseQuickAdapter<AttTeachers.DataBean> {

    /**
     * Keyed by layout position. An entry is created the first time a position is bound, and after
     * that only the checkbox listener changes it.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    /**
     * Keyed by teacher id, so a teacher is held once however often checked. The listener receives
     * this map itself.
     */
    private Map<Integer, AttTeachers.DataBean> selectedTeachers = new HashMap<>();

    /**
     * Static, so a listener set through any one adapter applies to all instances.
     */
    public static OnSelectChangeListener selectListener;

    public SelectAttPersonAdapter(int layoutResId, List<AttTeachers.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttTeachers.DataBean item) {
        bindAttPersonItem(helper, item);
    }

    @SuppressLint("SetTextI18n")
    protected void bindAttPersonItem(BaseViewHolder holder, final AttTeachers.DataBean data) {
        // A null station name becomes empty, so the job line never reads "null".
        String stationName = data.getStationName();
        if(stationName==null){
            stationName="";
        }
        CheckBox cb = holder.getView(R.id.checkBox);
        CheckBox cb2 = holder.getView(R.id.uncheckBox);
        // A position defaults to unchecked the first time it is bound, unless the teacher is
        // already in a config with isSelect 1.
        if (checkedStates.get(holder.getLayoutPosition()) == null) {
            checkedStates.put(holder.getLayoutPosition(), data.getConfigName() != null
                    && data.getConfigName().length() > 0 && data.getIsSelect() == 1);
        }
        // For teachers already in a config, isSelect 0 shows the non-clickable box. Otherwise the
        // box shows the stored state and a checked teacher is added to the selection.
        if (data.getConfigName() != null && data.getConfigName().length() > 0) {
            holder.setText(R.id.tv_job_name, stationName + "\n(已加入" + data.getConfigName() + ")");
            if (data.getIsSelect() == 0) {
                cb2.setVisibility(View.VISIBLE);
                cb.setVisibility(View.GONE);
                cb.setFocusable(false);
                cb2.setClickable(false);
            } else {
                cb.setVisibility(View.VISIBLE);
                cb2.setVisibility(View.GONE);
                // The listener is removed before setChecked. Without this, restoring the stored
                // state on a recycled row would fire the previous row's listener and change that
                // row's state and selection.
                cb.setOnCheckedChangeListener(null);
                cb.setChecked(checkedStates.get(holder.getLayoutPosition()));
                cb.setFocusable(true);
                // 将选中的老师添加到集合中
                if (cb.isChecked()) {
                    selectedTeachers.put(data.getId(), data);
                }
            }
        } else {
            holder.setText(R.id.tv_job_name, stationName);
            cb.setVisibility(View.VISIBLE);
            cb2.setVisibility(View.GONE);
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(checkedStates.get(holder.getLayoutPosition()));
        }
        Log.e("cx", "选中的" +selectedTeachers.toString());


        // A new listener is attached on every bind and captures this row's data. It updates the
        // state and the selection only for teachers without a config or with isSelect 1, then
        // passes the whole selection map to the static listener.
        cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("cx", "嘎嘎" + isChecked);
                if(data.getConfigName()==null || data.getConfigName().length()==0 || data.getIsSelect()==1){
                    Log.e("cx", data.getUserName()+holder.getLayoutPosition());
                    // The position is read when the box changes, not when the row was bound, so it
                    // matches the row's current place.
                    checkedStates.put(holder.getLayoutPosition(), isChecked);
                    if (isChecked) {
                        // 将选中的老师添加到集合中
                        selectedTeachers.put(data.getId(), data);
                    } else {
                        // 将未选中的老师从集合中移除
                        selectedTeachers.remove(data.getId());
                    }
                    // 当选中状态变化时，调用监听器的方法
                    if (selectListener != null) {
                        selectListener.onSelectionChanged(selectedTeachers);
                    }

                }
            }
        });
        holder.setText(R.id.tv_name, data.getUserName());
        GlideImageView imgView = holder.getView(R.id.image_user);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_img_touxiang);
        // The placeholder shows while loading. The headpic is appended to the host prefix even
        // when it is null or empty.
        Glide.with(mContext).load("http://avatar-cdn.example/" + data.getHeadpic()).apply(options).into(imgView);
    }

    // 设置监听器的方法
    public void setOnSelectChangeListener(OnSelectChangeListener selectListener) {
        // Writes the static field, so this replaces the listener for every instance of the
        // adapter.
        SelectAttPersonAdapter.selectListener = selectListener;
    }

    // 定义监听器接口，用于回调操作
    public interface OnSelectChangeListener {
        // 当选中状态变化时，传递集合的方法
        void onSelectionChanged(Map<Integer, AttTeachers.DataBean> selectedTeachers);
    }
}
