/*
 * Click listener that records a SelectClassAdapter, the row position, a Classdata.DataBean and the
 * row's holder when it is created, and forwards them with the clicked view to
 * SelectClassAdapter.access$2600.
 */
package com.valdadex.teacher.adapter;

import android.view.View;

import com.valdadex.teacher.entity.Classdata;

final class ClassItemClickListener implements View.OnClickListener {
    private final SelectClassAdapter adapter;
    /**
     * These values are fixed at creation, so a listener left on a view that is rebound to another
     * row still reports the old position and bean.
     */
    private final int position;
    private final Classdata.DataBean bean;
    private final SelectClassAdapter.ViewHolder holder;

    private ClassItemClickListener(SelectClassAdapter adapter, int position, Classdata.DataBean bean, SelectClassAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
        this.holder = holder;
    }

    public static View.OnClickListener create(SelectClassAdapter adapter, int position, Classdata.DataBean bean, SelectClassAdapter.ViewHolder holder) {
        return new ClassItemClickListener(adapter, position, bean, holder);
    }

    @Override
    public void onClick(View view) {
        SelectClassAdapter.access$2600(adapter, position, bean, holder, view);
    }
}
