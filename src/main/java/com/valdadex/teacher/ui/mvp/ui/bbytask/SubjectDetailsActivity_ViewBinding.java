/*
 * Connects a SubjectDetailsActivity to its layout. The constructor fills the activity's view
 * fields from source by id and routes clicks on the build-task button to onViewClicked; unbind
 * clears those fields and that listener. A missing id makes the constructor throw with the quoted
 * field name, and a second unbind throws because target is null after the first.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;
import com.valdadex.teacher.widget.ScrollGridView;

public class SubjectDetailsActivity_ViewBinding<T extends SubjectDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can take the click listener off the same button it was set on.
   */
  private View viewBuildTask;

  public SubjectDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    viewBuildTask = Utils.findRequiredView(source, R.id.btn_build_task, "field 'btnBuildTask' and method 'onViewClicked'");
    target.btnBuildTask = Utils.castView(viewBuildTask, R.id.btn_build_task, "field 'btnBuildTask'", Button.class);
    // The debouncing wrapper drops a click that arrives while the previous one is still being
    // handled, so a quick double tap does not run onViewClicked twice.
    viewBuildTask.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", ScrollGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textView = null;
    target.toolbar = null;
    target.btnBuildTask = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.gridview = null;

    viewBuildTask.setOnClickListener(null);
    viewBuildTask = null;

    this.target = null;
  }
}
