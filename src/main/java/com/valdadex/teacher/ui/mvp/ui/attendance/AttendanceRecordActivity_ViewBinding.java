/*
 * Wires the eleven bound view fields of AttendanceRecordActivity for ButterKnife. The constructor
 * looks up each view by id in the given source view and assigns it to the target; unbind nulls the
 * same fields and then drops the target, so a second unbind throws.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class AttendanceRecordActivity_ViewBinding<T extends AttendanceRecordActivity> implements Unbinder {
  protected T target;

  public AttendanceRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type, so a
    // layout change shows up here rather than as a null field later.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNameOrDate = Utils.findRequiredViewAsType(source, R.id.tv_name_or_date, "field 'tvNameOrDate'", TextView.class);
    target.tvComeLate = Utils.findRequiredViewAsType(source, R.id.tv_come_late, "field 'tvComeLate'", TextView.class);
    target.tvGoEarly = Utils.findRequiredViewAsType(source, R.id.tv_go_early, "field 'tvGoEarly'", TextView.class);
    target.tvNoCome = Utils.findRequiredViewAsType(source, R.id.tv_no_come, "field 'tvNoCome'", TextView.class);
    target.llayoutAll = Utils.findRequiredViewAsType(source, R.id.llayout_all, "field 'llayoutAll'", LinearLayout.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvEarly = Utils.findRequiredViewAsType(source, R.id.tv_early, "field 'tvEarly'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, and this guard turns that second call into an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tvDate = null;
    target.tvNameOrDate = null;
    target.tvComeLate = null;
    target.tvGoEarly = null;
    target.tvNoCome = null;
    target.llayoutAll = null;
    target.tvUpdateTime = null;
    target.tvEarly = null;
    // recycleView is cleared like the others, so after unbind none of the bound fields refers to a
    // view of the old layout.
    target.recycleView = null;

    this.target = null;
  }
}
