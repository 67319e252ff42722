/*
 * ButterKnife binder for SettingActivity that assigns its view fields and attaches a click
 * listener to each of the four rows, forwarding them to onViewClicked. Each row's view is stored
 * in its own field so unbind can remove its listener. unbind clears the activity fields, detaches
 * the listeners and throws if called again.
 */
package com.valdadex.teacher.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * These four view references exist only so unbind can detach the listeners set in the
   * constructor.
   */
  private View rlayoutVersionView;

  private View rlayoutIntroduceView;

  private View rlayoutAboutView;

  private View rlayoutYourIdeaView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or has a different type, so the layout must
    // contain every one of these views.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // One lookup serves both the field and the click method, which is why the message names both.
    view = Utils.findRequiredView(source, R.id.rlayout_version, "field 'rlayoutVersion' and method 'onViewClicked'");
    target.rlayoutVersion = Utils.castView(view, R.id.rlayout_version, "field 'rlayoutVersion'", RelativeLayout.class);
    rlayoutVersionView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap on the version row starts only one
    // update check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_introduce, "field 'rlayoutIntroduce' and method 'onViewClicked'");
    target.rlayoutIntroduce = Utils.castView(view, R.id.rlayout_introduce, "field 'rlayoutIntroduce'", RelativeLayout.class);
    rlayoutIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_about, "field 'rlayoutAbout' and method 'onViewClicked'");
    target.rlayoutAbout = Utils.castView(view, R.id.rlayout_about, "field 'rlayoutAbout'", RelativeLayout.class);
    rlayoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_your_idea, "field 'rlayoutYourIdea' and method 'onViewClicked'");
    target.rlayoutYourIdea = Utils.castView(view, R.id.rlayout_your_idea, "field 'rlayoutYourIdea'", RelativeLayout.class);
    rlayoutYourIdeaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.tvVersion = null;
    target.rlayoutVersion = null;
    target.rlayoutIntroduce = null;
    target.rlayoutAbout = null;
    target.rlayoutYourIdea = null;

    // Listeners are removed before the references are dropped so the views no longer point back to
    // the activity.
    rlayoutVersionView.setOnClickListener(null);
    rlayoutVersionView = null;
    rlayoutIntroduceView.setOnClickListener(null);
    rlayoutIntroduceView = null;
    rlayoutAboutView.setOnClickListener(null);
    rlayoutAboutView = null;
    rlayoutYourIdeaView.setOnClickListener(null);
    rlayoutYourIdeaView = null;

    this.target = null;
  }
}
