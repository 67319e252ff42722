/*
 * Looks up the AddAttGroupActivity views by id, assigns them to the activity's fields, and sends
 * clicks on the member row, both time rows and the save button to onViewClicked. unbind undoes all
 * of this once.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class AddAttGroupActivity_ViewBinding<T extends AddAttGroupActivity> implements Unbinder {

  protected T target;

  /**
   * These four views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View viewAttNums;

  private View viewAmTime;

  private View viewPmTime;

  private View viewSave;

  public AddAttGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and puts
    // the description string in the error message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAttGroupName = Utils.findRequiredViewAsType(source, R.id.tv_att_group_name, "field 'tvAttGroupName'", EditText.class);
    target.tvAttNums = Utils.findRequiredViewAsType(source, R.id.tv_att_nums, "field 'tvAttNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_att_nums, "field 'rlayoutAttNums' and method 'onViewClicked'");
    target.rlayoutAttNums = Utils.castView(view, R.id.rlayout_att_nums, "field 'rlayoutAttNums'", RelativeLayout.class);
    viewAttNums = view;
    // ButterKnife's debouncing listener ignores extra clicks that come before its reset runs on
    // the main thread. A double tap therefore opens one screen or sends one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAmTime = Utils.findRequiredViewAsType(source, R.id.tv_am_time, "field 'tvAmTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_am_time, "field 'rlayoutAmTime' and method 'onViewClicked'");
    target.rlayoutAmTime = Utils.castView(view, R.id.rlayout_am_time, "field 'rlayoutAmTime'", RelativeLayout.class);
    viewAmTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPmTime = Utils.findRequiredViewAsType(source, R.id.tv_pm_time, "field 'tvPmTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_pm_time, "field 'rlayoutPmTime' and method 'onViewClicked'");
    target.rlayoutPmTime = Utils.castView(view, R.id.rlayout_pm_time, "field 'rlayoutPmTime'", RelativeLayout.class);
    viewPmTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewSave = view;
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
    // A second unbind throws, because the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tvAttGroupName = null;
    target.tvAttNums = null;
    target.rlayoutAttNums = null;
    target.tvAmTime = null;
    target.rlayoutAmTime = null;
    target.tvPmTime = null;
    target.rlayoutPmTime = null;
    target.btnSave = null;

    // Clearing the listeners stops the views from holding the activity through the click
    // callbacks.
    viewAttNums.setOnClickListener(null);
    viewAttNums = null;
    viewAmTime.setOnClickListener(null);
    viewAmTime = null;
    viewPmTime.setOnClickListener(null);
    viewPmTime = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    this.target = null;
  }
}
