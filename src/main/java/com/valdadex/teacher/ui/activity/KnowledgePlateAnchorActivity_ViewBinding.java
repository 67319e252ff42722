/*
 * Fills the four view fields of a KnowledgePlateAnchorActivity, including its RecyclerView, by
 * looking up their ids in the given root view, and clears them again on unbind.
 */
package com.valdadex.teacher.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class KnowledgePlateAnchorActivity_ViewBinding<T extends KnowledgePlateAnchorActivity> implements Unbinder {
  protected T target;

  public KnowledgePlateAnchorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails at bind time
    // instead of leaving a null field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'mTabLayout'", TabLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.textView = null;
    target.toolbar = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
