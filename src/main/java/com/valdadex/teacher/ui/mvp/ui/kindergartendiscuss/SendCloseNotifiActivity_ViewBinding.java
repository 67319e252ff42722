/*
 * Connects SendCloseNotifiActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's fields, and routes clicks on imageView and btnSend to onViewClicked.
 * unbind clears the fields, detaches both listeners, and may run only once.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class SendCloseNotifiActivity_ViewBinding<T extends SendCloseNotifiActivity> implements Unbinder {
  protected T target;

  /**
   * The two click sources are kept here because unbind nulls the activity fields first but still
   * has to remove their listeners.
   */
  private View viewImageView;

  private View viewBtnSend;

  /**
   * target is final so the anonymous listeners can capture it.
   */
  public SendCloseNotifiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    // Lookup and cast are separate so the same View can be stored for unbind and given the
    // listener. A missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    viewImageView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.llayoutPhotoInfo = Utils.findRequiredViewAsType(source, R.id.llayout_photo_info, "field 'llayoutPhotoInfo'", LinearLayout.class);
    target.editCauseContent = Utils.findRequiredViewAsType(source, R.id.edit_cause_content, "field 'editCauseContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checking first makes a repeated unbind fail with a clear message instead of a
    // NullPointerException on the cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tv1 = null;
    target.editContent = null;
    target.imageView = null;
    target.recycleView = null;
    target.llayoutPhotoInfo = null;
    target.editCauseContent = null;
    target.btnSend = null;

    // Removing the listeners keeps late clicks from calling into the unbound activity.
    viewImageView.setOnClickListener(null);
    viewImageView = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;

    this.target = null;
  }
}
