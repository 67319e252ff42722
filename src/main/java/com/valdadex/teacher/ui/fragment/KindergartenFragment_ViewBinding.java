/*
 * Binds a fragment's layout views to its fields, sends clicks on some of them to its single
 * onClick(View) method, and undoes all of this on request. The constructor finds each view under
 * the source hierarchy by resource id, casts it to the field's type and assigns it directly on the
 * target, so the target's fields must be reachable from this package. For the 18 clickable views
 * it also keeps its own reference and installs a debouncing listener that forwards to
 * target.onClick. unbind() may be called only once after construction: it clears the target's
 * fields, removes every listener it installed and drops the target.
 */
package com.valdadex.teacher.ui.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;
import com.valdadex.teacher.widget.RoundProgressBar;
import com.valdadex.teacher.widget.ScrollListView;

/**
 * Generic over T, so an instance of a subclass of the fragment can be passed as the target; every
 * lookup goes through the source view passed in, not through the fragment.
 */
public class KindergartenFragment_ViewBinding<T extends KindergartenFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled only at the end of unbind(); a null here is what marks the
   * bindings as already cleared.
   */
  protected T target;

  /**
   * Holds the same view the listener was set on, apart from the target's field, so unbind() can
   * still detach the listener after it has nulled target.rlayoutTeacher. Each of the other private
   * View fields plays the same role for one clickable view.
   */
  private View viewRlayoutTeacher;

  private View viewLlayoutKindergartenCheck;

  private View viewCardTodayCheck;

  private View viewCardNewFeed;

  private View viewCardNewBbyTask;

  private View viewLlayoutTeacherFunction;

  private View viewRlayoutKindergartenNotification;

  private View viewRlayoutKindergartenSurvey;

  private View viewRlayoutClassFeed;

  private View viewRlayoutBbyTask;

  private View viewRlayoutClassNotification;

  private View viewRlayoutClassRecipe;

  private View viewRlayoutRelation;

  private View viewLlayoutKindergarten;

  private View viewCardBbyAttendance;

  private View viewCardWorkerAttendance;

  private View viewLlayoutStudents;

  private View viewRlayoutTeacherNotification;

  /**
   * target is final because each anonymous listener below captures it, so those listeners keep the
   * fragment reachable from its views until unbind() detaches them.
   */
  public KindergartenFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is fetched into it once as a plain View, then
    // cast for the field, stored privately and given a listener.
    View view;
    // findRequiredViewAsType looks up the id under source and casts in one step. If the id is
    // absent or the view has another type, it throws and names the quoted field in the error, so a
    // layout that doesn't match fails at construction.
    target.tvRelationNums = Utils.findRequiredViewAsType(source, R.id.tv_relation_nums, "field 'tvRelationNums'", TextView.class);
    target.tvAddNums = Utils.findRequiredViewAsType(source, R.id.tv_add_nums, "field 'tvAddNums'", TextView.class);
    target.listviewKindergarten = Utils.findRequiredViewAsType(source, R.id.listview_kindergarten, "field 'listviewKindergarten'", ScrollListView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvLeaveNums = Utils.findRequiredViewAsType(source, R.id.tv_leave_nums, "field 'tvLeaveNums'", TextView.class);
    target.tvSickleaveNums = Utils.findRequiredViewAsType(source, R.id.tv_sickleave_nums, "field 'tvSickleaveNums'", TextView.class);
    target.tvNoCheck = Utils.findRequiredViewAsType(source, R.id.tv_no_check, "field 'tvNoCheck'", TextView.class);
    // Clickable views are fetched untyped first because the same View object is used three times:
    // for the cast field, for the private field and for setOnClickListener. The description names
    // both the field and onClick, so a missing view reports both bindings.
    view = Utils.findRequiredView(source, R.id.rlayout_teacher, "field 'rlayoutTeacher' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout. Its label names only the field,
    // because the click binding needs nothing beyond View.
    target.rlayoutTeacher = Utils.castView(view, R.id.rlayout_teacher, "field 'rlayoutTeacher'", RelativeLayout.class);
    viewRlayoutTeacher = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other debouncing listener,
    // until a runnable it posts to the view has run, and only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view is wired to the same target.onClick, which gets the clicked View
        // and must tell the cases apart itself, for example by v.getId().
        target.onClick(v);
      }
    });
    // Display-only views get a field but no listener and no private copy, so unbind() only nulls
    // them.
    target.tvBby = Utils.findRequiredViewAsType(source, R.id.tv_bby, "field 'tvBby'", TextView.class);
    target.tvAllStudent = Utils.findRequiredViewAsType(source, R.id.tv_all_student, "field 'tvAllStudent'", TextView.class);
    target.tvGoout = Utils.findRequiredViewAsType(source, R.id.tv_goout, "field 'tvGoout'", TextView.class);
    target.tvGoKindergarten = Utils.findRequiredViewAsType(source, R.id.tv_go_kindergarten, "field 'tvGoKindergarten'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvTea = Utils.findRequiredViewAsType(source, R.id.tv_tea, "field 'tvTea'", TextView.class);
    target.tvWorkerCheck = Utils.findRequiredViewAsType(source, R.id.tv_worker_check, "field 'tvWorkerCheck'", TextView.class);
    target.tvGoLate = Utils.findRequiredViewAsType(source, R.id.tv_go_late, "field 'tvGoLate'", TextView.class);
    target.tvWorkerNocheck = Utils.findRequiredViewAsType(source, R.id.tv_worker_nocheck, "field 'tvWorkerNocheck'", TextView.class);
    target.tvLeaveEarly = Utils.findRequiredViewAsType(source, R.id.tv_leave_early, "field 'tvLeaveEarly'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llayout_kindergarten_check, "field 'llayoutKindergartenCheck' and method 'onClick'");
    target.llayoutKindergartenCheck = Utils.castView(view, R.id.llayout_kindergarten_check, "field 'llayoutKindergartenCheck'", LinearLayout.class);
    viewLlayoutKindergartenCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // card_today_check is cast to TextView, so the layout element must be a TextView or a subclass
    // of it, or castView throws.
    view = Utils.findRequiredView(source, R.id.card_today_check, "field 'cardTodayCheck' and method 'onClick'");
    target.cardTodayCheck = Utils.castView(view, R.id.card_today_check, "field 'cardTodayCheck'", TextView.class);
    viewCardTodayCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_new_feed, "field 'cardNewFeed' and method 'onClick'");
    target.cardNewFeed = Utils.castView(view, R.id.card_new_feed, "field 'cardNewFeed'", TextView.class);
    viewCardNewFeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_new_bby_task, "field 'cardNewBbyTask' and method 'onClick'");
    target.cardNewBbyTask = Utils.castView(view, R.id.card_new_bby_task, "field 'cardNewBbyTask'", TextView.class);
    viewCardNewBbyTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_teacher_function, "field 'llayoutTeacherFunction' and method 'onClick'");
    target.llayoutTeacherFunction = Utils.castView(view, R.id.llayout_teacher_function, "field 'llayoutTeacherFunction'", LinearLayout.class);
    viewLlayoutTeacherFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image0 = Utils.findRequiredViewAsType(source, R.id.image_0, "field 'image0'", ImageView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image1'", ImageView.class);
    // The lookup uses R.id.tv_kinder_no_reade_notification while the quoted string carries the
    // field name; the string only labels errors, so the two need not match.
    target.tvKinderUnreadNotification = Utils.findRequiredViewAsType(source, R.id.tv_kinder_no_reade_notification, "field 'tvKinderUnreadNotification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_kindergarten_notification, "field 'rlayoutKindergartenNotification' and method 'onClick'");
    target.rlayoutKindergartenNotification = Utils.castView(view, R.id.rlayout_kindergarten_notification, "field 'rlayoutKindergartenNotification'", RelativeLayout.class);
    viewRlayoutKindergartenNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_kindergarten_survey, "field 'rlayoutKindergartenSurvey' and method 'onClick'");
    target.rlayoutKindergartenSurvey = Utils.castView(view, R.id.rlayout_kindergarten_survey, "field 'rlayoutKindergartenSurvey'", RelativeLayout.class);
    viewRlayoutKindergartenSurvey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image_4, "field 'image4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_class_feed, "field 'rlayoutClassFeed' and method 'onClick'");
    target.rlayoutClassFeed = Utils.castView(view, R.id.rlayout_class_feed, "field 'rlayoutClassFeed'", RelativeLayout.class);
    viewRlayoutClassFeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image_5, "field 'image5'", ImageView.class);
    target.image9 = Utils.findRequiredViewAsType(source, R.id.image_9, "field 'image9'", ImageView.class);
    target.tvTaskDoing = Utils.findRequiredViewAsType(source, R.id.tv_task_doing, "field 'tvTaskDoing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_bby_task, "field 'rlayoutBbyTask' and method 'onClick'");
    target.rlayoutBbyTask = Utils.castView(view, R.id.rlayout_bby_task, "field 'rlayoutBbyTask'", RelativeLayout.class);
    viewRlayoutBbyTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image_6, "field 'image6'", ImageView.class);
    // The field imge8 and the id imge_8 are spelled this way, and the layout must use that id
    // exactly.
    target.imge8 = Utils.findRequiredViewAsType(source, R.id.imge_8, "field 'imge8'", ImageView.class);
    target.tvClassUnreadNotification = Utils.findRequiredViewAsType(source, R.id.tv_class_no_reade_notification, "field 'tvClassUnreadNotification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_class_notification, "field 'rlayoutClassNotification' and method 'onClick'");
    target.rlayoutClassNotification = Utils.castView(view, R.id.rlayout_class_notification, "field 'rlayoutClassNotification'", RelativeLayout.class);
    viewRlayoutClassNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image7 = Utils.findRequiredViewAsType(source, R.id.image_7, "field 'image7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_class_recipe, "field 'rlayoutClassRecipe' and method 'onClick'");
    target.rlayoutClassRecipe = Utils.castView(view, R.id.rlayout_class_recipe, "field 'rlayoutClassRecipe'", RelativeLayout.class);
    viewRlayoutClassRecipe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_relation, "field 'rlayoutRelation' and method 'onClick'");
    target.rlayoutRelation = Utils.castView(view, R.id.rlayout_relation, "field 'rlayoutRelation'", RelativeLayout.class);
    viewRlayoutRelation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_kindergarten, "field 'llayoutKindergarten' and method 'onClick'");
    target.llayoutKindergarten = Utils.castView(view, R.id.llayout_kindergarten, "field 'llayoutKindergarten'", LinearLayout.class);
    viewLlayoutKindergarten = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the other clickable views, these two attendance views are cast to CardView.
    view = Utils.findRequiredView(source, R.id.card_bby_attendance, "field 'cardBbyAttendance' and method 'onClick'");
    target.cardBbyAttendance = Utils.castView(view, R.id.card_bby_attendance, "field 'cardBbyAttendance'", CardView.class);
    viewCardBbyAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_worker_attendance, "field 'cardWorkerAttendance' and method 'onClick'");
    target.cardWorkerAttendance = Utils.castView(view, R.id.card_worker_attendance, "field 'cardWorkerAttendance'", CardView.class);
    viewCardWorkerAttendance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRecipe = Utils.findRequiredViewAsType(source, R.id.tv_recipe, "field 'tvRecipe'", TextView.class);
    // Bound without a listener; this class sets nothing on the pager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // view_one and view_two use findRequiredView with no cast, so any view type in the layout is
    // accepted and the fields must be typed View.
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    // The field is llayout_students but the private copy is viewLlayoutStudents; the private names
    // need not match the target's fields.
    view = Utils.findRequiredView(source, R.id.llayout_students, "field 'llayout_students' and method 'onClick'");
    target.llayout_students = Utils.castView(view, R.id.llayout_students, "field 'llayout_students'", LinearLayout.class);
    viewLlayoutStudents = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llayout_kindergarten_info = Utils.findRequiredViewAsType(source, R.id.llayout_kindergarten_info, "field 'llayout_kindergarten_info'", LinearLayout.class);
    target.tvCheckType = Utils.findRequiredViewAsType(source, R.id.tv_check_type, "field 'tvCheckType'", TextView.class);
    // Three RoundProgressBar views from the app's own widget package are bound without listeners.
    target.progressShijia = Utils.findRequiredViewAsType(source, R.id.progress_shijia, "field 'progressShijia'", RoundProgressBar.class);
    target.progressBinjia = Utils.findRequiredViewAsType(source, R.id.progress_binjia, "field 'progressBinjia'", RoundProgressBar.class);
    target.progressQueqing = Utils.findRequiredViewAsType(source, R.id.progress_queqing, "field 'progressQueqing'", RoundProgressBar.class);
    target.mIvyuanben = Utils.findRequiredViewAsType(source, R.id.iv_yuanben, "field 'mIvyuanben'", ImageView.class);
    target.tv_garten_name = Utils.findRequiredViewAsType(source, R.id.tv_garten_name, "field 'tv_garten_name'", TextView.class);
    target.mFeedNum = Utils.findRequiredViewAsType(source, R.id.feed_num, "field 'mFeedNum'", TextView.class);
    // Last clickable binding. As with the others, its private copy is what unbind() uses to remove
    // the listener, so the two must be kept in step.
    view = Utils.findRequiredView(source, R.id.rlayout_teacher_notification, "field 'rlayout_teacher_notification' and method 'onClick'");
    target.rlayout_teacher_notification = Utils.castView(view, R.id.rlayout_teacher_notification, "field 'rlayout_teacher_notification'", RelativeLayout.class);
    viewRlayoutTeacherNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * After this call the target's view fields are null, so any fragment code that touches them
   * afterwards gets a NullPointerException.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so the null check and all the clearing below act on one value.
    T target = this.target;
    // A second unbind() fails here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor assigned, in the same order, so the fragment stops holding
    // views from a layout that is being released.
    target.tvRelationNums = null;
    target.tvAddNums = null;
    target.listviewKindergarten = null;
    target.tv = null;
    target.tvLeaveNums = null;
    target.tvSickleaveNums = null;
    target.tvNoCheck = null;
    target.rlayoutTeacher = null;
    target.tvBby = null;
    target.tvAllStudent = null;
    target.tvGoout = null;
    target.tvGoKindergarten = null;
    target.tvLeave = null;
    target.tvTea = null;
    target.tvWorkerCheck = null;
    target.tvGoLate = null;
    target.tvWorkerNocheck = null;
    target.tvLeaveEarly = null;
    target.llayoutKindergartenCheck = null;
    target.cardTodayCheck = null;
    target.cardNewFeed = null;
    target.cardNewBbyTask = null;
    target.llayoutTeacherFunction = null;
    target.image0 = null;
    target.image1 = null;
    target.tvKinderUnreadNotification = null;
    target.rlayoutKindergartenNotification = null;
    target.image2 = null;
    target.image3 = null;
    target.rlayoutKindergartenSurvey = null;
    target.image4 = null;
    target.rlayoutClassFeed = null;
    target.image5 = null;
    target.image9 = null;
    target.tvTaskDoing = null;
    target.rlayoutBbyTask = null;
    target.image6 = null;
    target.imge8 = null;
    target.tvClassUnreadNotification = null;
    target.rlayoutClassNotification = null;
    target.image7 = null;
    target.rlayoutClassRecipe = null;
    target.rlayoutRelation = null;
    target.llayoutKindergarten = null;
    target.cardBbyAttendance = null;
    target.cardWorkerAttendance = null;
    target.tvRecipe = null;
    target.viewPager = null;
    target.view_one = null;
    target.view_two = null;
    target.llayout_students = null;
    target.llayout_kindergarten_info = null;
    target.tvCheckType = null;
    target.progressShijia = null;
    target.progressBinjia = null;
    target.progressQueqing = null;
    target.mIvyuanben = null;
    target.tv_garten_name = null;
    target.mFeedNum = null;
    target.rlayout_teacher_notification = null;

    // Each listener captured target; setting it to null removes the path from the view back to the
    // fragment, and the private field is then cleared. These calls need the private copies because
    // the target's fields were nulled just above.
    viewRlayoutTeacher.setOnClickListener(null);
    viewRlayoutTeacher = null;
    viewLlayoutKindergartenCheck.setOnClickListener(null);
    viewLlayoutKindergartenCheck = null;
    viewCardTodayCheck.setOnClickListener(null);
    viewCardTodayCheck = null;
    viewCardNewFeed.setOnClickListener(null);
    viewCardNewFeed = null;
    viewCardNewBbyTask.setOnClickListener(null);
    viewCardNewBbyTask = null;
    viewLlayoutTeacherFunction.setOnClickListener(null);
    viewLlayoutTeacherFunction = null;
    viewRlayoutKindergartenNotification.setOnClickListener(null);
    viewRlayoutKindergartenNotification = null;
    viewRlayoutKindergartenSurvey.setOnClickListener(null);
    viewRlayoutKindergartenSurvey = null;
    viewRlayoutClassFeed.setOnClickListener(null);
    viewRlayoutClassFeed = null;
    viewRlayoutBbyTask.setOnClickListener(null);
    viewRlayoutBbyTask = null;
    viewRlayoutClassNotification.setOnClickListener(null);
    viewRlayoutClassNotification = null;
    viewRlayoutClassRecipe.setOnClickListener(null);
    viewRlayoutClassRecipe = null;
    viewRlayoutRelation.setOnClickListener(null);
    viewRlayoutRelation = null;
    viewLlayoutKindergarten.setOnClickListener(null);
    viewLlayoutKindergarten = null;
    viewCardBbyAttendance.setOnClickListener(null);
    viewCardBbyAttendance = null;
    viewCardWorkerAttendance.setOnClickListener(null);
    viewCardWorkerAttendance = null;
    viewLlayoutStudents.setOnClickListener(null);
    viewLlayoutStudents = null;
    viewRlayoutTeacherNotification.setOnClickListener(null);
    viewRlayoutTeacherNotification = null;

    // Cleared last, so the check at the top of this method rejects any later call.
    this.target = null;
  }
}
