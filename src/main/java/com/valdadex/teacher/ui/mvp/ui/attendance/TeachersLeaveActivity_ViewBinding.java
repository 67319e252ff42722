/*
 * Connects TeachersLeaveActivity's title, toolbar and list fields to views looked up by id in the
 * source view. No click handlers are wired here. unbind nulls the fields, and calling it twice
 * throws.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class TeachersLeaveActivity_ViewBinding<T extends TeachersLeaveActivity> implements Unbinder {
  protected T target;

  public TeachersLeaveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a repeated call is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.recycleView = null;

    this.target = null;
  }
}
