/*
 * RxJava Consumer that casts each emitted item to a raw List and hands it to
 * NotificationDetailsCallback.showDetails. An item that is not a List throws ClassCastException
 * inside accept.
 */
package com.valdadex.teacher.ui.mvp.ui.notification;

import io.reactivex.functions.Consumer;

import java.util.List;

final class NotificationDetailsConsumer implements Consumer {
  private final NotificationDetailsCallback owner;

  private NotificationDetailsConsumer(final NotificationDetailsCallback owner) {
    this.owner = owner;
  }

  public static Consumer of(final NotificationDetailsCallback owner) {
    return new NotificationDetailsConsumer(owner);
  }

  @Override
  public void accept(Object details) {
    owner.showDetails((List) details);
  }
}
