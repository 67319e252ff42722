/*
 * Binds the fragment's single RecyclerView by id and nulls it on unbind; a second unbind throws.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class BbataskCategoryFragment_ViewBinding<T extends BbataskCategoryFragment> implements Unbinder {
  protected T target;

  public BbataskCategoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
