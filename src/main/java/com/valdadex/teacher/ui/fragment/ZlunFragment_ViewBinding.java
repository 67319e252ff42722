/*
 * Connects ZlunFragment's @BindView fields to views in the inflated layout, and releases them
 * again. The constructor finds recycleView and tv_commit in source and casts each to its field
 * type. unbind nulls both fields and the target, so a second unbind throws.
 */
package com.valdadex.teacher.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class ZlunFragment_ViewBinding<T extends ZlunFragment> implements Unbinder {
  protected T target;

  public ZlunFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source, naming the field in its
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.tvCommit = null;

    this.target = null;
  }
}
