/*
 * Connects the views of a BuildAskForLeaveActivity layout to the activity's fields and routes
 * clicks on four of them to its onClick method. The constructor finds each field's view by id and
 * casts it to the field's type. The four clickable views are also kept in private fields so unbind
 * can detach their listeners. unbind clears the activity's fields, removes the listeners, then
 * drops the target; a second call throws.
 */
package com.valdadex.teacher.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class BuildAskForLeaveActivity_ViewBinding<T extends BuildAskForLeaveActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; set in the constructor and cleared in
   * unbind, like the three fields below.
   */
  private View categoryView;

  private View sendTimeView;

  private View endTimeView;

  private View sendButtonView;

  /**
   * target is final so the anonymous click listeners can capture it.
   */
  public BuildAskForLeaveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image_4, "field 'image4'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // A view that has both a field and a click handler is found untyped first and then cast. The
    // same instance is stored, kept for unbind and given a listener. The description names both
    // uses for the error message.
    View llCategoryView = Utils.findRequiredView(source, R.id.ll_category, "field 'llCategory' and method 'onClick'");
    target.llCategory = Utils.castView(llCategoryView, R.id.ll_category, "field 'llCategory'", RelativeLayout.class);
    categoryView = llCategoryView;
    // Forwards to target.onClick with the clicked view, whose id selects the switch case. The
    // debouncing base drops clicks that follow each other too quickly.
    llCategoryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    View rlayoutSendTimeView = Utils.findRequiredView(source, R.id.rlayout_send_time, "field 'rlayoutSendTime' and method 'onClick'");
    target.rlayoutSendTime = Utils.castView(rlayoutSendTimeView, R.id.rlayout_send_time, "field 'rlayoutSendTime'", RelativeLayout.class);
    sendTimeView = rlayoutSendTimeView;
    rlayoutSendTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image3'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    View rlayoutEndTimeView = Utils.findRequiredView(source, R.id.rlayout_end_time, "field 'rlayoutEndTime' and method 'onClick'");
    target.rlayoutEndTime = Utils.castView(rlayoutEndTimeView, R.id.rlayout_end_time, "field 'rlayoutEndTime'", RelativeLayout.class);
    endTimeView = rlayoutEndTimeView;
    rlayoutEndTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit_1, "field 'edit1'", TextView.class);
    target.rlayoutSendSomebody = Utils.findRequiredViewAsType(source, R.id.rlayout_send_somebody, "field 'rlayoutSendSomebody'", RelativeLayout.class);
    View btnSendView = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(btnSendView, R.id.btn_send, "field 'btnSend'", Button.class);
    sendButtonView = btnSendView;
    btnSendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so the second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tv = null;
    target.image4 = null;
    target.tvCategory = null;
    target.llCategory = null;
    target.tv1 = null;
    target.editContent = null;
    target.image2 = null;
    target.tvSendTime = null;
    target.rlayoutSendTime = null;
    target.image3 = null;
    target.tvEndTime = null;
    target.rlayoutEndTime = null;
    target.edit1 = null;
    target.rlayoutSendSomebody = null;
    target.btnSend = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that capture the activity.
    categoryView.setOnClickListener(null);
    categoryView = null;
    sendTimeView.setOnClickListener(null);
    sendTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;

    this.target = null;
  }
}
