/*
 * Assigns the view with id recycleView to the fragment's mRecyclerView field and clears it on
 * unbind. findRequiredViewAsType fails when that view is absent or has another type, and unbinding
 * twice throws because target is already null.
 */
package com.valdadex.teacher.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class SearchZlunFragment_ViewBinding<T extends SearchZlunFragment> implements Unbinder {
  protected T target;

  public SearchZlunFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
