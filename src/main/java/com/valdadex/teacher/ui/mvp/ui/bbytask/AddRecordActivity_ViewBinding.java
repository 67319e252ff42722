/*
 * Binds AddRecordActivity's views by id into its fields and sends clicks on the add-photo image
 * and the commit button to onViewClicked. unbind nulls those fields and detaches both listeners,
 * and can run only once.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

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

public class AddRecordActivity_ViewBinding<T extends AddRecordActivity> implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View viewImageAddPhoto;

  private View viewBtnCommit;

  public AddRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is missing or
    // the view has another type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editConten = Utils.findRequiredViewAsType(source, R.id.edit_conten, "field 'editConten'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_add_photo, "field 'imageAddPhoto' and method 'onViewClicked'");
    target.imageAddPhoto = Utils.castView(view, R.id.image_add_photo, "field 'imageAddPhoto'", ImageView.class);
    viewImageAddPhoto = view;
    // A debouncing listener, so rapid repeated taps are collapsed before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.editCase = Utils.findRequiredViewAsType(source, R.id.edit_case, "field 'editCase'", EditText.class);
    target.llayoutCase = Utils.findRequiredViewAsType(source, R.id.llayout_case, "field 'llayoutCase'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.toolbar = null;
    target.editConten = null;
    target.imageAddPhoto = null;
    target.btnCommit = null;
    target.recycleView = null;
    target.editCase = null;
    target.llayoutCase = null;

    // Removing the listeners drops the views' references back to the activity.
    viewImageAddPhoto.setOnClickListener(null);
    viewImageAddPhoto = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
