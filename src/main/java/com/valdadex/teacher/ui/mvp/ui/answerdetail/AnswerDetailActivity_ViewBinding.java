/*
 * ButterKnife's binder for AnswerDetailActivity. The constructor looks up each required view by id
 * in source, casts it and stores it into the activity's package-visible fields. The quoted field
 * name is used in the lookup's error message if a view is missing. unbind clears every field and
 * then drops the target.
 */
package com.valdadex.teacher.ui.mvp.ui.answerdetail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class AnswerDetailActivity_ViewBinding<T extends AnswerDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup here is required, so a layout without any of these ids fails during binding.
   */
  public AnswerDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvKinder = Utils.findRequiredViewAsType(source, R.id.tv_kinder, "field 'tvKinder'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvContent = null;
    target.tvAuthor = null;
    target.tvKinder = null;
    target.tvTime = null;
    target.tvSum = null;
    target.mRecyclerView = null;
    target.mTextView = null;
    target.mToolbar = null;

    // Dropping the target is what marks these bindings as cleared.
    this.target = null;
  }
}
