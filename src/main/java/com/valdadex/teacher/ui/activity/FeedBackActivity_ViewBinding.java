/*
 * Binds FeedBackActivity's text view, toolbar, edit field and commit button from the source view
 * and routes commit clicks to onClick; unbind reverses each step.
 */
package com.valdadex.teacher.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View btnCommitView;

  public FeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    // One lookup serves both the mButton field and the click handler; castView then checks that
    // the view really is a Button and throws otherwise.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(view, R.id.btn_commit, "field 'mButton'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener ignores quick repeat taps until the first one has been handled,
    // which keeps a fast double tap from calling onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mToolbar = null;
    target.mEditText = null;
    target.mButton = null;

    // The listener is removed so the button no longer references the activity after unbinding.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
