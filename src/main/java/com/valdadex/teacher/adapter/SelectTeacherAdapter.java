/*
 * Shows a list of teachers, each row holding a name and a custom check box, inflated from the
 * class-selection row layout. Each bind draws the box as checked or not by testing the teacher
 * against the static selectedTeachers collection on SelectClassActivity. A click on the box is
 * only passed on to the registered OnTeacherCheckListener, so any change to the selection and the
 * box's look must come from that handler. The adapter never changes the selection itself.
 */
package com.valdadex.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.TeacherList;
import com.valdadex.teacher.ui.mvp.ui.notification.SelectClassActivity;
import com.valdadex.teacher.widget.CheckBox;

import java.util.List;

public class SelectTeacherAdapter extends RecyclerView.Adapter<SelectTeacherAdapter.ViewHolder>{
    private Context context;
    private List<TeacherList.DataBean> teachers;
    private LayoutInflater inflater;
    OnTeacherCheckListener listener;
    /**
     * Receives the bound position, the teacher and that row's check box, so one handler can update
     * the shared selection and repaint the box.
     */
    public interface OnTeacherCheckListener{
        void onItemChecked(int pos, TeacherList.DataBean classObject, CheckBox checkBox);
    }
    public SelectTeacherAdapter(Context context, List<TeacherList.DataBean> teachers) {
        this.context = context;
        this.teachers = teachers;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_class,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows map one-to-one to the teachers list, in the same order.
        final TeacherList.DataBean gradeObject = teachers.get(position);
        holder.nameView.setText(gradeObject.getUsername());
        // Membership is tested with contains, so whether a row shows as checked depends on how
        // DataBean defines equality.
        if (SelectClassActivity.selectedTeachers.contains(gradeObject)){
            holder.checkBox.updateBackground(true);
        }else {
            holder.checkBox.updateBackground(false);
        }
        // The lambda keeps the position and teacher captured at bind time and reports those, even
        // if the row has moved since without a rebind.
        holder.checkBox.setOnClickListener(view -> {
            // With no listener set, clicks do nothing and the box keeps its current look.
            if (listener != null) {
                listener.onItemChecked(position, gradeObject, holder.checkBox);
            }
        });
    }

    @Override
    public int getItemCount() {
        return teachers.size();
    }
    public void setListener(OnTeacherCheckListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private CheckBox checkBox;
        private TextView nameView;
        private RelativeLayout rootLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            nameView = itemView.findViewById(R.id.tv_class_name);
            rootLayout = itemView.findViewById(R.id.rlayout_root);
        }
    }
}
