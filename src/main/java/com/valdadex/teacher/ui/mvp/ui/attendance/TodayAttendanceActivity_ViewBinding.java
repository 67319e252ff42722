/*
 * Connects a TodayAttendanceActivity to its inflated layout. The constructor looks up each view by
 * id in source and stores it in the matching activity field. It also gives the commit-result text
 * a debounced click handler that calls the activity's onViewClicked. unbind reverses this once: it
 * nulls the fields, removes the handler and drops the target.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class TodayAttendanceActivity_ViewBinding<T extends TodayAttendanceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener; the activity's own tvCommitResult field is
   * nulled before that, so it can't be used for the job.
   */
  private View commitResultView;

  public TodayAttendanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both uses so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_commit_result, "field 'tvCommitResult' and method 'onViewClicked'");
    target.tvCommitResult = Utils.castView(view, R.id.tv_commit_result, "field 'tvCommitResult'", TextView.class);
    commitResultView = view;
    // The debouncing listener collapses rapid repeat taps, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvSick = Utils.findRequiredViewAsType(source, R.id.tv_sick, "field 'tvSick'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvUncheck = Utils.findRequiredViewAsType(source, R.id.tv_uncheck, "field 'tvUncheck'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.llayoutStatus = Utils.findRequiredViewAsType(source, R.id.llayout_status, "field 'llayoutStatus'", LinearLayout.class);
    target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", CardView.class);
    target.llayoutInfo = Utils.findRequiredViewAsType(source, R.id.llayout_info, "field 'llayoutInfo'", LinearLayout.class);
    target.llayoutNormal = Utils.findRequiredViewAsType(source, R.id.llayout_normal, "field 'llayoutNormal'", LinearLayout.class);
    target.tvAlreadyAtt = Utils.findRequiredViewAsType(source, R.id.tv_already_att, "field 'tvAlreadyAtt'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled at the end of
    // the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tvCommitResult = null;
    target.tvSick = null;
    target.tvLeave = null;
    target.tvUncheck = null;
    target.textView3 = null;
    target.recycleView = null;
    target.llayoutStatus = null;
    target.cardList = null;
    target.llayoutInfo = null;
    target.llayoutNormal = null;
    target.tvAlreadyAtt = null;
    target.scrollView = null;

    commitResultView.setOnClickListener(null);
    commitResultView = null;

    // Clearing target last is what lets the guard above detect a repeated unbind.
    this.target = null;
  }
}
