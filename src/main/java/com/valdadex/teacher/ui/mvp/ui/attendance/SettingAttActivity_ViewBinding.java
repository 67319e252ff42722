/*
 * Connects SettingAttActivity's annotated fields to views looked up by id in the given source
 * view. Clicks on the next button go to onViewClicked through a debouncing listener, which drops
 * rapid repeat taps. unbind reverses all of it and may run only once.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class SettingAttActivity_ViewBinding<T extends SettingAttActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  public SettingAttActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    // The button reference is kept so that unbind can detach its click listener.
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnNext = null;
    target.recycleView = null;
    target.textView = null;
    target.toolbar = null;

    // Removing the listener drops the button's reference to the activity held by the anonymous
    // click handler.
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
