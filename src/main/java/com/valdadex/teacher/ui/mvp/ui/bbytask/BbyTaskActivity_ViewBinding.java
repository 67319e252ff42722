/*
 * Connects BbyTaskActivity's annotated fields to views found by id under a source view. Clicks on
 * the title, back image, new task image and package text go to onViewClicked through debouncing
 * listeners. Each clickable view is also kept in its own field, so unbind can clear its listener
 * after nulling the activity's fields. Every lookup names its field, and the method where there is
 * one, so a missing or wrongly typed view fails with that name.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class BbyTaskActivity_ViewBinding<T extends BbyTaskActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws IllegalStateException.
   */
  protected T target;

  private View titleView;

  private View imageBackView;

  private View tvNewTaskView;

  private View tvPackgeView;

  public BbyTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view and then cast, because the same view serves both the field and the
    // click method; views without a click use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.pop = Utils.findRequiredViewAsType(source, R.id.pop, "field 'pop'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_task, "field 'tvNewTask' and method 'onViewClicked'");
    target.tvNewTask = Utils.castView(view, R.id.tv_new_task, "field 'tvNewTask'", ImageView.class);
    tvNewTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_packge, "field 'tvPackge' and method 'onViewClicked'");
    target.tvPackge = Utils.castView(view, R.id.tv_packge, "field 'tvPackge'", TextView.class);
    tvPackgeView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are cleared first, then listeners come off through the views kept here,
    // since the activity's fields are already null by then.
    target.title = null;
    target.imageView = null;
    target.pop = null;
    target.toolbar = null;
    target.recycleView = null;
    target.imageBack = null;
    target.tvNewTask = null;
    target.tvPackge = null;

    titleView.setOnClickListener(null);
    titleView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    tvNewTaskView.setOnClickListener(null);
    tvNewTaskView = null;
    tvPackgeView.setOnClickListener(null);
    tvPackgeView = null;

    this.target = null;
  }
}
