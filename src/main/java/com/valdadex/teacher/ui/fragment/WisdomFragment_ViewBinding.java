/*
 * Connects the view with id recycleView to the fragment's mRecyclerView field and nulls it on
 * unbind. findRequiredViewAsType fails if that view is missing or of a different type, and a
 * repeated unbind throws because target is already null.
 */
package com.valdadex.teacher.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class WisdomFragment_ViewBinding<T extends WisdomFragment> implements Unbinder {
  protected T target;

  public WisdomFragment_ViewBinding(T target, View source) {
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
