/*
 * Assigns DiscussActivity's four bound view fields from a source view and clears them on unbind.
 * Each lookup goes through findRequiredViewAsType, which fails when a view is missing or has
 * another type. unbind nulls all four fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class DiscussActivity_ViewBinding<T extends DiscussActivity> implements Unbinder {
  protected T target;

  public DiscussActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;

    this.target = null;
  }
}
