/*
 * Connects a TaskConditionActivity to its layout. The constructor looks up five required views in
 * source by id and stores them in the activity's fields, and unbind sets those fields to null; no
 * click listeners are attached. A missing id throws with the quoted field name, and a second
 * unbind throws because target is null after the first.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class TaskConditionActivity_ViewBinding<T extends TaskConditionActivity> implements Unbinder {
  protected T target;

  public TaskConditionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNotOk = Utils.findRequiredViewAsType(source, R.id.tv_not_ok, "field 'tvNotOk'", TextView.class);
    // Binds the layout's own recycleView_not; createNotOkHeaderView later overwrites this field
    // with the grid inside its header.
    target.recycleViewNot = Utils.findRequiredViewAsType(source, R.id.recycleView_not, "field 'recycleViewNot'", RecyclerView.class);
    target.recycleViewOk = Utils.findRequiredViewAsType(source, R.id.recycleView_ok, "field 'recycleViewOk'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tvNotOk = null;
    target.recycleViewNot = null;
    target.recycleViewOk = null;

    this.target = null;
  }
}
