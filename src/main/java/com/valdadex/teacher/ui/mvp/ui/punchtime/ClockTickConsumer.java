/*
 * Stateless RxJava Consumer shared as one instance; each value is cast to Long and handed to the
 * static PunchTimeActivity.access$3500.
 */
package com.valdadex.teacher.ui.mvp.ui.punchtime;

import io.reactivex.functions.Consumer;

final class ClockTickConsumer implements Consumer {
  private final static ClockTickConsumer INSTANCE = new ClockTickConsumer();

  private ClockTickConsumer() {
  }

  public static Consumer getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(Object o) {
    PunchTimeActivity.access$3500((Long) o);
  }
}
