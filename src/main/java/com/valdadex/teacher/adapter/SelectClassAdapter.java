/*
 * A plain RecyclerView adapter that lists classes, each with a name and a custom checkbox. The
 * checked look comes from the static selectedClasses collection on SelectClassActivity, not from
 * state kept here. A click only calls the listener with the position, the bean and the checkbox;
 * the adapter itself changes nothing when clicked.
 */
package com.valdadex.teacher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Classdata;
import com.valdadex.teacher.ui.mvp.ui.notification.SelectClassActivity;
import com.valdadex.teacher.widget.CheckBox;

import java.util.List;

public class SelectClassAdapter extends RecyclerView.Adapter {
    /**
     * A null list counts as zero items in getItemCount.
     */
    private List<Classdata.DataBean> classes;
    private LayoutInflater inflater;
    /**
     * Package-private with no setter in this class; while it is null, clicks do nothing.
     */
    OnItemCheckListener listener;

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.item_select_class, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int i) {
        final Classdata.DataBean classdata = classes.get(i);
        holder.nameView.setText(classdata.getClassname());
        // Membership is decided by contains, so it depends on how DataBean defines equality.
        if(SelectClassActivity.selectedClasses.contains(classdata)){
            holder.checkBox.updateBackground(true);
        }else{
            holder.checkBox.updateBackground(false);
        }
        // The lambda captures the position i from bind time and reports that index until the row
        // is bound again.
        holder.checkBox.setOnClickListener(v ->{
            if(listener!=null){
                listener.onItemChecked(i,classdata,holder.checkBox);
            }
        });
    }

    @Override
    public int getItemCount() {
        return classes == null ? 0 : classes.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private RelativeLayout rootLayout;
        private CheckBox checkBox;
        public ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_class_name);
            rootLayout = view.findViewById(R.id.rlayout_root);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }
    public interface OnItemCheckListener {
        void onItemChecked(int position, Classdata.DataBean data,CheckBox checkBox);
    }
}
