/*
 * Wires DownloadActivity's three view fields to the views found in the given source view, and
 * clears them again in unbind.
 */
package com.valdadex.teacher.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class DownloadActivity_ViewBinding<T extends DownloadActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is missing or its view has another type, so a layout
   * without textView, toolbar or recycleView fails here.
   */
  public DownloadActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.recycleView = null;

    this.target = null;
  }
}
