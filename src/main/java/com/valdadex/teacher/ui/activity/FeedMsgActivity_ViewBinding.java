/*
 * Binds FeedMsgActivity's title, toolbar and list views and routes taps on tv_clear to onClick;
 * unbind nulls the fields and detaches that listener.
 */
package com.valdadex.teacher.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class FeedMsgActivity_ViewBinding<T extends FeedMsgActivity> implements Unbinder {
  protected T target;

  /**
   * tv_clear has no field in the activity; this reference exists only so that unbind can remove
   * its listener.
   */
  private View clearView;

  public FeedMsgActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    // The clear view must exist in the layout, or findRequiredView throws here and the binding
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    clearView = view;
    // Quick repeat taps are ignored until the first has been handled, so a double tap does not
    // call onClick twice in a row.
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
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mToolbar = null;
    target.mRecyclerView = null;

    clearView.setOnClickListener(null);
    clearView = null;

    this.target = null;
  }
}
