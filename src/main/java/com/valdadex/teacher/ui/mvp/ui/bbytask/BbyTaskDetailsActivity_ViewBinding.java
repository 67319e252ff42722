/*
 * Binds BbyTaskDetailsActivity's eleven annotated fields to views under a source view. Clicks on
 * the add record and look-it texts go to onViewClicked through debouncing listeners. Only those
 * two views are kept in fields, so unbind can clear their listeners after nulling the activity's
 * fields and then drop its target. Calling unbind a second time throws IllegalStateException.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;
import com.valdadex.teacher.widget.ScrollGridView;

public class BbyTaskDetailsActivity_ViewBinding<T extends BbyTaskDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View addRecordView;

  private View lookItView;

  public BbyTaskDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, naming the
    // field in the message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_add_record, "field 'tvAddRecord' and method 'onViewClicked'");
    target.tvAddRecord = Utils.castView(view, R.id.tv_add_record, "field 'tvAddRecord'", TextView.class);
    addRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBuildTaskName = Utils.findRequiredViewAsType(source, R.id.tv_build_task_name, "field 'tvBuildTaskName'", TextView.class);
    target.tvCompletState = Utils.findRequiredViewAsType(source, R.id.tv_complet_state, "field 'tvCompletState'", TextView.class);
    target.tvCompletTime = Utils.findRequiredViewAsType(source, R.id.tv_complet_time, "field 'tvCompletTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTaskIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_task_introduce, "field 'tvTaskIntroduce'", TextView.class);
    // The layout must hold a ScrollGridView at R.id.gridview, or the cast fails.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_it, "field 'tvLookIt' and method 'onViewClicked'");
    target.tvLookIt = Utils.castView(view, R.id.tv_look_it, "field 'tvLookIt'", TextView.class);
    lookItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tvAddRecord = null;
    target.tvTitle = null;
    target.tvBuildTaskName = null;
    target.tvCompletState = null;
    target.tvCompletTime = null;
    target.tvState = null;
    target.tvTaskIntroduce = null;
    target.gridview = null;
    target.tvLookIt = null;

    addRecordView.setOnClickListener(null);
    addRecordView = null;
    lookItView.setOnClickListener(null);
    lookItView = null;

    this.target = null;
  }
}
