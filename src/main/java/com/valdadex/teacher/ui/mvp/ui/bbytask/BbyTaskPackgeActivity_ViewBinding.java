/*
 * Connects BbyTaskPackgeActivity's four annotated fields to views found by id under a source view,
 * and clears them again. The constructor requires each view to exist and to have the field's type.
 * unbind nulls every field and the target, so a second unbind throws instead of doing nothing.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class BbyTaskPackgeActivity_ViewBinding<T extends BbyTaskPackgeActivity> implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  public BbyTaskPackgeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;

    this.target = null;
  }
}
