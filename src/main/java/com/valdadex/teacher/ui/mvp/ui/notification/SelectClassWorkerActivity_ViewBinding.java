/*
 * Binds SelectClassWorkerActivity's six view fields by id and sends clicks on the two selection
 * rows to onViewClicked through DebouncingOnClickListener, which ignores rapid repeat taps. It
 * keeps its own references to those two rows so that unbind can detach their listeners after
 * nulling the activity's fields. Calling unbind after a previous unbind throws
 * IllegalStateException.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class SelectClassWorkerActivity_ViewBinding<T extends SelectClassWorkerActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately from the activity's fields so that unbind can still reach the row after those
   * fields are set to null.
   */
  private View viewSelectClass;

  private View viewSelectWorker;

  public SelectClassWorkerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvClassInfo = Utils.findRequiredViewAsType(source, R.id.tv_class_info, "field 'tvClassInfo'", TextView.class);
    // The view is looked up raw and then cast, because the raw reference is also needed for the
    // listener. The description names both the field and the method, for the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.rlayout_select_class, "field 'rlayoutSelectClass' and method 'onViewClicked'");
    target.rlayoutSelectClass = Utils.castView(view, R.id.rlayout_select_class, "field 'rlayoutSelectClass'", RelativeLayout.class);
    viewSelectClass = view;
    // The listener captures the final target parameter, so each click calls the activity directly
    // with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkerInfo = Utils.findRequiredViewAsType(source, R.id.tv_worker_info, "field 'tvWorkerInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_select_worker, "field 'rlayoutSelectWorker' and method 'onViewClicked'");
    target.rlayoutSelectWorker = Utils.castView(view, R.id.rlayout_select_worker, "field 'rlayoutSelectWorker'", RelativeLayout.class);
    viewSelectWorker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tvClassInfo = null;
    target.rlayoutSelectClass = null;
    target.tvWorkerInfo = null;
    target.rlayoutSelectWorker = null;

    // Removing the listeners releases the anonymous listeners that capture target, so the views no
    // longer reference the activity.
    viewSelectClass.setOnClickListener(null);
    viewSelectClass = null;
    viewSelectWorker.setOnClickListener(null);
    viewSelectWorker = null;

    this.target = null;
  }
}
