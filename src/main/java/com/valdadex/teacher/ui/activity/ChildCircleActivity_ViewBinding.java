/*
 * Binds ChildCircleActivity's recycler view, text view and toolbar to its fields with Butter
 * Knife, and sets them back to null on unbind. Each lookup fails with an exception naming the
 * field if the id is absent from the layout or the view has another type.
 */
package com.valdadex.teacher.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class ChildCircleActivity_ViewBinding<T extends ChildCircleActivity> implements Unbinder {
  protected T target;

  public ChildCircleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared before the fields are, so a second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextView = null;
    target.mToolbar = null;
  }
}
