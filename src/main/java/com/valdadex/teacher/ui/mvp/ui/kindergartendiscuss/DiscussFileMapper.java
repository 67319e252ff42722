/*
 * RxJava Function that maps each File to the result of DiscussDetailsActivity$1$1$1.resolvePath,
 * paired with the path string fixed when create built it. An input that is not a File makes the
 * cast throw.
 */
package com.valdadex.teacher.ui.mvp.ui.kindergartendiscuss;

import io.reactivex.functions.Function;

import java.io.File;

final class DiscussFileMapper implements Function {

  private final String path;

  private DiscussFileMapper(String str) {
    this.path = str;
  }

  public static Function create(String str) {
    return new DiscussFileMapper(str);
  }

  @Override
  @SuppressWarnings("synthetic-access")
  public Object apply(Object obj) {
    return DiscussDetailsActivity$1$1$1.resolvePath(this.path, (File) obj);
  }
}
