/*
 * Connects a WorkerAttendanceActivity to its inflated layout. The constructor finds each view by
 * id in source and stores it in the activity's fields. It then gives the leave and manage buttons
 * debounced click handlers, and both call onViewClicked with the clicked view. unbind undoes this
 * once: it nulls the fields, removes both handlers and drops the target.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class WorkerAttendanceActivity_ViewBinding<T extends WorkerAttendanceActivity>
    implements Unbinder {
  protected T target;

  /**
   * The two buttons have no fields in the activity, so these references are the only way unbind
   * can reach them to remove their listeners.
   */
  private View leaveView;

  private View manageAttView;

  public WorkerAttendanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvComeLate = Utils.findRequiredViewAsType(source, R.id.tv_come_late, "field 'tvComeLate'", TextView.class);
    target.tvGoEarly = Utils.findRequiredViewAsType(source, R.id.tv_go_early, "field 'tvGoEarly'", TextView.class);
    target.tvNoCome = Utils.findRequiredViewAsType(source, R.id.tv_no_come, "field 'tvNoCome'", TextView.class);
    target.llayoutAll = Utils.findRequiredViewAsType(source, R.id.llayout_all, "field 'llayoutAll'", LinearLayout.class);
    target.tvNameOrDate = Utils.findRequiredViewAsType(source, R.id.tv_name_or_date, "field 'tvNameOrDate'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvEarly = Utils.findRequiredViewAsType(source, R.id.tv_early, "field 'tvEarly'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tv_leave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tv_leave'", TextView.class);
    target.tv_go_late = Utils.findRequiredViewAsType(source, R.id.tv_go_late, "field 'tv_go_late'", TextView.class);
    target.tv_leave_nums = Utils.findRequiredViewAsType(source, R.id.tv_leave_nums, "field 'tv_leave_nums'", TextView.class);
    // The button is looked up only for its click, so the description string names just the method,
    // and that is what a failed lookup reports.
    view = Utils.findRequiredView(source, R.id.btn_leave, "method 'onViewClicked'");
    leaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can switch on its id to choose the
        // screen.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manage_att, "method 'onViewClicked'");
    manageAttView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tvDate = null;
    target.tvUpdateTime = null;
    target.tvComeLate = null;
    target.tvGoEarly = null;
    target.tvNoCome = null;
    target.llayoutAll = null;
    target.tvNameOrDate = null;
    target.recycleView = null;
    target.tvEarly = null;
    target.nestedScrollView = null;
    target.tv_leave = null;
    target.tv_go_late = null;
    target.tv_leave_nums = null;

    // Removing the listeners drops their captured references to target, so the detached views no
    // longer hold the activity.
    leaveView.setOnClickListener(null);
    leaveView = null;
    manageAttView.setOnClickListener(null);
    manageAttView = null;

    // Clearing target last is what lets the guard above catch a second call.
    this.target = null;
  }
}
