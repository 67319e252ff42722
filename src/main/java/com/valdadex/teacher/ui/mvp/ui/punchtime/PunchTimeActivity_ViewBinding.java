/*
 * Binds PunchTimeActivity's layout views into the activity's fields and attaches its click
 * handlers, then undoes all of it in unbind. The constructor looks up each view in source by
 * resource id and casts it to the field's type. For six clickable views it also stores the view
 * and installs a debounced listener that forwards to target.onClick. unbind may run at most once
 * after construction: it clears each field the constructor set, detaches those listeners and drops
 * the target.
 */
package com.valdadex.teacher.ui.mvp.ui.punchtime;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.haibin.calendarview.CalendarView;

/**
 * Generic over T so a subclass of PunchTimeActivity binds through the same code; target becomes
 * null once unbind has run, which is how a second unbind is detected.
 */
public class PunchTimeActivity_ViewBinding<T extends PunchTimeActivity> implements Unbinder {
  protected T target;

  /**
   * Click-bound views are held in these fields so unbind can remove each listener; iv_left and
   * iv_right have no activity field, so these fields are this class's only hold on them.
   */
  private View imageClickView;

  private View checkoutClickView;

  private View messageListClickView;

  private View invalidClickView;

  private View leftClickView;

  private View rightClickView;

  /**
   * An id missing from source makes findRequiredView fail with the description string in its
   * error, so source must contain every id used here.
   */
  public PunchTimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onClick'");
    // castView checks the found view against ImageView, so a layout that uses another view type
    // for this id fails at binding rather than at first use.
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    // All six listeners forward to the same target.onClick, so that method must tell the views
    // apart by v, for example by its id; DebouncingOnClickListener drops repeated clicks until its
    // posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tvUp'", TextView.class);
    target.timeUp = Utils.findRequiredViewAsType(source, R.id.time_up, "field 'timeUp'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.timeDown = Utils.findRequiredViewAsType(source, R.id.time_down, "field 'timeDown'", TextView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTvtime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvtime'", TextView.class);
    target.tvOnTime = Utils.findRequiredViewAsType(source, R.id.tv_on_time, "field 'tvOnTime'", TextView.class);
    target.tvMonthYear = Utils.findRequiredViewAsType(source, R.id.tv_month_year, "field 'tvMonthYear'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", GlideImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_checkout, "field 'ivCheckout' and method 'onClick'");
    target.ivCheckout = Utils.castView(view, R.id.iv_checkout, "field 'ivCheckout'", ImageView.class);
    checkoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_messageList, "field 'tvMessageList' and method 'onClick'");
    target.tvMessageList = Utils.castView(view, R.id.tv_messageList, "field 'tvMessageList'", TextView.class);
    messageListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invalid, "field 'mInvalid' and method 'onClick'");
    target.mInvalid = Utils.castView(view, R.id.invalid, "field 'mInvalid'", ImageView.class);
    invalidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTimeState = Utils.findRequiredViewAsType(source, R.id.ll_time_state, "field 'mTimeState'", LinearLayout.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // iv_left and iv_right are looked up only for their clicks; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the null check catch a second unbind call, which
    // throws instead of working on cleared fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from keeping the view tree reachable through them
    // after unbind.
    target.image = null;
    target.mCalendarView = null;
    target.ivUp = null;
    target.tvUp = null;
    target.timeUp = null;
    target.ivDown = null;
    target.tvDown = null;
    target.timeDown = null;
    target.bottomSheet = null;
    target.textView = null;
    target.toolbar = null;
    target.mTvtime = null;
    target.tvOnTime = null;
    target.tvMonthYear = null;
    target.tvHead = null;
    target.ivCheckout = null;
    target.ivMessage = null;
    target.tvMessage = null;
    target.tvMessageList = null;
    target.mInvalid = null;
    target.mTimeState = null;
    target.mTvState = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable; the stored views are then dropped as well.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    checkoutClickView.setOnClickListener(null);
    checkoutClickView = null;
    messageListClickView.setOnClickListener(null);
    messageListClickView = null;
    invalidClickView.setOnClickListener(null);
    invalidClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;

    // Nulling target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
