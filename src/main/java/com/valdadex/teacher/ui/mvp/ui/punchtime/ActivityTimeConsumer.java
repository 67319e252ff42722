/*
 * RxJava Consumer bound to one PunchTimeActivity; it casts each emitted value to Long and hands
 * it, with the activity, to PunchTimeActivity.access$3400.
 */
package com.valdadex.teacher.ui.mvp.ui.punchtime;

import io.reactivex.functions.Consumer;

final class ActivityTimeConsumer implements Consumer {
  private final PunchTimeActivity activity;

  private ActivityTimeConsumer(PunchTimeActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(PunchTimeActivity activity) {
    return new ActivityTimeConsumer(activity);
  }

  @Override
  public void accept(Object value) {
    PunchTimeActivity.access$3400(activity, (Long) value);
  }
}
