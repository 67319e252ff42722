/*
 * Binds the notice list activity's title text, toolbar and list to their layout views with
 * ButterKnife, failing at construction if any required ID is missing.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class KinderGartenNotificationActivity_ViewBinding<T extends KinderGartenNotificationActivity> implements Unbinder {
  protected T target;

  public KinderGartenNotificationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.recycleView = null;

    this.target = null;
  }
}
