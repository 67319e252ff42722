/*
 * Single shared RxJava Function that casts each input to String and maps it through
 * NotificationDetailsCallback.parseDetails. It holds no per-call state, so one instance serves
 * every stream.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import io.reactivex.functions.Function;

final class NotificationDetailsMapper implements Function {
  private static final NotificationDetailsMapper INSTANCE = new NotificationDetailsMapper();

  private NotificationDetailsMapper() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object result) {
    return NotificationDetailsCallback.parseDetails((String) result);
  }
}
