/*
 * Binds DiscussFragment's recycleView from its inflated view and clears it on unbind. A second
 * unbind throws because target has already been set to null.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class DiscussFragment_ViewBinding<T extends DiscussFragment> implements Unbinder {
  protected T target;

  public DiscussFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing or the view is not a RecyclerView.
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
