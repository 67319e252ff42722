/*
 * Connects DiscussDetailsActivity to its inflated layout. The constructor looks up every required
 * view by resource id, stores it in the activity's fields, and routes clicks on the add-record
 * button and the task-details layout to onViewClicked. unbind reverses all of it and may run only
 * once, because a second call finds target null and throws.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class DiscussDetailsActivity_ViewBinding<T extends DiscussDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept here because unbind nulls the activity's fields first but still
   * has to detach their listeners afterwards.
   */
  private View viewLlayoutTaskDetails;

  private View viewBtnAddRecord;

  /**
   * target is final because the anonymous listeners capture it.
   */
  public DiscussDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws at once with the quoted field description,
    // so a layout change shows up here instead of later as a null field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBuildTaskName = Utils.findRequiredViewAsType(source, R.id.tv_build_task_name, "field 'tvBuildTaskName'", TextView.class);
    target.tvJoinTeacher = Utils.findRequiredViewAsType(source, R.id.tv_join_teacher, "field 'tvJoinTeacher'", TextView.class);
    target.tvCompletTime = Utils.findRequiredViewAsType(source, R.id.tv_complet_time, "field 'tvCompletTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llayoutResource = Utils.findRequiredViewAsType(source, R.id.llayout_resource, "field 'llayoutResource'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // Lookup and cast are split so that the same View can be kept for unbind and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_add_record, "field 'btnAddRecord' and method 'onViewClicked'");
    target.btnAddRecord = Utils.castView(view, R.id.btn_add_record, "field 'btnAddRecord'", Button.class);
    viewBtnAddRecord = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap reaches onViewClicked only once. Both views share that handler, which tells
    // them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleViewResource = Utils.findRequiredViewAsType(source, R.id.recycleView_resource, "field 'recycleViewResource'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llayout_task_details, "field 'llayoutTaskDetails' and method 'onViewClicked'");
    target.llayoutTaskDetails = Utils.castView(view, R.id.llayout_task_details, "field 'llayoutTaskDetails'", LinearLayout.class);
    viewLlayoutTaskDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    target.tvResultContent = Utils.findRequiredViewAsType(source, R.id.tv_result_content, "field 'tvResultContent'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.llayoutResult = Utils.findRequiredViewAsType(source, R.id.llayout_result, "field 'llayoutResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checking first makes a repeated unbind fail with a clear message rather than with a
    // NullPointerException on the cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvBuildTaskName = null;
    target.tvJoinTeacher = null;
    target.tvCompletTime = null;
    target.tvState = null;
    target.tvType = null;
    target.llayoutResource = null;
    target.tvContent = null;
    target.recycleView = null;
    target.btnAddRecord = null;
    target.recycleViewResource = null;
    target.llayoutTaskDetails = null;
    target.tvResultContent = null;
    target.textView4 = null;
    target.llayoutResult = null;

    // Listeners are removed before the references are dropped, so a late click cannot call into
    // the unbound activity.
    viewBtnAddRecord.setOnClickListener(null);
    viewBtnAddRecord = null;
    viewLlayoutTaskDetails.setOnClickListener(null);
    viewLlayoutTaskDetails = null;

    this.target = null;
  }
}
