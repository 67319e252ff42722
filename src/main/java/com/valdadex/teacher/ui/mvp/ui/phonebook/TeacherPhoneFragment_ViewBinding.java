/*
 * ButterKnife binding that sets TeacherPhoneFragment's RecyclerView field from the inflated view
 * and clears it again on unbind.
 */
package com.valdadex.teacher.ui.mvp.ui.phonebook;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

public class TeacherPhoneFragment_ViewBinding<T extends TeacherPhoneFragment> implements Unbinder {
  protected T target;

  public TeacherPhoneFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.recycleView is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
