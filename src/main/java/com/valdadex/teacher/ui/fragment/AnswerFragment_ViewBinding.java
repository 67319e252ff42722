/*
 * Connects an AnswerFragment to its inflated layout. The constructor looks up the RecyclerView and
 * the commit TextView by id, stores them in the fragment's fields and routes clicks on the commit
 * view to onClick. unbind reverses all of this and may be called only once, because a second call
 * throws.
 */
package com.valdadex.teacher.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class AnswerFragment_ViewBinding<T extends AnswerFragment> implements Unbinder {
  protected T target;

  private View commitView;

  public AnswerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTextView' and method 'onClick'");
    target.mTextView = Utils.castView(view, R.id.tv_commit, "field 'mTextView'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap does not open the ask
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated unbind ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTextView = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
