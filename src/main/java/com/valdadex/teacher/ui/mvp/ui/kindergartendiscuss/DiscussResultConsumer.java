/*
 * Stateless RxJava Consumer shared as a single instance through getInstance. Each accepted item is
 * cast to String and handed to DiscussDetailsActivity$1$1$1.handleResult, so a non-String item
 * throws ClassCastException.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import io.reactivex.functions.Consumer;

final class DiscussResultConsumer implements Consumer {

  private static final DiscussResultConsumer instance = new DiscussResultConsumer();

  private DiscussResultConsumer() {
  }

  public static Consumer getInstance() {
    return instance;
  }

  @Override
  @SuppressWarnings("synthetic-access")
  public void accept(Object obj) {
    DiscussDetailsActivity$1$1$1.handleResult((String) obj);
  }
}
