/*
 * Binds WisdowFeedBackActivity's title, toolbar, text box and submit button, and routes submit
 * clicks to onClick through a debouncing listener. unbind clears every bound field, removes the
 * click listener and drops the stored button view and target.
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

@SuppressWarnings("ALL")
public class WisdowFeedBackActivity_ViewBinding<T extends WisdowFeedBackActivity> implements Unbinder {
  protected T target;

  private View viewBtnCommit;

  public WisdowFeedBackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditText'", EditText.class);
    // btn_commit is fetched once as a View; it becomes mButton after a checked cast to Button and
    // also receives the click listener.
    viewBtnCommit = Utils.findRequiredView(source, R.id.btn_commit, "field 'mButton' and method 'onClick'");
    target.mButton = Utils.castView(viewBtnCommit, R.id.btn_commit, "field 'mButton'", Button.class);
    viewBtnCommit.setOnClickListener(new DebouncingOnClickListener() {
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

    target.mTextView = null;
    target.mToolbar = null;
    target.mEditText = null;
    target.mButton = null;

    // Clearing the listener drops the button's hold on the activity, which the anonymous listener
    // captured as target.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
