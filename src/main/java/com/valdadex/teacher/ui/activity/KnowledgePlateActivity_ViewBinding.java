/*
 * Fills the four view fields of a KnowledgePlateActivity by looking up their ids in the given root
 * view, and clears them again on unbind.
 */
package com.valdadex.teacher.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class KnowledgePlateActivity_ViewBinding<T extends KnowledgePlateActivity> implements Unbinder {
  protected T target;

  public KnowledgePlateActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here instead of
    // leaving a null field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.anchor_tagContainer, "field 'mTabLayout'", TabLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.textView = null;
    target.toolbar = null;
    target.mViewPager = null;

    this.target = null;
  }
}
