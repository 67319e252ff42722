/*
 * Binds WelcomActivity's pager, dot row, highlight dot and button, and routes button clicks to
 * onClick through a debouncing listener. unbind clears the fields, removes the click listener and
 * drops the stored view and target.
 */
package com.valdadex.teacher.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

@SuppressWarnings("ALL")
public class WelcomActivity_ViewBinding<T extends WelcomActivity> implements Unbinder {
  protected T target;

  private View viewIvBtn;

  public WelcomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.in_ll, "field 'mLinearLayout'", LinearLayout.class);
    target.mIvLightDots = Utils.findRequiredViewAsType(source, R.id.iv_light_dots, "field 'mIvLightDots'", ImageView.class);
    // iv_btn is fetched once as a plain View, so the same view fills btnIv after a checked cast to
    // RelativeLayout and also carries the click listener.
    viewIvBtn = Utils.findRequiredView(source, R.id.iv_btn, "field 'btnIv' and method 'onClick'");
    target.btnIv = Utils.castView(viewIvBtn, R.id.iv_btn, "field 'btnIv'", RelativeLayout.class);
    viewIvBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mLinearLayout = null;
    target.mIvLightDots = null;
    target.btnIv = null;

    // Removing the listener ends the button's hold on the activity, which the anonymous listener
    // captured as target.
    viewIvBtn.setOnClickListener(null);
    viewIvBtn = null;
  }
}
