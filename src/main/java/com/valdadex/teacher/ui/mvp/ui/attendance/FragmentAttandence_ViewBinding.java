/*
 * Connects FragmentAttandence's @BindView fields and its onViewClicked handler to views in the
 * inflated layout, and undoes this in unbind. The constructor looks up each id in source, casts
 * the view to the field's type and stores it on the target. The eight RoundProgressBar views also
 * get a DebouncingOnClickListener that forwards to target.onViewClicked, and are kept in private
 * fields so unbind can detach those listeners. unbind clears the target's fields, then the
 * listeners, then target itself, so it can succeed only once.
 */
package com.valdadex.teacher.ui.mvp.ui.attendance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;
import com.valdadex.teacher.widget.RoundProgressBar;

public class FragmentAttandence_ViewBinding<T extends FragmentAttandence> implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * These eight references are kept only so unbind can remove their click listeners. The two
   * LinearLayouts and the TextView get no listener, so they have no such field.
   */
  private View progressTeacherCheckView;

  private View progressQueqingView;

  private View progressChidaoView;

  private View progressZaotuiView;

  private View progressAllView;

  private View progressRuyuanView;

  private View progressLiyuanView;

  private View progressQingjiaView;

  public FragmentAttandence_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.progress_teacher_check, "field 'progressTeacherCheck' and method 'onViewClicked'");
    // castView fails, naming the field, if the found view is not a RoundProgressBar.
    target.progressTeacherCheck = Utils.castView(view, R.id.progress_teacher_check, "field 'progressTeacherCheck'", RoundProgressBar.class);
    progressTeacherCheckView = view;
    // ButterKnife's debouncing listener drops a tap that lands before the previous bound tap has
    // been handled, so quick repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen steps repeat for each of the other clickable rings.
    view = Utils.findRequiredView(source, R.id.progress_queqing, "field 'progressQueqing' and method 'onViewClicked'");
    target.progressQueqing = Utils.castView(view, R.id.progress_queqing, "field 'progressQueqing'", RoundProgressBar.class);
    progressQueqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_chidao, "field 'progressChidao' and method 'onViewClicked'");
    target.progressChidao = Utils.castView(view, R.id.progress_chidao, "field 'progressChidao'", RoundProgressBar.class);
    progressChidaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_zaotui, "field 'progressZaotui' and method 'onViewClicked'");
    target.progressZaotui = Utils.castView(view, R.id.progress_zaotui, "field 'progressZaotui'", RoundProgressBar.class);
    progressZaotuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call.
    target.llayoutTeacher = Utils.findRequiredViewAsType(source, R.id.llayout_teacher, "field 'llayoutTeacher'", LinearLayout.class);
    target.tvCheckType = Utils.findRequiredViewAsType(source, R.id.tv_check_type, "field 'tvCheckType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progress_all, "field 'progressAll' and method 'onViewClicked'");
    target.progressAll = Utils.castView(view, R.id.progress_all, "field 'progressAll'", RoundProgressBar.class);
    progressAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_ruyuan, "field 'progressRuyuan' and method 'onViewClicked'");
    target.progressRuyuan = Utils.castView(view, R.id.progress_ruyuan, "field 'progressRuyuan'", RoundProgressBar.class);
    progressRuyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_liyuan, "field 'progressLiyuan' and method 'onViewClicked'");
    target.progressLiyuan = Utils.castView(view, R.id.progress_liyuan, "field 'progressLiyuan'", RoundProgressBar.class);
    progressLiyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_qingjia, "field 'progressQingjia' and method 'onViewClicked'");
    target.progressQingjia = Utils.castView(view, R.id.progress_qingjia, "field 'progressQingjia'", RoundProgressBar.class);
    progressQingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup stands alone, so the order of these steps does not affect the result.
    target.llayoutStudents = Utils.findRequiredViewAsType(source, R.id.llayout_students, "field 'llayoutStudents'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, a fragment callback that reads a ring or layout finds the field null.
    target.progressTeacherCheck = null;
    target.progressQueqing = null;
    target.progressChidao = null;
    target.progressZaotui = null;
    target.llayoutTeacher = null;
    target.tvCheckType = null;
    target.progressAll = null;
    target.progressRuyuan = null;
    target.progressLiyuan = null;
    target.progressQingjia = null;
    target.llayoutStudents = null;

    // Removing each listener drops the listener's reference to the target before the stored view
    // is forgotten.
    progressTeacherCheckView.setOnClickListener(null);
    progressTeacherCheckView = null;
    progressQueqingView.setOnClickListener(null);
    progressQueqingView = null;
    progressChidaoView.setOnClickListener(null);
    progressChidaoView = null;
    progressZaotuiView.setOnClickListener(null);
    progressZaotuiView = null;
    progressAllView.setOnClickListener(null);
    progressAllView = null;
    progressRuyuanView.setOnClickListener(null);
    progressRuyuanView = null;
    progressLiyuanView.setOnClickListener(null);
    progressLiyuanView = null;
    progressQingjiaView.setOnClickListener(null);
    progressQingjiaView = null;

    // Clearing target last marks the binding as finished for the check above.
    this.target = null;
  }
}
