/*
 * Single shared RxJava Consumer that passes each emitted String to
 * ContentDetailsActivity.showContent. It holds no state, so one instance serves every subscriber.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import io.reactivex.functions.Consumer;

final class StringConsumer implements Consumer<String> {
  private static final StringConsumer INSTANCE = new StringConsumer();

  private StringConsumer() {
  }

  public static Consumer<String> getInstance() {
    return INSTANCE;
  }

  @Override
  public void accept(String t) throws Exception {
    ContentDetailsActivity.showContent(t);
  }
}
