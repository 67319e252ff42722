/*
 * Binds and releases AttWifiFragment's one view field for ButterKnife: the constructor sets
 * recycleView from the inflated layout, and unbind clears it and the target.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class AttWifiFragment_ViewBinding<T extends AttWifiFragment> implements Unbinder {
  protected T target;

  public AttWifiFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails at once if the layout lacks this id or the view is not a RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;

    this.target = null;
  }
}
