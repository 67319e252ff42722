/*
 * Looks up the activity's title text, toolbar and frame by id and stores them in its fields,
 * failing at once if any is missing or of another type. unbind nulls them and may be called only
 * once.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class DiscussNotifiActivity_ViewBinding<T extends DiscussNotifiActivity> implements Unbinder {
  protected T target;

  public DiscussNotifiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call sees target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.frame = null;

    this.target = null;
  }
}
