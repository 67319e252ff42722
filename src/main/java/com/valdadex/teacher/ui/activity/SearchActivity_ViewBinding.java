/*
 * ButterKnife binder that fills SearchActivity's annotated view fields from the inflated layout
 * and routes clicks on the cancel button and the clear-history image to its onClick. The
 * constructor does the lookups, and unbind reverses them once: it nulls the fields, detaches both
 * listeners and refuses a second call.
 */
package com.valdadex.teacher.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener it set.
   */
  private View cancelView;

  /**
   * The image view has no field on the activity, only the click method, so this reference is the
   * binder's only handle on it.
   */
  private View clearHistoryView;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView-style lookups throw if the id is absent or of another type, so a layout
    // without one of these views fails at bind time.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
    // switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recycleViewHistory = Utils.findRequiredViewAsType(source, R.id.recycleView_history, "field 'recycleViewHistory'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.recycleViewHot = Utils.findRequiredViewAsType(source, R.id.recycleView_hot, "field 'recycleViewHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onClick'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit = null;
    target.cancel = null;
    target.recycleViewHistory = null;
    target.mTextView = null;
    target.mToolbar = null;
    target.recycleViewHot = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;

    this.target = null;
  }
}
