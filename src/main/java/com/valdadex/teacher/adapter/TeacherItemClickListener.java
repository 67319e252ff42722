/*
 * Click listener that records a SelectTeacherAdapter, the row position, a TeacherList.DataBean and
 * the holder when it is created, and forwards them with the clicked view to
 * SelectTeacherAdapter.access$2600.
 */
package com.valdadex.teacher.adapter;

import android.view.View;

import com.valdadex.teacher.entity.TeacherList;

final class TeacherItemClickListener implements View.OnClickListener {
    private final SelectTeacherAdapter adapter;
    /**
     * Fixed at creation; a listener left on a view that is rebound to another row still reports
     * this position and bean.
     */
    private final int position;
    private final TeacherList.DataBean bean;
    private final SelectTeacherAdapter.ViewHolder holder;

    private TeacherItemClickListener(SelectTeacherAdapter adapter, int position, TeacherList.DataBean bean, SelectTeacherAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
        this.holder = holder;
    }

    public static View.OnClickListener create(SelectTeacherAdapter adapter, int position, TeacherList.DataBean bean, SelectTeacherAdapter.ViewHolder holder) {
        return new TeacherItemClickListener(adapter, position, bean, holder);
    }

    @Override
    public void onClick(View view) {
        SelectTeacherAdapter.access$2600(adapter, position, bean, holder, view);
    }
}
