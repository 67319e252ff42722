/*
 * Connects a ZlunDetailActivity to its layout by looking up seven views into the activity's fields
 * and routing clicks on the join and focus views to the activity's onClick. The two clickable
 * views are also kept here so that unbind can detach their listeners. unbind then clears all the
 * fields and the target.
 */
package com.valdadex.teacher.ui.mvp.ui.zlundetail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class ZlunDetailActivity_ViewBinding<T extends ZlunDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_join view so unbind can remove its click listener after the activity's field is
   * cleared.
   */
  private View view2131624198;

  private View view2131624322;

  public ZlunDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The view is found once and used both for the tvJoin field and for the click listener; the
    // description string names both in the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    view2131624198 = view;
    // The debouncing listener drops a click that arrives right after another, then calls the
    // activity's onClick with the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onClick'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    view2131624322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextView = null;
    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mRecyclerView = null;
    target.tvJoin = null;
    target.tvFocus = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view2131624198.setOnClickListener(null);
    view2131624198 = null;
    view2131624322.setOnClickListener(null);
    view2131624322 = null;

    this.target = null;
  }
}
