/*
 * Connects a BuildTaskActivity to its layout. The constructor looks up each required view in
 * source by id, stores it in the matching field of the target, and routes clicks on the send-time
 * row, the send button and the image to target.onViewClicked. unbind reverses this by clearing
 * those fields and detaching the three listeners. The binding can be unbound only once, because a
 * second call finds target already null and throws.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class BuildTaskActivity_ViewBinding<T extends BuildTaskActivity> implements Unbinder {
  protected T target;

  /**
   * Kept beside the target fields so unbind can remove the click listener from the same view it
   * was set on.
   */
  private View viewSendTime;

  private View viewSend;

  private View viewImage;

  /**
   * Each findRequired call throws an IllegalStateException naming the quoted field when the id is
   * absent from source, so binding stops at that view and the fields after it stay unset.
   */
  public BuildTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.llayoutPhotoInfo = Utils.findRequiredViewAsType(source, R.id.llayout_photo_info, "field 'llayoutPhotoInfo'", LinearLayout.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    // The plain View is looked up first and then cast, because that same View is also needed to
    // attach the click listener.
    viewSendTime = Utils.findRequiredView(source, R.id.rlayout_send_time, "field 'rlayoutSendTime' and method 'onViewClicked'");
    target.rlayoutSendTime = Utils.castView(viewSendTime, R.id.rlayout_send_time, "field 'rlayoutSendTime'", RelativeLayout.class);
    // The debouncing wrapper drops a second click that arrives while the first is still being
    // handled. All three listeners call the same onViewClicked, which has to tell them apart by
    // the view passed in.
    viewSendTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.switchSelect = Utils.findRequiredViewAsType(source, R.id.switch_select, "field 'switchSelect'", Switch.class);
    target.rlayoutCommitDetails = Utils.findRequiredViewAsType(source, R.id.rlayout_commit_details, "field 'rlayoutCommitDetails'", RelativeLayout.class);
    viewSend = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(viewSend, R.id.btn_send, "field 'btnSend'", Button.class);
    viewSend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    viewImage = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(viewImage, R.id.imageView, "field 'imageView'", ImageView.class);
    viewImage.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_, "field 'tv'", TextView.class);
    target.tv_commit_info = Utils.findRequiredViewAsType(source, R.id.tv_commit_info, "field 'tv_commit_info'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.editTitle = null;
    target.editContent = null;
    target.llayoutPhotoInfo = null;
    target.tvSendTime = null;
    target.rlayoutSendTime = null;
    target.switchSelect = null;
    target.rlayoutCommitDetails = null;
    target.btnSend = null;
    target.view = null;
    target.imageView = null;
    target.recycleView = null;
    target.image2 = null;
    target.tv = null;
    target.tv_commit_info = null;
    target.view2 = null;

    // Detaching the listeners drops their references to target, so the view tree no longer reaches
    // the activity through them.
    viewSendTime.setOnClickListener(null);
    viewSendTime = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewImage.setOnClickListener(null);
    viewImage = null;

    this.target = null;
  }
}
