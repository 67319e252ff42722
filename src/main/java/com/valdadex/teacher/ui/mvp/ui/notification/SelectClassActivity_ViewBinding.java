/*
 * Connects SelectClassActivity's six view fields to the views with matching ids inside source, and
 * unbind sets them all back to null. findRequiredViewAsType throws if an id is missing or the view
 * has the wrong type, so the layout must contain every listed id with the expected class.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;
import com.valdadex.teacher.widget.CheckBox;

public class SelectClassActivity_ViewBinding<T extends SelectClassActivity> implements Unbinder {
  protected T target;

  public SelectClassActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.rlayoutAllClass = Utils.findRequiredViewAsType(source, R.id.rlayout_all_class, "field 'rlayoutAllClass'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of touching a stale
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.checkBox = null;
    target.rlayoutAllClass = null;
    target.recycleView = null;
    target.tvType = null;

    // Clearing target is what makes a repeated unbind throw and drops this object's hold on the
    // activity.
    this.target = null;
  }
}
