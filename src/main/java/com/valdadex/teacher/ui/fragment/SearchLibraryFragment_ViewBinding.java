/*
 * Assigns SearchLibraryFragment's RecyclerView field from the recycleView view when constructed.
 * unbind nulls that field and the stored target, and throws IllegalStateException if it is called
 * again.
 */
package com.valdadex.teacher.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class SearchLibraryFragment_ViewBinding<T extends SearchLibraryFragment> implements Unbinder {
  protected T target;

  public SearchLibraryFragment_ViewBinding(T target, View source) {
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
