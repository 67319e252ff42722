/*
 * Connects the views of a HomeFragment layout to the fragment's fields and sends clicks on sixteen
 * of them to the fragment's single onViewClicked handler. The constructor looks up every view by
 * id under the source view, type-checks it and assigns it to the matching field on the target. For
 * each clickable view it also keeps a private reference and attaches a debouncing listener. unbind
 * reverses all of this: it nulls the target's 23 view fields, detaches the listeners and drops
 * every reference, and a second call throws IllegalStateException.
 */
package com.valdadex.teacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;
import com.valdadex.teacher.glideimageview.GlideImageView;

/**
 * Bindings count as live while target is non-null. The constructor sets it and unbind clears it,
 * so each instance supports exactly one bind/unbind cycle.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * unbind uses null here as its "already cleared" marker, so nothing else should reset this
   * field.
   */
  protected T target;

  /**
   * These private fields hold the clickable views. unbind nulls the target's fields before it
   * detaches listeners, so these fields are the only handles left for calling
   * setOnClickListener(null).
   */
  private View imageView;

  private View switchView;

  private View helpView;

  private View myHeartView;

  private View themeView;

  private View myQuestionsView;

  private View myCollectionView;

  private View messageLayout;

  private View kindergartenSurveyLayout;

  private View recordLayout;

  private View phoneBookLayout;

  private View myDownloadLayout;

  private View settingLayout;

  private View aboutLayout;

  private View jixiaoLayout;

  private View attendanceLayout;

  /**
   * target is final because every anonymous listener below captures the parameter itself, not the
   * field. Every lookup is required, so a missing id or a view of the wrong class throws while
   * this constructor runs, and any fields assigned before the failure stay set on the target.
   */
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup. Its value is copied into a dedicated private
    // field before the next lookup overwrites it.
    View view;
    // The description string only feeds the exception message if R.id.image is absent. It names
    // the field and the handler so the failing binding can be identified.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    // castView fails with an exception naming the field if the found view is not a GlideImageView,
    // instead of a later ClassCastException.
    target.image = Utils.castView(view, R.id.image, "field 'image'", GlideImageView.class);
    imageView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. All sixteen
    // listeners call the same handler with the clicked view, so onViewClicked must tell the
    // sources apart, for example by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are found and cast in one call. No private reference is kept because they
    // get no listener that unbind would need to remove.
    target.tvKindergartenInfo = Utils.findRequiredViewAsType(source, R.id.tv_kindergarten_info, "field 'tvKindergartenInfo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The field is capitalised as TvSwitch on the fragment, and the description string repeats
    // that exact name. Keep both in sync when renaming, or error messages will point at a
    // non-existent field.
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'TvSwitch' and method 'onViewClicked'");
    target.TvSwitch = Utils.castView(view, R.id.tv_switch, "field 'TvSwitch'", TextView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTodayNums = Utils.findRequiredViewAsType(source, R.id.tv_today_nums, "field 'tvTodayNums'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_help, "field 'imageHelp' and method 'onViewClicked'");
    target.imageHelp = Utils.castView(view, R.id.image_help, "field 'imageHelp'", ImageView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here through rlayoutAbout, each clickable view repeats the same four steps as image:
    // find, cast, remember, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_my_heart, "field 'tvMyHeart' and method 'onViewClicked'");
    target.tvMyHeart = Utils.castView(view, R.id.tv_my_heart, "field 'tvMyHeart'", TextView.class);
    myHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_theme, "field 'tvTheme' and method 'onViewClicked'");
    target.tvTheme = Utils.castView(view, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    themeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_questions, "field 'tvMyQuestions' and method 'onViewClicked'");
    target.tvMyQuestions = Utils.castView(view, R.id.tv_my_questions, "field 'tvMyQuestions'", TextView.class);
    myQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collection, "field 'tvMyCollection' and method 'onViewClicked'");
    target.tvMyCollection = Utils.castView(view, R.id.tv_my_collection, "field 'tvMyCollection'", TextView.class);
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The row layouts are cast to RelativeLayout, so changing the container type in the layout
    // file makes this binding throw.
    view = Utils.findRequiredView(source, R.id.rlayout_message, "field 'rlayoutMessage' and method 'onViewClicked'");
    target.rlayoutMessage = Utils.castView(view, R.id.rlayout_message, "field 'rlayoutMessage'", RelativeLayout.class);
    messageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_kindergarten_survey, "field 'rlayoutKindergartenSurvey' and method 'onViewClicked'");
    target.rlayoutKindergartenSurvey = Utils.castView(view, R.id.rlayout_kindergarten_survey, "field 'rlayoutKindergartenSurvey'", RelativeLayout.class);
    kindergartenSurveyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_record, "field 'rlayoutRecord' and method 'onViewClicked'");
    target.rlayoutRecord = Utils.castView(view, R.id.rlayout_record, "field 'rlayoutRecord'", RelativeLayout.class);
    recordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_phone_book, "field 'rlayoutPhoneBook' and method 'onViewClicked'");
    target.rlayoutPhoneBook = Utils.castView(view, R.id.rlayout_phone_book, "field 'rlayoutPhoneBook'", RelativeLayout.class);
    phoneBookLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_my_download, "field 'rlayoutMyDownload' and method 'onViewClicked'");
    target.rlayoutMyDownload = Utils.castView(view, R.id.rlayout_my_download, "field 'rlayoutMyDownload'", RelativeLayout.class);
    myDownloadLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_setting, "field 'rlayoutSetting' and method 'onViewClicked'");
    target.rlayoutSetting = Utils.castView(view, R.id.rlayout_setting, "field 'rlayoutSetting'", RelativeLayout.class);
    settingLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_about, "field 'rlayoutAbout' and method 'onViewClicked'");
    target.rlayoutAbout = Utils.castView(view, R.id.rlayout_about, "field 'rlayoutAbout'", RelativeLayout.class);
    aboutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four views are display-only and bound like tvKindergartenInfo. A later failure in this
    // constructor still leaves them assigned.
    target.msgNum = Utils.findRequiredViewAsType(source, R.id.msg_num, "field 'msgNum'", TextView.class);
    target.mIvyuanben = Utils.findRequiredViewAsType(source, R.id.iv_yuanben, "field 'mIvyuanben'", ImageView.class);
    target.mIvFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'mIvFocus'", ImageView.class);
    target.mIvJoin = Utils.findRequiredViewAsType(source, R.id.iv_join, "field 'mIvJoin'", ImageView.class);
    // rlayoutJixiao and rlayout_attendance are bound after the display-only group, but they follow
    // the same clickable pattern as the rows above.
    view = Utils.findRequiredView(source, R.id.rlayout_jixiao, "field 'rlayoutJixiao' and method 'onViewClicked'");
    target.rlayoutJixiao = Utils.castView(view, R.id.rlayout_jixiao, "field 'rlayoutJixiao'", RelativeLayout.class);
    jixiaoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name rlayout_attendance uses underscores, unlike its neighbours. The description
    // string matches it exactly.
    view = Utils.findRequiredView(source, R.id.rlayout_attendance, "field 'rlayout_attendance' and method 'onViewClicked'");
    target.rlayout_attendance = Utils.castView(view, R.id.rlayout_attendance, "field 'rlayout_attendance'", RelativeLayout.class);
    attendanceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * After this call the fragment's view fields are null, so fragment code that runs later must not
   * touch them without a null check.
   */
  @Override
  public void unbind() {
    // The field is copied into a local so that the guard and the nulling below read one consistent
    // reference.
    T target = this.target;
    // A repeated call lands here because the last step clears this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field the constructor assigned is cleared, 23 in total. This releases the fragment's
    // hold on the view hierarchy.
    target.image = null;
    target.tvKindergartenInfo = null;
    target.tvName = null;
    target.TvSwitch = null;
    target.tvTodayNums = null;
    target.imageHelp = null;
    target.tvMyHeart = null;
    target.tvTheme = null;
    target.tvMyQuestions = null;
    target.tvMyCollection = null;
    target.rlayoutMessage = null;
    target.rlayoutKindergartenSurvey = null;
    target.rlayoutRecord = null;
    target.rlayoutPhoneBook = null;
    target.rlayoutMyDownload = null;
    target.rlayoutSetting = null;
    target.rlayoutAbout = null;
    target.msgNum = null;
    target.mIvyuanben = null;
    target.mIvFocus = null;
    target.mIvJoin = null;
    target.rlayoutJixiao = null;
    target.rlayout_attendance = null;

    // Each listener holds the captured fragment. Removing it from the view, then dropping the
    // view, breaks the link between a retained view and the fragment in both directions.
    imageView.setOnClickListener(null);
    imageView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    myHeartView.setOnClickListener(null);
    myHeartView = null;
    themeView.setOnClickListener(null);
    themeView = null;
    myQuestionsView.setOnClickListener(null);
    myQuestionsView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    messageLayout.setOnClickListener(null);
    messageLayout = null;
    kindergartenSurveyLayout.setOnClickListener(null);
    kindergartenSurveyLayout = null;
    recordLayout.setOnClickListener(null);
    recordLayout = null;
    phoneBookLayout.setOnClickListener(null);
    phoneBookLayout = null;
    myDownloadLayout.setOnClickListener(null);
    myDownloadLayout = null;
    settingLayout.setOnClickListener(null);
    settingLayout = null;
    aboutLayout.setOnClickListener(null);
    aboutLayout = null;
    jixiaoLayout.setOnClickListener(null);
    jixiaoLayout = null;
    attendanceLayout.setOnClickListener(null);
    attendanceLayout = null;

    // This is cleared last, so the guard above rejects any later call only after every field and
    // listener has been released.
    this.target = null;
  }
}
