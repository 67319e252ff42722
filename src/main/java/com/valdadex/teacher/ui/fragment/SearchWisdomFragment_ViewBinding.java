/*
 * Binds the fragment's mRecyclerView field to the view with id recycleView and clears it on
 * unbind. findRequiredViewAsType fails when that view is missing or of another type, and a second
 * unbind throws because target is already null.
 */
package com.valdadex.teacher.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class SearchWisdomFragment_ViewBinding<T extends SearchWisdomFragment> implements Unbinder {
  protected T target;

  public SearchWisdomFragment_ViewBinding(T target, View source) {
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
