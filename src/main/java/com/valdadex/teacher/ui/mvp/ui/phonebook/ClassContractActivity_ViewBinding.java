/*
 * Connects ClassContractActivity's three annotated view fields to the views in its layout, and
 * detaches them again. The constructor looks up each id in the source view and assigns it to the
 * field. unbind nulls those fields and the stored target, so a binding can be unbound only once.
 */
package com.valdadex.teacher.ui.mvp.ui.phonebook;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class ClassContractActivity_ViewBinding<T extends ClassContractActivity> implements Unbinder {
  protected T target;

  public ClassContractActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mToolbar = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
