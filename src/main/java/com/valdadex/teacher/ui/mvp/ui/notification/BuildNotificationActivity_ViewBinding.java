/*
 * Wires the notification-composing screen to its layout with ButterKnife: the constructor looks up
 * every required view by ID from the source view, casts it and stores it in the target activity's
 * fields. Four of those views (the send-somebody row, the send-time row, the send button and the
 * image view) also get a debouncing click listener that forwards every click to the single
 * target.onViewClicked(View) method, which must tell them apart by the passed view. Construct once
 * per bound activity and call unbind exactly once; a second unbind throws IllegalStateException
 * because the target reference is already null.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class BuildNotificationActivity_ViewBinding<T extends BuildNotificationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the raw views that received click listeners, because unbind nulls the target's fields
   * before detaching listeners and still needs these references.
   */
  private View viewSendSomebody;

  private View viewSendTime;

  private View viewBtnSend;

  private View viewImage;

  /**
   * Lookups run in layout order; each required lookup fails with an error naming the quoted field
   * when its ID is absent or has the wrong type, so a layout missing any of these IDs cannot be
   * bound.
   */
  public BuildNotificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.llayoutPhotoInfo = Utils.findRequiredViewAsType(source, R.id.llayout_photo_info, "field 'llayoutPhotoInfo'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", ImageView.class);
    target.tvKindergartenInfo = Utils.findRequiredViewAsType(source, R.id.tv_kindergarten_info, "field 'tvKindergartenInfo'", TextView.class);
    // Clickable views are found as plain Views first so the same object can be both cast into the
    // target field and kept in this binding for listener removal.
    view = Utils.findRequiredView(source, R.id.rlayout_send_somebody, "field 'rlayoutSendSomebody' and method 'onViewClicked'");
    target.rlayoutSendSomebody = Utils.castView(view, R.id.rlayout_send_somebody, "field 'rlayoutSendSomebody'", RelativeLayout.class);
    viewSendSomebody = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap on the row triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_send_time, "field 'rlayoutSendTime' and method 'onViewClicked'");
    target.rlayoutSendTime = Utils.castView(view, R.id.rlayout_send_time, "field 'rlayoutSendTime'", RelativeLayout.class);
    viewSendTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = Utils.castView(view, R.id.imageView, "field 'mImageView'", ImageView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_sendType, "field 'tvSendType'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy of target is checked first, so calling unbind twice is reported as an error.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tv = null;
    target.editTitle = null;
    target.tv1 = null;
    target.editContent = null;
    target.llayoutPhotoInfo = null;
    target.image1 = null;
    target.tvKindergartenInfo = null;
    target.rlayoutSendSomebody = null;
    target.image2 = null;
    target.tvSendTime = null;
    target.rlayoutSendTime = null;
    target.btnSend = null;
    target.mImageView = null;
    target.mRecyclerView = null;
    target.tvSendType = null;

    // Listeners hold a reference to the target activity, so they are cleared here, not only the
    // fields.
    viewSendSomebody.setOnClickListener(null);
    viewSendSomebody = null;
    viewSendTime.setOnClickListener(null);
    viewSendTime = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewImage.setOnClickListener(null);
    viewImage = null;

    // Nulling target marks this binding as spent for the check above.
    this.target = null;
  }
}
